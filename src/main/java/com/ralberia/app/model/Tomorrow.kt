/*
 * Horoscope text and date, both non-null, unlike the nullable fields of Today.
 */
package com.ralberia.app.model

data class Tomorrow(
    val horoscope: String,
    val horoscope_date: String
)
