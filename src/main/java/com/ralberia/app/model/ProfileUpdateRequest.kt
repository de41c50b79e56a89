/*
 * The editable profile fields: names, gender, birth date-time and place, each nullable and unset.
 */
package com.ralberia.app.model

class ProfileUpdateRequest {
    var first_name: String? = null
    var last_name: String? = null
    var gender: String? = null
    var date_time_of_birth: String? = null
    var place_of_birth: String? = null
}
