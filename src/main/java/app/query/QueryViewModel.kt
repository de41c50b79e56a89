/*
 * Runs the query screen's server calls through the app repository and reports each outcome to the
 * navigator, a QueryResultCallback. Every call's subscription is added to compositeDisposable from
 * BaseViewModel. Only fetched pages go through LiveData; the other calls answer through navigator
 * methods. Before reporting success, rateQuery updates the query it was given and askWithCredit
 * stores the remaining credit count.
 */
package app.query

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.network.AppRepository
import app.network2.ResultCallback

import com.android.billingclient.api.Purchase
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.base.base.BaseViewModel

class QueryViewModel : BaseViewModel<QueryResultCallback>(){
    private val repository = AppRepository.getInstance()
    /**
     * Holds only the latest fetched page; each fetch replaces the value rather than appending to
     * it.
     */
    private val queries:MutableLiveData<GetQueriesResponse> = MutableLiveData()

    fun queryResponse(): LiveData<GetQueriesResponse> = queries

    /** GET queries?page=N into queryResponse. */
    fun fetchQueries(page: Int) {
        compositeDisposable.add(repository.fetchQueries(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                // Assigning value throws off the main thread, so this relies on the repository
                // delivering results there.
                queries.value = successData as GetQueriesResponse
            }

            override fun onFailure(failData: Throwable) {
                // Fetch failures go to onError, while deleteQuery, rateQuery and askWithCredit
                // report failures through onFailure.
                navigator.onError(repository.describeError(failData))
            }
        }, page))
    }

    fun deleteQuery(queryId: Int, position: Int) {
        compositeDisposable.add(repository.deleteQuery2(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                // Only the position is reported back; removing the row is left to the navigator.
                navigator.onQueryDeleted(position)
            }

            override fun onFailure(failData: Throwable) {
                navigator.onFailure(repository.describeError(failData))
            }
        }, queryId))
    }

    /** The row's query takes the new rating once the server has it. */
    fun rateQuery(request: RateQueryRequest, query: QueryDetail, position: Int) {
        compositeDisposable.add(repository.rateAnswer2(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                // toInt truncates, so a 3.5-star rating is stored as 3. The QueryDetail passed in
                // is changed in place.
                query.rating = request.rating.toInt()
                navigator.onQueryRated(query, position)
            }

            override fun onFailure(failData: Throwable) {
                navigator.onFailure(repository.describeError(failData))
            }
        }, request))
    }

    /** POST queries/pay-and-ask with the purchase that paid for it. */
    fun submitPaidQuery(request: AskQuery, purchase: Purchase) {
        compositeDisposable.add(repository.askQuestion(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                // Success hands back the same purchase object that was passed in.
                navigator.onPurchaseVerified(purchase)
            }

            override fun onFailure(failData: Throwable) {
                navigator.onPurchaseError(repository.describeError(failData))
            }
        }, request))
    }

    /** POST queries with a credit; the credit left (meta.query_credit) is stored. */
    fun askWithCredit(request: AskWithQueryCreditRequest) {
        compositeDisposable.add(repository.askWithCredit(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                val meta = (successData as QueryDetail).meta
                // A missing meta stores 0 credits; apply writes the preference asynchronously
                // before the navigator is told.
                AppPreferences.preferences().edit().putInt("_query_credit", meta?.query_credit ?: 0).apply()
                navigator.onCreditPurchased()
            }

            override fun onFailure(failData: Throwable) {
                navigator.onFailure(repository.describeError(failData))
            }
        }, request))
    }
}
