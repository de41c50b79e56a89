/*
 * Pairs a heading with a nullable list of Data items.
 */
package com.ralberia.app.model

data class RecentTransits(
    val data: List<Data>?,
    val heading: String
)
