/*
 * Mutable holder for an optional list of SKUDataModel entries, null until set.
 */
package com.ralberia.app.model

class SKUListResponse {
    var data: ArrayList<SKUDataModel>? = null
}
