/*
 * Holds only current_user_id, a nullable string, null until set.
 */
package com.ralberia.app.model

class GetBirthdayPujaDetailRequest {

    var current_user_id: String? = null
}
