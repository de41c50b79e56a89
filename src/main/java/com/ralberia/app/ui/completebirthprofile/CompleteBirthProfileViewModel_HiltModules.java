/*
 * Registers CompleteBirthProfileViewModel for Hilt's view model lookup through two Dagger modules.
 * BindsModule places it in a ViewModel map under its fully qualified class name, and KeyModule
 * contributes the identical name to a string set, so the map entry and the set entry match.
 */
package com.ralberia.app.ui.completebirthprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompleteBirthProfileViewModel_HiltModules {
  private CompleteBirthProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileViewModel")
    public abstract ViewModel binds(CompleteBirthProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileViewModel";
    }
  }
}
