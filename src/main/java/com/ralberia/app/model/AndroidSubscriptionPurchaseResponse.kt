/*
 * Immutable record of a query with its answer, rating and statuses; every field is required and
 * non-null.
 */
package com.ralberia.app.model

data class AndroidSubscriptionPurchaseResponse(
    val answer: String,
    val asked_at: String,
    val for_senior_astrologer: String,
    val id: Int,
    val query: String,
    val query_purchase_status: String,
    val rating: Int,
    val status: String
)
