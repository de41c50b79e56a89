/*
 * Horoscope text and its date for one day, either of which may be null.
 */
package com.ralberia.app.model

data class Today(
    val horoscope: String?,
    val horoscope_date: String?
)
