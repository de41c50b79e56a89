/*
 * Mutable holder pairing an optional list of in-app messages with their meta, both null until set.
 */
package com.ralberia.app.model

class InAppMessageResponse {
    var data: ArrayList<InAppMessageData>? = null
    var meta: MessageMeta? = null
}
