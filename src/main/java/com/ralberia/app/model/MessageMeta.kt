/*
 * Wraps only a MessagePagination object, null until set.
 */
package com.ralberia.app.model

class MessageMeta {

    var pagination: MessagePagination? = null
}
