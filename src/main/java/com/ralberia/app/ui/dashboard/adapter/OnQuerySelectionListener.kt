/*
 * Callbacks for query actions (resend, delete, rate) and for connect and notification prompt
 * choices; query callbacks also carry the list position.
 */
package com.ralberia.app.ui.dashboard.adapter

import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest

interface OnQuerySelectionListener {
    fun onQueryResend(query: QueryDetail,position:Int)
    fun onDeleteQuery(queryId: Int,position:Int)
    fun rateQuery(request: RateQueryRequest,queryDetail: QueryDetail,position:Int)
    fun onConnectCLicked()
    fun onConnectLaterClicked()
    fun onNotificationEnableClicked()
    fun onNotificationEnableLaterClicked()
    fun onResendQuery(query: QueryDetail,position:Int)
}
