/*
 * Callback receiving a message id, the user's answer and any action URL.
 */
package com.ralberia.app.ui.splash

interface OnInAppRespondListener {
    fun onResponded(
        id: Int,
        action: String,
        action_url: String
    )
}
