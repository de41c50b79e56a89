package com.ralberia.app.model

import java.text.ParseException
import java.text.SimpleDateFormat

class QueryDetail : Comparable<QueryDetail> {

    var query: String? = null

    var for_senior_astrologer: String? = null

    var status: String? = null

    var asked_at: String? = null

    var rating: Int = 0

    var id: Int = 0

    var meta: QueryMeta? = null

    var answer: String? = null

    /** initiated, processing, failed, completed, or null when nothing was bought. */
    var query_purchase_status: String? = null

    var is_special_query: String? = null

    /** Client-side rows: a footer (login or notification prompt) and a query being sent. */
    var isFooter: Boolean = false

    var isNotification: Boolean = false

    var isInProgress: Boolean = false

    /** A query paid for but not yet sent: its purchase token, its product id and whether it went through. */
    var purchase_token: String? = null

    var query_id: String? = null

    var isCompleted: Boolean = false

    override fun compareTo(other: QueryDetail): Int {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var t = 0
        try {
            if (asked_at == null || other.asked_at == null) return 0
            val d1 = format.parse(asked_at)
            // Both asked_at are non-null here.
            val d2 = format.parse(other.asked_at!!)

            // Newest first
            t = d1.compareTo(d2)
            // Date.compareTo returns only -1, 0 or 1, so flipping the sign makes the later
            // asked_at sort first.
            if (t == -1) {
                return 1
            } else if (t == 0) {
                return 0
            } else if (t == 1) {
                return -1
            }
        } catch (ex: ParseException) {
            // If either string fails to parse, t stays 0, so the two compare as equal.
            ex.printStackTrace()
        }

        return t
    }
}
