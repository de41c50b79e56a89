/*
 * Holds beloved_name and beloved_birthday strings, both null until set.
 */
package com.ralberia.app.model

class DoBelovedPujaData {

    var beloved_name: String? = null

    var beloved_birthday: String? = null
}
