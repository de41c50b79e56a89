/*
 * Pairs a horoscope_week string with the twelve-sign WeeklyHoroscope, both nullable.
 */
package com.ralberia.app.model

class WeeklyHoroscopeData {

    var horoscope_week: String? = null

    var horoscope: WeeklyHoroscope? = null
}
