/*
 * Holds a beloved's name, dob, pob and tob with current_user_id and transaction_id, all nullable
 * strings.
 */
package com.ralberia.app.model

class DoBelovedBirthdayPuja {

    var current_user_id: String? = null

    var beloved_name: String? = null

    var dob: String? = null

    var pob: String? = null

    var tob: String? = null

    var transaction_id: String? = null
}
