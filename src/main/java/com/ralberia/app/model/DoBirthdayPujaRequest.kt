/*
 * Holds four nullable payment strings for a puja request; paid_amount is text, not a number.
 */
package com.ralberia.app.model

// Callers use both `x = v` and setX(v): the property setters take other JVM names.
class DoBirthdayPujaRequest {

    @set:JvmName("assignPayment_transaction_code")
    var payment_transaction_code: String? = null

    @set:JvmName("assignPaid_amount")
    var paid_amount: String? = null

    @set:JvmName("assignPayment_method")
    var payment_method: String? = null

    @set:JvmName("assignCurrency")
    var currency: String? = null

    /**
     * Each setX function stores straight into its property, so both call forms leave the same
     * value.
     */
    fun setPayment_transaction_code(code: String?) {
        payment_transaction_code = code
    }

    fun setPaid_amount(amount: String?) {
        paid_amount = amount
    }

    fun setPayment_method(method: String?) {
        payment_method = method
    }

    /**
     * this.currency names the property, since the parameter has the same name.
     */
    fun setCurrency(currency: String?) {
        this.currency = currency
    }
}
