/*
 * Holds one in-app message; query and sku are untyped Any values.
 */
package com.ralberia.app.model

data class InAppMessageData(
    val action_url: String,
    val id: Int,
    val image_url: String,
    val query: Any,
    val sku: Any
)
