package com.ralberia.app.model

/**
 * Common base of several responses; the app reads none of its own members.
 */
open class BaseResponse {
    var message: String? = null
}
