/*
 * Exposes the HotQuestionViewModel key string as a Dagger Factory. The holder class creates a
 * single instance on first use, and every create call returns that instance.
 */
package com.ralberia.app.ui.hotQuestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HotQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because Dagger does not allow null from provides
    // methods.
    return Preconditions.checkNotNullFromProvides(HotQuestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HotQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
