/*
 * Holds a notification token and a device id, both null until set.
 */
package com.ralberia.app.model

class UpdateDeviceTokenRequest {

    var notification_token: String? = null

    var device_id: String? = null
}
