/*
 * Declares one method that supplies dependencies into a given SubscriptionInfoActivity instance.
 */
package com.ralberia.app.ui.dashboard;

public interface SubscriptionInfoActivity_GeneratedInjector {
  void injectSubscriptionInfoActivity(SubscriptionInfoActivity subscriptionInfoActivity);
}
