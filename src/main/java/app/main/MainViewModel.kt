/*
 * Fetches today's quote through AppRepository and passes the result, or text describing the error,
 * to the navigator. The request's disposable lives in the base class's compositeDisposable, and
 * the navigator must be set before the result arrives.
 */
package app.main

import app.network.AppRepository
import app.network2.ResultCallback
import com.ralberia.app.model.QuoteModel
import com.ralberia.base.base.BaseViewModel

/**
 * The older home's view model: loads today's quote (GET daily-quote) for the navigator.
 */
class MainViewModel : BaseViewModel<MainNavigator>() {

    private val repository = AppRepository.getInstance()

    fun loadQuote() {
        compositeDisposable.add(repository.fetchTodaysQuote(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                // The success value is cast to QuoteModel, so any other type throws here.
                navigator.showQuote(successData as QuoteModel)
            }

            override fun onFailure(failData: Throwable) {
                navigator.showToast(repository.describeError(failData))
            }
        }))
    }
}
