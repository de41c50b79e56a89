/*
 * Models each possible outcome of profile, image-upload, SKU-list, feedback and subscription-token
 * operations as one closed set of cases, so a when over a BirthProfileState can be checked for
 * exhaustiveness. Each case carries its result payload or an error message.
 */
package com.ralberia.app.ui.profile

import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse

sealed class BirthProfileState {
    data class Success(val profile: ProfileData) : BirthProfileState()
    data class ProfileImageUploadError(val response: String) : BirthProfileState()
    data class ProfileImageUploadSuccess(val response: ProfileData) : BirthProfileState()

    /**
     * Unlike the payloads, message is a var and may change after creation.
     */
    data class Error(var message: String) : BirthProfileState()
    data class SKUListSuccess(val userModel: SKUListResponse) : BirthProfileState()

    /**
     * This is a single object since it carries no data.
     */
    object FeedbackSuccess : BirthProfileState()

    data class AddSubscribedPurchaseTokenSuccess(val data: AndroidSubscriptionPurchaseResponse) : BirthProfileState()
    data class AddNonQuerySubscribedPurchaseTokenSuccess(val data: String) : BirthProfileState()

    data class SubscriptionError(var message: String) : BirthProfileState()
}
