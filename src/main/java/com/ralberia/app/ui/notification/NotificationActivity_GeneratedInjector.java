/*
 * Lets a Dagger component inject dependencies into a NotificationActivity.
 */
package com.ralberia.app.ui.notification;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
