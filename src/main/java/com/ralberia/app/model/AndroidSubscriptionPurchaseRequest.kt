/*
 * Mutable holder for package name, purchase token, sku and query_id; every field starts null.
 */
package com.ralberia.app.model

class AndroidSubscriptionPurchaseRequest {
    var app_package_name: String? = null
    var purchase_token: String? = null
    var sku: String? = null
    var query_id: Int? = null
}
