/*
 * Holds one SessionListener and forwards session clearing and blocked-user events to it; call
 * instance before either method.
 */
package com.ralberia.app.base.session

import com.ralberia.base.session.SessionListener

object SessionManager {

    private lateinit var listener: SessionListener

    fun instance(listener: SessionListener) {
        this.listener = listener
    }

    fun clearSession() {
        listener.invalidate()
    }

    fun userBlocked() {
        listener.blocked()
    }
}
