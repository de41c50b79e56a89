/*
 * Wraps only a Pagination object, null until set.
 */
package com.ralberia.app.model

class GetQueriesMeta {

    var pagination: Pagination? = null
}
