package com.ralberia.app.model

class DoBirthdayPujaRequest {

    var payment_transaction_code: String? = null

    /**
     * paid_amount is a String here, unlike the Float in AskQuery.
     */
    var paid_amount: String? = null

    var payment_method: String? = null

    var currency: String? = null
}
