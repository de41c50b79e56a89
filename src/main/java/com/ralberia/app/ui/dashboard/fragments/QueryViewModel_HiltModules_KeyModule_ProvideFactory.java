/*
 * Exposes QueryViewModel_HiltModules.KeyModule.provide as a stateless Factory of String, handed
 * out as one lazily created shared instance.
 */
package com.ralberia.app.ui.dashboard.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QueryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QueryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(QueryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so INSTANCE is built once and class
   * loading keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final QueryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QueryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
