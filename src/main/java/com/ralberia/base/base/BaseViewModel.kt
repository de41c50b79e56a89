/*
 * Base view model that keeps a weakly held navigator of type N, a CompositeDisposable released in
 * onCleared, and error LiveData. getErrorMessage turns a Throwable into display text. JSON parse,
 * timeout, other I/O and unknown failures each get a fixed string, and HTTP errors get the
 * "message" field of their error body. For 401 or 403 it first clears the session when a stored
 * auth token is non-empty.
 */
package com.ralberia.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import com.ralberia.app.base.session.SessionManager
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import kotlin.reflect.KClass
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import retrofit2.HttpException

@Suppress("UNCHECKED_CAST")
open class BaseViewModel<N> : ViewModel() {

    /**
     * Held weakly so the view model does not keep the navigator alive. Reading navigator before it
     * is set throws, and the getter's !! throws once the referent has been collected.
     */
    private lateinit var mNavigator: WeakReference<N>
    val compositeDisposable = CompositeDisposable()

    var navigator: N
        get() = mNavigator.get()!!
        // Callers use both `navigator = x` and setNavigator(x): the setter takes another JVM name.
        @JvmName("assignNavigator")
        set(navigator) {
            this.mNavigator = WeakReference(navigator)
        }

    fun setNavigator(navigator: N) {
        this.navigator = navigator
    }

    /*
    * Error Message on Failure
    * */
    private val liveErrorResponse = MutableLiveData<String>()

    val errorObservable: MutableLiveData<String>
        get() = liveErrorResponse

    /*
    * Error Message Response from API
    * */
    private fun getError(responseBody: ResponseBody): String {
        val obj: JSONObject
        return try {
            // Parses the error body as JSON, so {"message":"Bad input"} yields "Bad input". A
            // non-JSON body or a missing key falls to the catch, which returns the exception's own
            // message.
            obj = JSONObject(responseBody.string())
            obj.getString("message")
        } catch (e: Exception) {
            e.message ?: e.toString()

        }
    }

    @Suppress("SENSELESS_COMPARISON")
    fun getErrorMessage(e: Throwable): String {
        return if (e is JsonSyntaxException) {
            "Server data mismatched"

        } else if (e is HttpException) {

            if (e.code() == 401 || e.code() == 403) {
                // Read the stored auth token; a non-empty token means the session must be ended
                val valueType: KClass<*> = String::class
                // valueType is fixed to String::class, so only the String branch runs, reading the
                // token with "" as its default.
                val preferenceValue: String? = when (valueType) {
                    Boolean::class -> AppPreferences.preferences().getBoolean("auth_token", ("" as? Boolean ?: false) as Boolean) as String
                    Float::class -> AppPreferences.preferences().getFloat("auth_token", ("" as? Float ?: -1f) as Float) as String
                    Int::class -> AppPreferences.preferences().getInt("auth_token", ("" as? Int ?: -1) as Int) as String
                    Long::class -> AppPreferences.preferences().getLong("auth_token", ("" as? Long ?: -1L) as Long) as String
                    String::class -> AppPreferences.preferences().getString("auth_token", "")
                    Set::class -> AppPreferences.preferences().getStringSet("auth_token", ("" as? Set<String>)) as String?

                    else -> throw UnsupportedOperationException("Value type is undefined")
                }

                // Only a non-empty token clears the session. With an empty token the session is
                // left alone, and in both cases the error text is still read from the body below.
                if (preferenceValue != "") {

                    SessionManager.clearSession()
                }
            }

            val response = e.response()!!
            val responseBody = response.errorBody()

            getError(responseBody!!)

        } else if (e is SocketTimeoutException) {
            "Network Timeout. Retry again!"
        } else if (e is IOException) {
            "Internal Server Error. Retry later"
        } else {
            "Something Went Wrong On Server. Please try later"
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added to compositeDisposable when the view model is
        // destroyed.
        compositeDisposable.dispose()
    }
}
