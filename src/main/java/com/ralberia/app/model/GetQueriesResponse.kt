/*
 * Pairs a list of QueryDetail, which sorts newest first, with meta.
 */
package com.ralberia.app.model

import java.util.ArrayList

class GetQueriesResponse {
    var queries: ArrayList<QueryDetail>? = null

    var meta: GetQueriesMeta? = null
}
