/*
 * Lists the outcomes a special-offer screen observes: success or failure for feedback and for
 * query feedback.
 */
package com.ralberia.app.ui.specialoffer

sealed class SpecialOfferState {
    object Success:SpecialOfferState()
    data class Error(val message:String):SpecialOfferState()
    object QuerySuccess:SpecialOfferState()
    data class QueryError(val message:String):SpecialOfferState()
}
