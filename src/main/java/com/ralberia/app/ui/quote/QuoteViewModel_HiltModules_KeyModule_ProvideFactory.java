/*
 * Exposes QuoteViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. It hands out
 * one shared instance and null-checks each returned key.
 */
package com.ralberia.app.ui.quote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single cached instance from InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(QuoteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create call, which makes creation lazy and one-time.
     */
    private static final QuoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
