/*
 * Lets a Dagger component inject dependencies into a SubscribedInfoActivity.
 */
package com.ralberia.app.ui.profile;

public interface SubscribedInfoActivity_GeneratedInjector {
  void injectSubscribedInfoActivity(SubscribedInfoActivity subscribedInfoActivity);
}
