package com.ralberia.app.model

/**
 * The signed-in user's profile as the server sends it; stored as JSON under "_profile_data".
 * date_time_of_birth is "yyyy-MM-dd HH:mm:ss"; place_of_birth is "City, …, Country".
 */
class ProfileData {
    var first_name: String? = null
    var last_name: String? = null
    var email: String? = null
    var gender: String? = null
    var date_time_of_birth: String? = null
    var place_of_birth: String? = null
    var avatar: String? = null
    var query_credit: Int = 0
    var query_count: Int = 0
    var active: Boolean = false
    var customer_type: String? = null
    var duplication_flag: String? = null
    var zodiac: Zodiac? = null
}
