package com.ralberia.app.dashboard

import com.ralberia.app.StandInBackend
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QueryPlaceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen's query list, page by page, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class QueryListTest {
    @get:Rule
    val backend = StandInBackend()
    private val queries get() = QueryRepository(backend.api, backend.retrofit)

    private fun page(n: Int): GetQueriesResponse =
        (backend.collect { queries.getQueryHistories(n) }.last() as DataState.Success<GetQueriesResponse>).data

    @Test
    fun secondPageHoldsWhatTheFirstLeavesOfTheTotal() {
        backend.signUp()
        for (i in 1..12) {
            val placed = backend.collect { queries.placeQuery(QueryPlaceRequest().apply { query = "Question $i about my career?" }) }
            assertTrue(placed.last() is DataState.Success<*>)
        }

        val first = page(1)
        val second = page(2)

        assertEquals(12, first.meta!!.pagination!!.total)
        assertEquals(10, first.queries!!.size)
        assertEquals("Question 12 about my career?", first.queries!![0].query)
        assertEquals(listOf("Question 2 about my career?", "Question 1 about my career?"),
            second.queries!!.map(QueryDetail::query))
    }
}
