/*
 * Registers AboutViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * adds the view model to a ViewModel map under its fully qualified class name, and KeyModule adds
 * that same name to a set of strings.
 */
package com.ralberia.app.ui.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.about.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the BindsModule map key, so the set entry and the map entry
      // correspond.
      return "com.ralberia.app.ui.about.AboutViewModel";
    }
  }
}
