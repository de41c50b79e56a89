/*
 * Lets a Dagger component inject dependencies into a BirthTimeRectificationActivity.
 */
package com.ralberia.app.ui.offers;

public interface BirthTimeRectificationActivity_GeneratedInjector {
  void injectBirthTimeRectificationActivity(
      BirthTimeRectificationActivity birthTimeRectificationActivity);
}
