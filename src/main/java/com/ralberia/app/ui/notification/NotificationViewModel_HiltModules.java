/*
 * Registers NotificationViewModel with Hilt's ViewModel multibindings in two modules. KeyModule
 * adds the class name to a set of string keys. BindsModule puts the injected instance into a map
 * of ViewModel under that same name.
 */
package com.ralberia.app.ui.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the @StringKey in BindsModule, so the key set and the map entry
      // line up.
      return "com.ralberia.app.ui.notification.NotificationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralberia.app.ui.notification.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }
}
