/*
 * Closed set of dashboard screen states: a success string, an error message, or fetched in-app
 * messages.
 */
package com.ralberia.app.ui.dashboard

import com.ralberia.app.model.InAppMessageResponse

sealed class MainState {
    data class Success(val userModel : String) : MainState()
    data class Error(val message: String) : MainState()
    data class InAppMessageListSuccess(val inAppMessages : InAppMessageResponse) : MainState()

}
