/*
 * Login credentials plus the device's id, type and notification token, all null at first.
 */
package com.ralberia.app.model

class LogInRequest {
    var email: String? = null
    var password: String? = null
    var device_id: String? = null
    var device_type: String? = null
    var notification_token: String? = null
}
