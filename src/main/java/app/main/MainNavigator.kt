package app.main

import com.ralberia.app.model.QuoteModel

/**
 * The older home (ui/home/MainScreen): shows the daily quote, or a failure as a toast.
 */
interface MainNavigator {
    fun showQuote(model: QuoteModel)
    fun showToast(msg: String)
}
