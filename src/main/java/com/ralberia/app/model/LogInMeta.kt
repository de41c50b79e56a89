/*
 * Gson maps the hyphenated JSON key access-token onto access_token.
 */
package com.ralberia.app.model

import com.google.gson.annotations.SerializedName

class LogInMeta {
    @SerializedName("access-token")
    var access_token: String? = null
}
