/*
 * Lets a Dagger component inject dependencies into a RomanceCompatibilityActivity.
 */
package com.ralberia.app.ui.romancecompatibility;

public interface RomanceCompatibilityActivity_GeneratedInjector {
  void injectRomanceCompatibilityActivity(
      RomanceCompatibilityActivity romanceCompatibilityActivity);
}
