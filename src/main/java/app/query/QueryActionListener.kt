package app.query

import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest

/**
 * What a history row (QueryAdapter) asks of its page: delete a query, or rate its answer.
 */
interface QueryActionListener {
    fun onQueryDelete(queryId: Int, position: Int)
    fun submitRating(request: RateQueryRequest, query: QueryDetail, position: Int)
}
