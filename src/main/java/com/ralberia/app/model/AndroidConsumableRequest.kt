package com.ralberia.app.model

/**
 * Every field is mutable and starts null, so instances can be filled field by field.
 */
class AndroidConsumableRequest {
    var app_package_name: String? = null
    var extra_data: ExtraData? = null
    var purchase_token: String? = null
    var sku: String? = null
    var query_id: Int? = null
}
