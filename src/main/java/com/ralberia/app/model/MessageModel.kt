package com.ralberia.app.model

/**
 * created_at is "yyyy-MM-dd HH:mm:ss"; type is e.g. "general".
 */
class MessageModel {
    var title: String? = null
    var message: String? = null
    var created_at: String? = null
    var type: String? = null
}
