/*
 * Lets a Dagger component inject dependencies into a NavagrahaPujaActivity.
 */
package com.ralberia.app.ui.offers;

public interface NavagrahaPujaActivity_GeneratedInjector {
  void injectNavagrahaPujaActivity(NavagrahaPujaActivity navagrahaPujaActivity);
}
