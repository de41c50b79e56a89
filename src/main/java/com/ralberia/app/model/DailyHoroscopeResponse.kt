/*
 * Pairs a Today and a Tomorrow value; both are required and non-null.
 */
package com.ralberia.app.model

data class DailyHoroscopeResponse(
    val today: Today,
    val tomorrow: Tomorrow
)
