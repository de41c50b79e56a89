/*
 * Two screen outcomes for the about screen, each holding a mutable message.
 */
package com.ralberia.app.ui.about

sealed class AboutState {
    data class Error(var message:String):AboutState()
    data class Success(var message:String):AboutState()
}
