/*
 * Supplies the CompleteBirthProfileViewModel key string from KeyModule.provide and throws through
 * checkNotNullFromProvides if it is null. The factory is stateless, so create() hands out one
 * shared instance.
 */
package com.ralberia.app.ui.completebirthprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteBirthProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompleteBirthProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CompleteBirthProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first runs, and JVM class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final CompleteBirthProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteBirthProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
