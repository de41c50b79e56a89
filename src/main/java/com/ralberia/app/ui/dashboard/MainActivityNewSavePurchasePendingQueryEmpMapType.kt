/*
 * Gson type token for a HashMap from String keys to nullable SavedQuery values.
 */
package com.ralberia.app.ui.dashboard

import com.ralberia.app.model.SavedQuery
import com.google.gson.reflect.TypeToken

class MainActivityNewSavePurchasePendingQueryEmpMapType : TypeToken<HashMap<String, SavedQuery?>?>()
