/*
 * Two integers, current page and total, each starting at zero.
 */
package com.ralberia.app.model

class Pagination {
    var current_page: Int = 0
    var total: Int = 0
}
