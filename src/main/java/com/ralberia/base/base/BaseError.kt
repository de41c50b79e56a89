package com.ralberia.base.base

/**
 * An error body as the server sends it: {"message", "errors": {field: text}, "status_code"}.
 */
class BaseError {
    val errors: Errors? = null
    val message: String? = null
    val status_code: Int = 0
}
