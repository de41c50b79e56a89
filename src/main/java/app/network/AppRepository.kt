/*
 * Runs each AppWebService call as an RxJava pipeline and reports the outcome to a ResultCallback.
 * Every public method builds a new BaseRepository, gets a service for a base URL from
 * createService, and runs the call on the io scheduler. Results arrive on the Android main thread,
 * so listener callbacks always run there. The caller gets a Disposable back and must keep it to
 * cancel a request that is still pending. The companion helpers turn each outcome into exactly one
 * callback. Signup, feedback, delete and rate send the fixed string "Success"; the others send the
 * parsed response object, and every failure forwards its Throwable unchanged.
 */
package app.network

import app.network2.BaseRepository
import app.network2.ResultCallback
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.CountryData
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.GetWeeklyHoroscopeResponse
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.MessageResponse
import com.ralberia.app.model.PendingBirthdayPujaModel
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QuoteModel
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.model.SignupRequest
import com.ralberia.app.repository.AppWebService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AppRepository : BaseRepository() {

    companion object {

        private var instance: AppRepository? = null

        /**
         * Creates the repository on first use and returns the same stored instance after that. The
         * methods below build their services per call, so the shared instance carries no request
         * state.
         */
        fun getInstance(): AppRepository {
            if (instance == null)
                synchronized(this) {
                    instance = AppRepository()
                }

            return instance!!
        }

        /**
         * Ignores the signup response body; the listener always receives the literal "Success", so
         * onSuccess handlers for signup must not cast it to a model type.
         */
        private fun onSignupSuccess(listener: ResultCallback) {
            listener.onSuccess("Success")
        }

        private fun onSignupFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onFeedbackSuccess(listener: ResultCallback) {
            listener.onSuccess("Success")
        }

        private fun onFeedbackFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        /**
         * Passes the QueryDetail through as is, so the listener must cast the Any-typed success
         * value back to QueryDetail.
         */
        private fun onAskQuerySuccess(listener: ResultCallback, response: QueryDetail) {
            listener.onSuccess(response)
        }

        private fun onAskQueryFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onAskCreditSuccess(listener: ResultCallback, response: QueryDetail) {
            listener.onSuccess(response)
        }

        private fun onAskCreditFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onDoBirthdayPujaSuccess(listener: ResultCallback, response: BaseResponse) {
            listener.onSuccess(response)
        }

        private fun onDoBirthdayPujaFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onDeleteQuerySuccess(listener: ResultCallback) {
            listener.onSuccess("Success")
        }

        private fun onDeleteQueryFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        /**
         * Hands over whatever CountryData the service parsed; nothing here checks its fields.
         */
        private fun onCountrySuccess(listener: ResultCallback, response: CountryData) {
            listener.onSuccess(response)
        }

        private fun onCountryFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onMessagesSuccess(listener: ResultCallback, response: MessageResponse) {
            listener.onSuccess(response)
        }

        private fun onMessagesFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onProfileSuccess(listener: ResultCallback, response: ProfileData) {
            listener.onSuccess(response)
        }

        private fun onProfileFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onPujaDetailsSuccess(listener: ResultCallback, response: PendingBirthdayPujaModel) {
            listener.onSuccess(response)
        }

        private fun onPujaDetailsFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onQueriesSuccess(listener: ResultCallback, response: GetQueriesResponse) {
            listener.onSuccess(response)
        }

        private fun onQueriesFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        /**
         * The success and failure helpers from here down follow the same pattern: the parsed
         * object goes to onSuccess and the Throwable goes to onFailure.
         */
        private fun onTodaysQuoteSuccess(listener: ResultCallback, response: QuoteModel) {
            listener.onSuccess(response)
        }

        private fun onTodaysQuoteFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onWeeklyHoroscopeSuccess(listener: ResultCallback, response: GetWeeklyHoroscopeResponse) {
            listener.onSuccess(response)
        }

        private fun onWeeklyHoroscopeFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        private fun onLoginSuccess(listener: ResultCallback, response: LogInResponse) {
            listener.onSuccess(response)
        }

        private fun onLoginFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }

        /**
         * Like signup, a successful rating reports "Success" rather than the server's reply.
         */
        private fun onRateSuccess(listener: ResultCallback) {
            listener.onSuccess("Success")
        }

        private fun onRateFail(listener: ResultCallback, throwable: Throwable) {
            listener.onFailure(throwable)
        }
    }

    /**
     * Posts the feedback request body; a successful emission is reported as "Success" whatever it
     * contains.
     */
    fun sendFeedback2(listener: ResultCallback, feedbackRequest: FeedbackRequest): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .sendFeedback(feedbackRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onFeedbackSuccess(listener)
                },
                {
                    // Any error in the chain, including one from service creation, reaches the
                    // listener through onFailure.
                    onFeedbackFail(listener, it)
                })
    }

    /**
     * Sends the AskQuery and delivers the returned QueryDetail to the listener.
     */
    fun askQuestion(listener: ResultCallback, askWithQuery: AskQuery): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .askQuery(askWithQuery)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onAskQuerySuccess(listener, it)
                },
                {
                    onAskQueryFail(listener, it)
                })
    }

    /**
     * Like askQuestion, but sends a credit-based request through askQueryWithCredit; the success
     * value is still a QueryDetail.
     */
    fun askWithCredit(listener: ResultCallback, askWithQueryCreditRequest: AskWithQueryCreditRequest): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .askQueryWithCredit(askWithQueryCreditRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onAskCreditSuccess(listener, it)
                },
                {
                    onAskCreditFail(listener, it)
                })
    }

    /**
     * Delivers the BaseResponse itself, not "Success", so callers can read what the server
     * returned.
     */
    fun doBirthdayPuja2(listener: ResultCallback,  request: DoBirthdayPujaRequest): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .doBirthdayPuja(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onDoBirthdayPujaSuccess(listener, it)
                },
                {
                    onDoBirthdayPujaFail(listener, it)
                })
    }

    /**
     * queryId is passed straight to deleteQuery; the listener receives "Success" and never sees
     * the deleted item.
     */
    fun deleteQuery2(listener: ResultCallback, queryId: Int): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .deleteQuery(queryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onDeleteQuerySuccess(listener)
                },
                {
                    onDeleteQueryFail(listener, it)
                })
    }

    /**
     * Uses its own base URL rather than the app API's, so this call goes to another host.
     */
    fun fetchCountry(listener: ResultCallback): Disposable {
        return BaseRepository()
            .createService("http://ip-api.com/", AppWebService::class.java)
            .getCountry()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCountrySuccess(listener, it)
                },
                {
                    onCountryFail(listener, it)
                })
    }

    /**
     * Takes no arguments; the listener receives the MessageResponse.
     */
    fun fetchMessages(listener: ResultCallback): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .getMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onMessagesSuccess(listener, it)
                },
                {
                    onMessagesFail(listener, it)
                })
    }

    /**
     * Requests the profile and delivers the ProfileData the service parsed.
     */
    fun fetchProfile(listener: ResultCallback): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .getProfileDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onProfileSuccess(listener, it)
                },
                {
                    onProfileFail(listener, it)
                })
    }

    /**
     * The success value is a PendingBirthdayPujaModel.
     */
    fun fetchPujaDetails(listener: ResultCallback): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .getPujaDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onPujaDetailsSuccess(listener, it)
                },
                {
                    onPujaDetailsFail(listener, it)
                })
    }

    /**
     * The page number goes unchanged to getQuery; this method does no paging arithmetic of its
     * own.
     */
    fun fetchQueries(listener: ResultCallback, page: Int): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .getQuery(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onQueriesSuccess(listener, it)
                },
                {
                    onQueriesFail(listener, it)
                })
    }

    /**
     * Delivers a QuoteModel on success.
     */
    fun fetchTodaysQuote(listener: ResultCallback): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .getTodaysQuote()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onTodaysQuoteSuccess(listener, it)
                },
                {
                    onTodaysQuoteFail(listener, it)
                })
    }

    /**
     * Uses a separate base URL of its own, so a failure here says nothing about the main API.
     */
    fun fetchWeeklyHoroscope(listener: ResultCallback): Disposable {
        return BaseRepository()
            .createService("https://weekly-forecast.example/", AppWebService::class.java)
            .getWeeklyHoroscope()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onWeeklyHoroscopeSuccess(listener, it)
                },
                {
                    onWeeklyHoroscopeFail(listener, it)
                })
    }

    /**
     * Delivers the LogInResponse itself; this method does not store any token from it.
     */
    fun login2(listener: ResultCallback, loginRequest: LogInRequest): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .login(loginRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onLoginSuccess(listener, it)
                },
                {
                    onLoginFail(listener, it)
                })
    }

    /**
     * request.id is sent twice, once as its own argument and once inside the body, so it must be
     * set before calling.
     */
    fun rateAnswer2(listener: ResultCallback, request: RateQueryRequest): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .rateAnswer(request.id, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onRateSuccess(listener)
                },
                {
                    onRateFail(listener, it)
                })
    }

    /**
     * Sends the SignupRequest; the listener gets "Success" on any successful emission.
     */
    fun signup2(listener: ResultCallback, registerRequest: SignupRequest): Disposable {
        return BaseRepository()
            .createService("https://api.horoscope-service.example/", AppWebService::class.java)
            .signup(registerRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSignupSuccess(listener)
                },
                {
                    onSignupFail(listener, it)
                })
    }
}
