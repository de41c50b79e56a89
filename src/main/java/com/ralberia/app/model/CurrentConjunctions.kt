/*
 * Pairs a heading with a list of Data items; the list may be null.
 */
package com.ralberia.app.model

data class CurrentConjunctions(
    val `data`: List<Data>?,
    val heading: String
)
