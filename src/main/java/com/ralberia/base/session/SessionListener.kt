/*
 * Declares three no-argument callbacks an implementer provides for session invalidate, blocked and
 * refresh events.
 */
package com.ralberia.base.session

interface SessionListener {
    fun invalidate()
    fun blocked()
    fun refresh()
}
