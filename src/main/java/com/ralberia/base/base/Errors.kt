/*
 * Holds optional text for each named field. Every property defaults to null, so any field not
 * supplied stays null.
 */
package com.ralberia.base.base

class Errors (
    val date_time_of_birth: String? = null,
    val device_id: String? = null,
    val device_type: String? = null,
    val email: String? = null,
    val first_name: String? = null,
    val gender: String? = null,
    val last_name: String? = null,
    val notification_token: String? = null,
    val password: String? = null,
    val payment_transaction_code: String? = null,
    val place_of_birth: String? = null,
    val profile_picture: String? = null

)
