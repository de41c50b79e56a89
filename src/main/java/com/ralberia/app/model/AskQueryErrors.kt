/*
 * Holds one payment_transaction_code string, null until set.
 */
package com.ralberia.app.model

class AskQueryErrors {

    var payment_transaction_code: String? = null
}
