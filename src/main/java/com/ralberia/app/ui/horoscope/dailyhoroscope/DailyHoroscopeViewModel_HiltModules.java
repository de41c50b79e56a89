/*
 * Registers DailyHoroscopeViewModel for Hilt's view model lookup. BindsModule maps the class-name
 * key to the ViewModel binding, and KeyModule contributes the same name to the key set.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyHoroscopeViewModel_HiltModules {
  private DailyHoroscopeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeViewModel")
    public abstract ViewModel binds(DailyHoroscopeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds exactly; otherwise the key set names a view model that
      // has no map entry.
      return "com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeViewModel";
    }
  }
}
