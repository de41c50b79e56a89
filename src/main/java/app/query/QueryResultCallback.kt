package app.query

import com.android.billingclient.api.Purchase
import com.ralberia.app.model.QueryDetail

/**
 * What QueryViewModel reports to the ask-guru page (QueryFragment): failures as text, a paid or
 * credit query placed, a rating or a delete done.
 */
interface QueryResultCallback {
    fun onError(message: String)
    fun onFailure(message: String)
    fun onPurchaseVerified(purchase: Purchase)
    fun onPurchaseError(message: String)
    fun onCreditPurchased()
    fun onQueryRated(query: QueryDetail, position: Int)
    fun onQueryDeleted(position: Int)
}
