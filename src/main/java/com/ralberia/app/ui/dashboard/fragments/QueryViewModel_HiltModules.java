/*
 * Registers QueryViewModel with Dagger in two ways: KeyModule adds its fully qualified class name
 * to a multibound string set, and BindsModule maps that same name to the view model in a ViewModel
 * map.
 */
package com.ralberia.app.ui.dashboard.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QueryViewModel_HiltModules {
  private QueryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey value on binds below, or the set and the map name
      // different keys.
      return "com.ralberia.app.ui.dashboard.fragments.QueryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.dashboard.fragments.QueryViewModel")
    public abstract ViewModel binds(QueryViewModel vm);
  }
}
