/*
 * Registers BirthdayPujaViewModel for Hilt's view model lookup. BindsModule binds it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same name
 * to a string set, so the two entries refer to one view model.
 */
package com.ralberia.app.ui.birthdayPuja;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BirthdayPujaViewModel_HiltModules {
  private BirthdayPujaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.birthdayPuja.BirthdayPujaViewModel")
    public abstract ViewModel binds(BirthdayPujaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralberia.app.ui.birthdayPuja.BirthdayPujaViewModel";
    }
  }
}
