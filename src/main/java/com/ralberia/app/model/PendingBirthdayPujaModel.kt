package com.ralberia.app.model

/**
 * status is e.g. "completed"; puja_for is "yyyy-MM-dd HH:mm".
 */
class PendingBirthdayPujaModel {
    var status: String? = null
    var puja_for: String? = null
}
