/*
 * UI states for the notification screen: loading, a loaded MessageResponse, or an error message.
 */
package com.ralberia.app.ui.notification

import com.ralberia.app.model.MessageResponse

sealed class NotificationState{

    object LoadingNotification: NotificationState()

    data class Success(val userModel: MessageResponse):NotificationState()

    data class Error(val message: String):NotificationState()

}
