/*
 * Holds an error response: per-field errors, a message and a status code defaulting to 0.
 */
package com.ralberia.app.base

class BaseError {
    var errors: Errors? = null
    var message: String? = null
    var status_code = 0
}
