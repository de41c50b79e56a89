/*
 * Immutable record of five required strings: dob, full_name, gender, pob and tob.
 */
package com.ralberia.app.model

data class ExtraData(
    val dob: String,
    val full_name: String,
    val gender: String,
    val pob: String,
    val tob: String
)
