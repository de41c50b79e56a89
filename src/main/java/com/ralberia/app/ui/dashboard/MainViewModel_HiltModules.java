/*
 * Registers MainViewModel with Dagger twice: its fully qualified class name goes into a multibound
 * set of strings, and the view model itself into a multibound map of ViewModel keyed by that same
 * name.
 */
package com.ralberia.app.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string and the StringKey on binds are identical; editing one alone makes the set
      // entry and the map key disagree.
      return "com.ralberia.app.ui.dashboard.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.dashboard.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
