/*
 * Supplies the BirthdayPujaViewModel key string from KeyModule.provide and rejects a null result
 * through checkNotNullFromProvides. create() returns a single shared instance because the factory
 * has no state.
 */
package com.ralberia.app.ui.birthdayPuja;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdayPujaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BirthdayPujaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BirthdayPujaViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is not built until create() first touches this holder class, and class initialization
   * builds it once.
   */
  private static final class InstanceHolder {
    private static final BirthdayPujaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BirthdayPujaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
