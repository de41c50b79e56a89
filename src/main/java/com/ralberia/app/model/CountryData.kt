/*
 * Holds one country name, which stays null until a caller sets it.
 */
package com.ralberia.app.model

class CountryData {
    var country: String? = null
}
