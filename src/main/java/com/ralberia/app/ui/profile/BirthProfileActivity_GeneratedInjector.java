/*
 * Lets a Dagger component inject dependencies into a BirthProfileActivity.
 */
package com.ralberia.app.ui.profile;

public interface BirthProfileActivity_GeneratedInjector {
  void injectBirthProfileActivity(BirthProfileActivity birthProfileActivity);
}
