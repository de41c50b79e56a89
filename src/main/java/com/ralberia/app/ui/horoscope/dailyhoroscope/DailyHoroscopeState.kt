/*
 * Models the outcomes a daily horoscope screen can be handed: horoscope data, profile,
 * purchase-token results, SKU list, feedback, loading and errors. Because the base class is
 * sealed, a `when` over it can cover every case without an else branch.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope

import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.DailyHoroscopeResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse

sealed class DailyHoroscopeState {

    data class Success(val userModel: DailyHoroscopeResponse) : DailyHoroscopeState()

    data class Error(val message: String) : DailyHoroscopeState()

    data class ProfileDetailSuccess(val profile : ProfileData) : DailyHoroscopeState()



    data class AddConsumablePurchaseTokenSuccess (val data: String) : DailyHoroscopeState()
    data class AddSubscribedPurchaseTokenSuccess (val data: AndroidSubscriptionPurchaseResponse) : DailyHoroscopeState()
    data class AddNonQuerySubscribedPurchaseTokenSuccess (val data: String) : DailyHoroscopeState()

    /**
     * A single shared instance with no payload, so any check for it matches by identity.
     */
    object FeedbackSuccess : DailyHoroscopeState()

    object LoadingNotification : DailyHoroscopeState()

    data class SKUListSuccess(val userModel: SKUListResponse) : DailyHoroscopeState()

    /**
     * Kept apart from Error so a `when` can route subscription failures differently.
     */
    data class SubscriptionError(var message: String) : DailyHoroscopeState()

}
