/*
 * Adapts a Retrofit callback for a QueryDetail request into DataState values sent on a producer
 * channel, which is closed afterwards. On a successful response it saves the query credit from the
 * response meta into preferences and emits Success. A 401 clears preferences and the session. Any
 * other response code emits an Error parsed through the repository. onFailure logs the throwable
 * and sends a single Error.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QueryDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AskPaidQuery2Callback(
    private val repository: QueryRepository,
    private val results: ProducerScope<DataState<QueryDetail>>
) : retrofit2.Callback<QueryDetail> {
    override fun onResponse(
        call: retrofit2.Call<QueryDetail>,
        response: retrofit2.Response<QueryDetail>
    ) {

        // The flow is cold, so none of this runs until the collect below, which means the
        // preference write happens inside the launched coroutine.
        val states = flow {
            when {
                response.isSuccessful -> {
                    response.body()!!.apply {
                        // Store the remaining query credit
                        val credit = this.meta!!.query_credit
                        val editor = PreferencesHelper.preferences.edit()
                        editor.putInt("_query_credit", credit)
                        editor.apply()
                        emit(DataState.Success(this))
                    }
                }
                // No state is emitted here, so the channel is closed without any value being sent.
                response.code() == 401 -> {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                }
                else -> {
                    val apiError = repository.parseError(repository.retrofit,response)
                    emit(DataState.Error(Exception(apiError.message)))
                }
            }
        }
        // The states go to the flow that askPaidQuery2 returned, which ends after them.
        results.launch {
            states.collect { results.send(it) }
            results.close()
        }
    }

    override fun onFailure(call: retrofit2.Call<QueryDetail>, t: Throwable) {
        t.printStackTrace()
        FirebaseCrashlytics.getInstance().log(t.message ?: t.toString())
        results.launch {
            results.send(DataState.Error(Exception(t.message, t)))
            results.close()
        }
    }
}
