/*
 * Lists the loading, success and failure states the quote screen renders.
 */
package com.ralberia.app.ui.quote

import com.ralberia.app.model.QuoteModel

sealed class QuoteState {
	object LoadingQuote : QuoteState()
	data class Success(val userModel: QuoteModel) : QuoteState()
	data class Error(val message: String) : QuoteState()
}
