/*
 * Mutable signup request: name, gender, birth data and device fields, each a nullable string
 * defaulting to null.
 */
package com.ralberia.app.model

class SignupV2Request {
    var first_name: String? = null
    var last_name: String? = null
    var gender: String? = null
    var date_time_of_birth: String? = null
    var place_of_birth: String? = null
    var device_type: String? = null
    var device_id: String? = null
    var notification_token: String? = null
}
