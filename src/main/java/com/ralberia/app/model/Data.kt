/*
 * Immutable record of six required non-null strings; CurrentConjunctions holds these in a list.
 */
package com.ralberia.app.model

data class Data(
    val date: String,
    val description: String,
    val image_url: String,
    val query: String,
    val short_info: String,
    val title: String
)
