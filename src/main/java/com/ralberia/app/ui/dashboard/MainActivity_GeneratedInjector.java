/*
 * Declares one method that supplies dependencies into a given MainActivity instance.
 */
package com.ralberia.app.ui.dashboard;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
