/*
 * Sealed set of outcomes: one success case each for profile, SKU list, country and pending
 * birthday puja data, or an error carrying a message.
 */
package com.ralberia.app.ui.splash

import com.ralberia.app.model.CountryData
import com.ralberia.app.model.PendingBirthdayPujaModel
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse

sealed class SplashState {
    data class ProfileSuccess(val userModel: ProfileData):SplashState()


    data class SKUListSuccess(val userModel: SKUListResponse):SplashState()
    data class CountrySuccess(val userModel: CountryData):SplashState()
    data class PujaDetailSuccess(val userModel: PendingBirthdayPujaModel):SplashState()

    data class Error(val message: String): SplashState()
}
