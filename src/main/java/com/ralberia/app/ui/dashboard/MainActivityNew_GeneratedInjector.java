/*
 * Declares one method that supplies dependencies into a given MainActivityNew instance.
 */
package com.ralberia.app.ui.dashboard;

public interface MainActivityNew_GeneratedInjector {
  void injectMainActivityNew(MainActivityNew mainActivityNew);
}
