/*
 * Lists the four outcomes the weekly horoscope screen observes. Because the class is sealed, an
 * exhaustive when over it must cover every subclass.
 */
package com.ralberia.app.ui.horoscope

import com.ralberia.app.model.GetWeeklyHoroscopeResponse
import com.ralberia.app.model.ProfileData

sealed class WeeklyHoroscopeState {
    data class Success(val userModel: GetWeeklyHoroscopeResponse) : WeeklyHoroscopeState()
    data class Error(val message: String) : WeeklyHoroscopeState()
    data class ProfileDetailSuccess(val profile: ProfileData) : WeeklyHoroscopeState()
    object FeedbackSuccess : WeeklyHoroscopeState()
}
