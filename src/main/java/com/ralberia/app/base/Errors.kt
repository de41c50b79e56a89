/*
 * Holds optional validation messages for registration and payment fields, one nullable string per
 * field, each null until set. Setters are private, so code outside this class can read the
 * messages but not assign them.
 */
package com.ralberia.app.base

class Errors {
    var first_name: String? = null
        private set

    var last_name: String? = null
        private set

    var email: String? = null
        private set

    var password: String? = null
        private set

    var gender: String? = null
        private set

    var date_time_of_birth: String? = null
        private set

    var place_of_birth: String? = null
        private set

    var device_id: String? = null
        private set

    var device_type: String? = null
        private set

    var notification_token: String? = null
        private set

    var profile_picture: String? = null
        private set

    var payment_transaction_code: String? = null
        private set

}
