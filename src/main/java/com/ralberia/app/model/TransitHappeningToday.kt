/*
 * Today's transits: a nullable list of Data entries under a heading.
 */
package com.ralberia.app.model

data class TransitHappeningToday(
    val `data`: List<Data>?,
    val heading: String
)
