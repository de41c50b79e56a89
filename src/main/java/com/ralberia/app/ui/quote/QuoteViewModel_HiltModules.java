/*
 * Registers QuoteViewModel with Hilt's ViewModel multibindings. KeyModule adds its class name to a
 * string key set, and BindsModule maps that same name to the injected instance, typed as
 * ViewModel.
 */
package com.ralberia.app.ui.quote;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuoteViewModel_HiltModules {
  private QuoteViewModel_HiltModules() {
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
      return "com.ralberia.app.ui.quote.QuoteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.quote.QuoteViewModel")
    public abstract ViewModel binds(QuoteViewModel vm);
  }
}
