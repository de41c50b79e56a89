/*
 * Pairs a list of MessageModel with its MessageMeta; both nullable.
 */
package com.ralberia.app.model

import java.util.ArrayList

class MessageResponse {
    var messages: ArrayList<MessageModel>? = null
    var meta: MessageMeta? = null
}
