/*
 * Immutable triple of label, sku and type strings for one entry.
 */
package com.ralberia.app.model

data class SKUDataModel(
    val label: String,
    val sku: String,
    val type: String
)
