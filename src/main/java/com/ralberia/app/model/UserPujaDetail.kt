/*
 * Holds only user_puja_status, a nullable string.
 */
package com.ralberia.app.model

class UserPujaDetail {

    var user_puja_status: String? = null
}
