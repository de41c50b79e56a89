/*
 * Declares the method a component implements to inject BirthdayPujaActivity's members.
 */
package com.ralberia.app.ui.birthdayPuja;

public interface BirthdayPujaActivity_GeneratedInjector {
  void injectBirthdayPujaActivity(BirthdayPujaActivity birthdayPujaActivity);
}
