/*
 * Lets a Dagger component inject dependencies into a LuckyGemstoneActivity.
 */
package com.ralberia.app.ui.luckyGemstone;

public interface LuckyGemstoneActivity_GeneratedInjector {
  void injectLuckyGemstoneActivity(LuckyGemstoneActivity luckyGemstoneActivity);
}
