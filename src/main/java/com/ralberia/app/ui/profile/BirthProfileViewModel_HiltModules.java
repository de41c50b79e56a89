/*
 * Registers BirthProfileViewModel with Hilt's ViewModel multibindings. KeyModule adds the class
 * name to a set of string keys, and BindsModule maps that same name to the injected instance,
 * typed as ViewModel.
 */
package com.ralberia.app.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BirthProfileViewModel_HiltModules {
  private BirthProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must be the same text as the @StringKey on binds below, because both entries refer to
      // one view model.
      return "com.ralberia.app.ui.profile.BirthProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.profile.BirthProfileViewModel")
    public abstract ViewModel binds(BirthProfileViewModel vm);
  }
}
