/*
 * Holds beloved_name, dob and beloved_puja_status strings, each null until set.
 */
package com.ralberia.app.model

class BelovedPujaDetail {

    var beloved_puja_status: String? = null

    var beloved_name: String? = null

    var dob: String? = null
}
