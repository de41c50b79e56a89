/*
 * Declares the method a component implements to inject CompleteBirthProfileActivity's members.
 */
package com.ralberia.app.ui.completebirthprofile;

public interface CompleteBirthProfileActivity_GeneratedInjector {
  void injectCompleteBirthProfileActivity(CompleteBirthProfileActivity completeBirthProfileActivity);
}
