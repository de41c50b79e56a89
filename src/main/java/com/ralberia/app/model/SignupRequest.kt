package com.ralberia.app.model

/**
 * Sign-up with e-mail and password; the other fields as in SignupV2Request.
 */
class SignupRequest {
    var first_name: String? = null
    var last_name: String? = null
    var email: String? = null
    var password: String? = null
    var gender: String? = null
    var date_time_of_birth: String? = null
    var place_of_birth: String? = null
    var device_type: String? = null
    var device_id: String? = null
    var notification_token: String? = null
}
