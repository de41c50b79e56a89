/*
 * Exposes BirthProfileViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. One
 * shared instance is handed out, and the result is null-checked on every call.
 */
package com.ralberia.app.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BirthProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held in InstanceHolder instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(BirthProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class the first time create reads INSTANCE, so the instance
     * is created lazily and only once.
     */
    private static final BirthProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BirthProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
