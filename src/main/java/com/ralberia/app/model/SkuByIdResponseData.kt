/*
 * Immutable label, sku and type strings, the same shape as SKUDataModel.
 */
package com.ralberia.app.model

data class SkuByIdResponseData(
    val label: String,
    val sku: String,
    val type: String
)
