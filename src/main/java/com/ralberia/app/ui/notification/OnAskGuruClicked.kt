/*
 * Callback that NotificationAdapter fires when a row's ask-guru button is tapped.
 */
package com.ralberia.app.ui.notification

interface OnAskGuruClicked{
    fun onClicked()
}
