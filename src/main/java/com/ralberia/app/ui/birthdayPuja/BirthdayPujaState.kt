/*
 * Lists the outcomes the birthday puja screen can receive; each carries either the billing
 * Purchase or a text payload.
 */
package com.ralberia.app.ui.birthdayPuja

import com.android.billingclient.api.Purchase

sealed class BirthdayPujaState {
    data class BirthdayPujaSuccess(val purchase: Purchase) : BirthdayPujaState()
    data class Success(var message : String) : BirthdayPujaState()
    data class AddConsumablePurchaseTokenSuccess(val data: String) : BirthdayPujaState()
    data class Error(var message : String) : BirthdayPujaState()
    data class SubscriptionError(var message : String) : BirthdayPujaState()
}
