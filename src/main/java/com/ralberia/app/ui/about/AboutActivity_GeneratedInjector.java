/*
 * Declares the method a component implements to inject AboutActivity's members.
 */
package com.ralberia.app.ui.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
