/*
 * Declares one method that supplies dependencies into a given QueryInfoGoldActivity instance.
 */
package com.ralberia.app.ui.dashboard.fragments;

public interface QueryInfoGoldActivity_GeneratedInjector {
  void injectQueryInfoGoldActivity(QueryInfoGoldActivity queryInfoGoldActivity);
}
