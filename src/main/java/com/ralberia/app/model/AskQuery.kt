package com.ralberia.app.model

/**
 * paid_amount and discount_amount default to 0, and the text fields to null.
 */
class AskQuery {

    var query: String? = null

    var for_senior_astrologer: String? = null

    var payment_method: String? = null

    var payment_transaction_code: String? = null

    var currency: String? = null

    var paid_amount = 0f

    var discount_amount = 0f
}
