/*
 * Turns each server call about queries, purchases and the profile into a cold Flow of DataState
 * that emits Loading, then Success or Error. The request is sent only when a collector collects
 * the flow, and it is sent again for each new collection. Every non-401 failure is turned into an
 * Exception by parseError, which is inherited from BaseApiResponse and given the injected
 * Retrofit. A 401 on any call wipes PreferencesHelper and SessionManager instead of emitting
 * Error. The four calls that place or ask a query also write the server's remaining query credit
 * to preferences before they report Success. askPaidQuery2 differs from the rest: it enqueues its
 * call and lets a callback object feed the flow.
 */
package com.ralberia.app.data.repository

import com.android.billingclient.api.Purchase
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.HotQuestionQueryPlaceRequest
import com.ralberia.app.model.PlaceQueryWithCreditRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.model.SkuByQueryIdResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

/**
 * The repository keeps no mutable state of its own. The state it shares with the rest of the app
 * is the global PreferencesHelper store and SessionManager. retrofit is public and is passed to
 * parseError, and this instance is handed to AskPaidQuery2Callback.
 */
class QueryRepository @Inject constructor(
    private val apiService: ApiService,
    val retrofit: Retrofit
) : BaseApiResponse(), IQueryRepository {

    /**
     * Although this is a suspend function, calling it does not send anything: the flow block runs,
     * and the request goes out, only when the returned flow is collected.
     */
    override suspend fun askQueryWithCredit(request: AskWithQueryCreditRequest): Flow<DataState<QueryDetail>> =
        flow {
            // Loading is emitted before the try, so a collector always gets it first, even when
            // the request then throws at once.
            emit(DataState.Loading)
            try {

                val response = apiService.askQueryWithCredit(request)

                if (response.isSuccessful) {
                    val queryResponse = response.body() as QueryDetail
                    // The credit balance from meta is cached before Success is emitted, so a
                    // collector that reads "_query_credit" on Success sees the new count. A null
                    // meta throws here and lands in the catch below, which emits it as Error.
                    PreferencesHelper.preferences.edit().putInt("_query_credit", queryResponse.meta!!.query_credit)
                        .apply()
                    emit(DataState.Success(queryResponse))
                } else {
                    // On 401 the flow completes after Loading with nothing more emitted, so a
                    // collector never gets Success or Error here. For example, an expired session
                    // gives Loading and then plain completion, and the UI must react to the
                    // cleared session instead.
                    if (response.code() == 401) {
                        // All preferences are removed before the session is cleared, including the
                        // cached "_query_credit" written by the query calls.
                        PreferencesHelper.removeAll()
                        SessionManager.clearSession()
                    } else {
                        // For any other failure code, such as a 500, parseError uses retrofit to
                        // read the error body. Only its message is kept, wrapped in a plain
                        // Exception.
                        val errorBody = parseError(retrofit, response)
                        emit(DataState.Error(Exception(errorBody.message)))
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a failed cast of the body, ends the flow with Error.
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }

    /**
     * Follows the same steps as askQueryWithCredit, but against askQuery. It also sends the
     * exception text to Crashlytics before emitting Error.
     */
    override suspend fun askPaidQuery(
        request: AskQuery,
        purchase: Purchase
    ): Flow<DataState<QueryDetail>> = flow {
        emit(DataState.Loading)

        try {

            val response = apiService.askQuery(request)

            if (response.isSuccessful) {
                // If a successful reply has no body, body() is null, and casting null to the
                // non-null QueryDetail type throws. The catch then reports that as Error.
                val queryResponse = response.body() as QueryDetail
                // The stored credit is replaced, not adjusted. If meta.query_credit is 3, the key
                // holds 3 afterward, whatever it held before.
                PreferencesHelper.preferences.edit().putInt(
                    "_query_credit", queryResponse.meta!!.query_credit
                )
                    .apply()
                emit(DataState.Success(queryResponse))
            } else {
                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // log adds a text line to the Crashlytics log that goes out with a later crash report.
            // It does not record the exception as a separate non-fatal event.
            FirebaseCrashlytics.getInstance().log(e.toString())
            emit(DataState.Error(e))
        }
    }

    override fun askPaidQuery2(query: AskQuery, purchase: Purchase): Flow<DataState<QueryDetail>> =
        callbackFlow {
            // The call is queued with enqueue, and this flow block emits nothing itself. Results
            // are handled by AskPaidQuery2Callback, which is given this repository and sends its
            // states into this flow, then closes it.
            apiService.askPaidQuery(query).enqueue(AskPaidQuery2Callback(this@QueryRepository, this))
            // awaitClose keeps the callbackFlow producer suspended until the callback closes the
            // channel or the collector cancels. Without it the block would return at once, and
            // callbackFlow fails when its block returns without the channel being closed.
            awaitClose()
        }

    /**
     * Places a query through queryPlace. Like the ask calls, it caches meta.query_credit under
     * "_query_credit" before emitting Success, and a null meta becomes Error through the catch.
     */
    override fun placeQuery(query: QueryPlaceRequest): Flow<DataState<QueryDetail>> = flow {
        emit(DataState.Loading)

        try {

            val response = apiService.queryPlace(query)

            if (response.isSuccessful) {
                val queryResponse = response.body() as QueryDetail
                PreferencesHelper.preferences.edit().putInt(
                    "_query_credit",
                    queryResponse.meta!!.query_credit
                ).apply()
                emit(DataState.Success(queryResponse))
            } else {

                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log(e.toString())
            emit(DataState.Error(e))
        }
    }

    /**
     * The same flow as placeQuery, but sent to hotQueryPlace with a HotQuestionQueryPlaceRequest.
     * The credit cache is refreshed in the same way on success.
     */
    override fun placeHotQuestionQuery(query: HotQuestionQueryPlaceRequest): Flow<DataState<QueryDetail>> =
        flow {
            emit(DataState.Loading)

            try {

                val response = apiService.hotQueryPlace(query)

                if (response.isSuccessful) {
                    val queryResponse = response.body() as QueryDetail
                    PreferencesHelper.preferences.edit().putInt(
                        "_query_credit",
                        queryResponse.meta!!.query_credit
                    ).apply()
                    emit(DataState.Success(queryResponse))
                } else {
                    if (response.code() == 401) {
                        PreferencesHelper.removeAll()
                        SessionManager.clearSession()
                    } else {
                        val errorBody = parseError(retrofit, response)
                        emit(DataState.Error(Exception(errorBody.message)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log(e.toString())
                emit(DataState.Error(e))
            }
        }

    /**
     * The same flow again, through creditQueryPlace. Because the credit count comes from the
     * reply, the cached value reflects what the server reports after the placement.
     */
    override fun placeQueryWithCredit(query: PlaceQueryWithCreditRequest): Flow<DataState<QueryDetail>> =
        flow {
            emit(DataState.Loading)
            try {

                val response = apiService.creditQueryPlace(query)

                if (response.isSuccessful) {
                    val queryResponse = response.body() as QueryDetail
                    PreferencesHelper.preferences.edit().putInt(
                        "_query_credit",
                        queryResponse.meta!!.query_credit
                    ).apply()
                    emit(DataState.Success(queryResponse))
                } else {

                    if (response.code() == 401) {
                        PreferencesHelper.removeAll()
                        SessionManager.clearSession()
                    } else {
                        val errorBody = parseError(retrofit, response)
                        emit(DataState.Error(Exception(errorBody.message)))
                    }


                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log(e.toString())
                emit(DataState.Error(e))
            }
        }

    /**
     * Sends a consumable purchase to androidConsumable. Unlike the query calls, it writes nothing
     * to preferences: the parsed AndroidSubscriptionPurchaseResponse is passed on unchanged in
     * Success.
     */
    override fun sendConsumablePurchaseToken(query: AndroidConsumableRequest): Flow<DataState<AndroidSubscriptionPurchaseResponse>> =
        flow {

            emit(DataState.Loading)
            try {

                val response = apiService.androidConsumable(query)

                if (response.isSuccessful) {
                    // A successful reply with no body makes this cast throw, so the collector gets
                    // Error even though the server accepted the request.
                    val successResponse = response.body() as AndroidSubscriptionPurchaseResponse
                    emit(DataState.Success(successResponse))
                } else {

                    if (response.code() == 401) {
                        PreferencesHelper.removeAll()
                        SessionManager.clearSession()
                    } else {
                        val errorBody = parseError(retrofit, response)
                        emit(DataState.Error(Exception(errorBody.message)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log(e.toString())
                emit(DataState.Error(e))
            }
        }

    /**
     * The reply body is never read. Any 2xx status counts as success and emits the fixed text
     * "Success".
     */
    override fun sendNonQueryConsumablePurchaseToken(query: AndroidConsumableRequest): Flow<DataState<String>> =
        flow {
            emit(DataState.Loading)

            try {

                val response = apiService.androidConsumableNonQuery(query)

                if (response.isSuccessful) {
                    // The string is fixed, so collectors can only tell that the call succeeded. No
                    // server data reaches them.
                    emit(DataState.Success("Success"))
                } else {
                    if (response.code() == 401) {
                        PreferencesHelper.removeAll()
                        SessionManager.clearSession()
                    } else {
                        val errorBody = parseError(retrofit, response)
                        emit(DataState.Error(Exception(errorBody.message)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log(e.toString())
                emit(DataState.Error(e))
            }
        }

    /**
     * Reports a subscription purchase through androidSubscriptionPurchase. As with the non-query
     * consumable call, only the status code decides between Success and Error.
     */
    override fun sendSubscribePurchaseToken(query: AndroidSubscriptionPurchaseRequest): Flow<DataState<String>> =
        flow {
            emit(DataState.Loading)

            try {

                val response = apiService.androidSubscriptionPurchase(query)

                if (response.isSuccessful) {
                    emit(DataState.Success("Success"))
                } else {
                    if (response.code() == 401) {
                        PreferencesHelper.removeAll()
                        SessionManager.clearSession()
                    } else {
                        val errorBody = parseError(retrofit, response)
                        emit(DataState.Error(Exception(errorBody.message)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log(e.toString())
                emit(DataState.Error(e))
            }
        }

    /**
     * Not a suspend function, unlike getQueryHistories below, yet it is just as cold: nothing is
     * sent until collection.
     */
    override fun getSkuByQueryId(queryId: Int): Flow<DataState<SkuByQueryIdResponse>> = flow {

        emit(DataState.Loading)

        try {

            // The second argument is the fixed text "android-lite", sent the same on every call;
            // only queryId varies.
            val response = apiService.getSkuByQueryId(queryId, "android-lite")

            if (response.isSuccessful) {
                val successResponse = response.body() as SkuByQueryIdResponse
                emit(DataState.Success(successResponse))
            } else {
                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))
                }
            }
        } catch (e: Exception) {
            // This catch, like the ones in the later methods, only prints the stack trace and does
            // not log to Crashlytics as the purchase and placement calls do.
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Fetches one page of query history; page is forwarded unchanged, so any paging rules,
     * including how a page past the end is answered, belong to the server.
     */
    override suspend fun getQueryHistories(page: Int): Flow<DataState<GetQueriesResponse>> = flow {
        emit(DataState.Loading)
        try {

            val response = apiService.getQuery(page)
            if (response.isSuccessful) {
                // The whole GetQueriesResponse is emitted as one Success. Combining pages is left
                // to the collector.
                val getResponse = response.body() as GetQueriesResponse
                emit(DataState.Success(getResponse))
            } else {
                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Sends a rating for an answer and emits the fixed "Success" text when the status is 2xx.
     */
    override suspend fun rateAnswer(queryRate: RateQueryRequest): Flow<DataState<String>> = flow {
        emit(DataState.Loading)

        try {
            // The id is taken out of the request and passed as its own argument, and the full
            // request object is passed as well.
            val response = apiService.rateAnswer(queryRate.id, queryRate)
            if (response.isSuccessful) {
                emit(DataState.Success("Success"))
            } else {
                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Deletes a query by id. The reply body is ignored, and a 2xx status maps to the fixed
     * "Success" text.
     */
    override suspend fun deleteQuery(id: Int): Flow<DataState<String>> = flow {
        emit(DataState.Loading)

        try {
            val response = apiService.deleteQuery(id)
            if (response.isSuccessful) {
                emit(DataState.Success("Success"))
            } else {
                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Loads the profile, sending the advertising id that another part of the app stored in
     * preferences.
     */
    override suspend fun getProfile(): Flow<DataState<ProfileData>> = flow {
        emit(DataState.Loading)

        try {
            // getString returns the given default when "_advertising_id" was never stored. The
            // following !! can only throw if a null was stored under that key, and the catch turns
            // that into Error.
            val advertisingId =
                PreferencesHelper.preferences.getString("_advertising_id", "")
            val response = apiService.getProfileDetail(advertisingId!!)
            if (response.isSuccessful) {
                // ProfileData is emitted as received. Unlike the query calls, nothing from it is
                // cached here.
                val data = response.body() as ProfileData
                emit(DataState.Success(data))
            } else {
                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Sends a birthday puja request. The purchase argument is not passed to the server by this
     * method; only the request body is sent.
     */
    override suspend fun doBirthdayPuja(
        request: DoBirthdayPujaRequest,
        purchase: Purchase
    ): Flow<DataState<BaseResponse>> = flow {
        emit(DataState.Loading)

        try {

            val response = apiService.doBirthdayPuja(request)

            if (response.isSuccessful) {
                // BaseResponse is passed through in Success. An empty body on a 2xx reply fails
                // this cast and ends as Error.
                val successResponse = response.body() as BaseResponse
                emit(DataState.Success(successResponse))

            } else {
                if (response.code() == 401) {

                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorBody = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorBody.message)))

                }
            }
        } catch (e: Exception) {
            // As in the methods above, any exception ends the flow with Error carrying that
            // exception, after Loading has already been emitted.
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }
}
