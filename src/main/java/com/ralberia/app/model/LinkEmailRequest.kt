/*
 * Carries an e-mail and a password, both null until set.
 */
package com.ralberia.app.model

class LinkEmailRequest {
    var email: String? = null
    var password: String? = null
}
