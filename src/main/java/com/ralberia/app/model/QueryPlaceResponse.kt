/*
 * Immutable record of one placed query: its text, answer, status, rating and a nested Meta.
 */
package com.ralberia.app.model

data class QueryPlaceResponse(
    val answer: String,
    val asked_at: String,
    val for_senior_astrologer: String,
    val id: Int,
    val meta: Meta,
    val query: String,
    val query_purchase_status: String,
    val rating: Int,
    val status: String
)
