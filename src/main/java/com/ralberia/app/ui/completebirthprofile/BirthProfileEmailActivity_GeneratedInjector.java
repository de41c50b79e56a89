/*
 * Declares the method a component implements to inject BirthProfileEmailActivity's members.
 */
package com.ralberia.app.ui.completebirthprofile;

public interface BirthProfileEmailActivity_GeneratedInjector {
  void injectBirthProfileEmailActivity(BirthProfileEmailActivity birthProfileEmailActivity);
}
