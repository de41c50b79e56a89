/*
 * Exposes SpecialOfferViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. It
 * hands out one shared instance and null-checks every returned key.
 */
package com.ralberia.app.ui.specialoffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpecialOfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held in InstanceHolder rather than a new object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SpecialOfferViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This holder class is initialized on the first create call, so the instance is built lazily
     * and only once.
     */
    private static final SpecialOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialOfferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
