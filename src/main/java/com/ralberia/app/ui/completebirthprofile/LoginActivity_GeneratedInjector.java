/*
 * Declares the method a component implements to inject LoginActivity's members.
 */
package com.ralberia.app.ui.completebirthprofile;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
