/*
 * Callbacks a host implements to continue a query or open the FAQ and profile screens.
 */
package com.ralberia.app.ui.dashboard.fragments

interface ShowIdeasWhattoAskListener{
    fun continueAskQuery(query: String,queryId : String)
    fun openFaqScreen(listener: OnFaqSelectedListener)
    fun openCompleteProfile(listener: OnFaqSelectedListener)
}
