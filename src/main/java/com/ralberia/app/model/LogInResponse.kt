package com.ralberia.app.model

/**
 * Answer to login, sign-up and link-email; meta carries the access token.
 */
class LogInResponse {
    var meta: LogInMeta? = null
    var active: Boolean = false
    var query_credit: Int = 0
    var zodiac: Zodiac? = null
}
