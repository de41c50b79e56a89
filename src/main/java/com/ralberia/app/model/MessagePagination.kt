/*
 * A current page number and a total, both zero until filled in.
 */
package com.ralberia.app.model

class MessagePagination {
    var current_page: Int = 0
    var total: Int = 0
}
