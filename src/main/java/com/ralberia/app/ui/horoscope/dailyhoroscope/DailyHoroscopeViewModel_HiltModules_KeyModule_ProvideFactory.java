/*
 * Supplies the DailyHoroscopeViewModel key string as a Dagger Factory. One lazily created holder
 * instance is returned by every create call, and get simply delegates to provide.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyHoroscopeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyHoroscopeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, since Dagger rejects null results from provides
    // methods.
    return Preconditions.checkNotNullFromProvides(DailyHoroscopeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DailyHoroscopeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyHoroscopeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
