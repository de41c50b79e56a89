/*
 * Registers WeeklyHoroscopeViewModel with Hilt's view model lookup. BindsModule puts it into the
 * ViewModel map under its class-name key, and KeyModule adds that same name to a set of keys.
 */
package com.ralberia.app.ui.horoscope;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeeklyHoroscopeViewModel_HiltModules {
  private WeeklyHoroscopeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.horoscope.WeeklyHoroscopeViewModel")
    public abstract ViewModel binds(WeeklyHoroscopeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds above, character for character, so that the key set and
      // the binding map agree.
      return "com.ralberia.app.ui.horoscope.WeeklyHoroscopeViewModel";
    }
  }
}
