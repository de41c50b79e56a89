/*
 * Lets a Dagger component inject dependencies into an OffersActivity.
 */
package com.ralberia.app.ui.offers;

public interface OffersActivity_GeneratedInjector {
  void injectOffersActivity(OffersActivity offersActivity);
}
