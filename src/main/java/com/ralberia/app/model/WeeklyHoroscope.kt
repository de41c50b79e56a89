/*
 * Gson fills one Horoscope per zodiac sign from numbered JSON keys, 1 for aries through 12 for
 * pisces, in zodiac order. A key missing from the response leaves that sign's field null.
 */
package com.ralberia.app.model

import com.google.gson.annotations.SerializedName

class WeeklyHoroscope {

    @SerializedName("1")
    var aries: Horoscope? = null

    @SerializedName("2")
    var taurus: Horoscope? = null

    @SerializedName("3")
    var gemini: Horoscope? = null

    @SerializedName("4")
    var cancer: Horoscope? = null

    @SerializedName("5")
    var leo: Horoscope? = null

    @SerializedName("6")
    var virgo: Horoscope? = null

    @SerializedName("7")
    var libra: Horoscope? = null

    @SerializedName("8")
    var scorpio: Horoscope? = null

    @SerializedName("9")
    var sagittarius: Horoscope? = null

    @SerializedName("10")
    var capricorn: Horoscope? = null

    @SerializedName("11")
    var aquarius: Horoscope? = null

    /**
     * Last key; Gson skips by default any JSON key not named here.
     */
    @SerializedName("12")
    var pisces: Horoscope? = null
}
