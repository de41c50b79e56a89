/*
 * Holds a query_credit count, which starts at zero until set.
 */
package com.ralberia.app.model

class QueryMeta {

    var query_credit: Int = 0
}
