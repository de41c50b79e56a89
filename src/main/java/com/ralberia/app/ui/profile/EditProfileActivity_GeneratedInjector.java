/*
 * Lets a Dagger component inject dependencies into an EditProfileActivity.
 */
package com.ralberia.app.ui.profile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
