/*
 * Turns failures from Retrofit calls into message strings for display and builds service proxies
 * for other base URLs. The constructor injects the shared Retrofit instance, which
 * extractServerMessage and createRetrofit both need. For an HttpException, describeError and
 * logAndDescribeError may first clear the session and then read the server's error body through
 * extractServerMessage. Other exception types map to fixed messages. The one-line aliases all
 * delegate to describeError, so changing describeError changes every one of them.
 */
package app.network2

import com.ralberia.app.base.session.SessionManager
import com.ralberia.base.base.BaseApplication
import com.ralberia.base.base.BaseError
import com.google.gson.JsonSyntaxException
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import retrofit2.Retrofit

/** The older repositories' base (AppRepository extends it under this name). */
typealias BaseRepository = ApiClient

open class ApiClient {
    @Inject
    lateinit var retrofit: Retrofit

    init {
        // Injection runs during construction, so retrofit is set before any method is called,
        // including in subclasses reached through the BaseRepository alias.
        BaseApplication().getBaseComponent().inject(this)
    }

    fun describeError(e: Throwable): String {
        // SocketTimeoutException is a subclass of IOException, so its branch must stay above the
        // IOException branch, or timeouts would get the server-error text.
        return when (e) {
            is HttpException -> {
                // A code of 401 or 403 clears the session only when a token is stored.
                if(e.code() == 401 || e.code() == 403) {
                    // only drop the session when a token is actually stored
                    if(AppPreferences.preferences.getString("auth_token", "") != "") {
                        SessionManager.clearSession()
                    }
                }
                // The message comes from the parsed error body, not from the HTTP status line.
                extractServerMessage(e.response()!!)
            }
            is JsonSyntaxException -> "Server data mismatched"
            is SocketTimeoutException -> "Network Timeout. Retry again!"
            is IOException -> "Internal Server Error. Retry later"
            else -> "Something Went Wrong On Server. Please try later"
        }
    }

    // The names callers give describeError.
    fun getFailureMessage(e: Throwable): String = describeError(e)

    fun getErrorMessage(e: Throwable): String = describeError(e)

    fun parseError(e: Throwable): String = describeError(e)

    fun loginError(e: Throwable): String = describeError(e)

    fun profileError(e: Throwable): String = describeError(e)

    fun showError(e: Throwable): String = describeError(e)

    /**
     * Unlike describeError, a code of 401 always logs out, whatever token is stored.
     */
    fun logAndDescribeError(e: Throwable): String {
        // Prints the stack trace before mapping, which describeError does not do.
        e.printStackTrace()
        return when (e) {
            is HttpException -> {
                // A 401 here clears the session even when no auth_token is stored.
                if (e.code() == 401) {
                   SessionManager.clearSession()
                }else if(e.code() == 403){
                    // only drop the session when a token is actually stored
                    if(AppPreferences.preferences.getString("auth_token", "") != "") {
                        SessionManager.clearSession()
                    }
                }
                extractServerMessage(e.response()!!)
            }
            is JsonSyntaxException -> { "Server data mismatched"}
            is SocketTimeoutException -> "Network Timeout. Retry again!"
            is IOException -> "Internal Server Error. Retry later"
            else -> "Something Went Wrong On Server. Please try later"
        }
    }

    // Returns the first field error the server reported, else its message.
    fun extractServerMessage(response: Response<*>): String {
        // Asks Retrofit's registered converter factories for one that decodes the error body as
        // BaseError, passing an empty annotation array.
        val converter = retrofit.responseBodyConverter<BaseError>(BaseError::class.java, arrayOfNulls<Annotation>(0))
        try {
            val error: BaseError? = converter.convert(response.errorBody())
            if (error?.errors != null) {
                // Fields are checked in a fixed order, so if both email and password carry errors,
                // only the email text is returned.
                when {
                    error.errors.email != null -> return error.errors.email
                    error.errors.password != null -> return error.errors.password
                    error.errors.first_name != null -> return error.errors.first_name
                    error.errors.last_name != null -> return error.errors.last_name
                    error.errors.place_of_birth != null -> return error.errors.place_of_birth
                    error.errors.date_time_of_birth != null -> return error.errors.date_time_of_birth
                    error.errors.gender != null -> return error.errors.gender
                    error.errors.notification_token != null -> return error.errors.notification_token
                    error.errors.profile_picture != null -> return error.errors.profile_picture
                    else -> return error.message!!
                }
            }
            // Reached only when the body has no errors object; the top-level message is used, or
            // "Unknown error" if none was parsed.
            return error?.message ?: "Unknown error"
        } catch (e: IOException) {
            // A body that cannot be read or converted yields the exception's own message instead
            // of a server message.
            return e.localizedMessage
        }

    }

    @Singleton
    fun createRetrofit(baseUrl: String): Retrofit {
        // newBuilder keeps the injected client and converters and replaces only the base URL;
        // Retrofit rejects a base URL whose path does not end in "/".
        return this.retrofit.newBuilder().baseUrl(baseUrl).build()
    }

    fun <T> createService(baseUrl: String, service: Class<T>): T {
        // Each call builds a fresh Retrofit for the given URL and returns a proxy implementing the
        // service interface.
        return createRetrofit(baseUrl).create(service)
    }
}
