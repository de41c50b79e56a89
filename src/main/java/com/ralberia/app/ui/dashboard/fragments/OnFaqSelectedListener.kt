/*
 * Callback pair that hands a query string on, either submitted or picked from an FAQ.
 */
package com.ralberia.app.ui.dashboard.fragments

interface OnFaqSelectedListener {
    fun submitQuery(query: String)
    fun onFaqSelected(query: String)
}
