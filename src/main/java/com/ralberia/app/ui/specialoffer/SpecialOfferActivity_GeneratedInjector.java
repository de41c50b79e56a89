/*
 * Lets a Dagger component inject dependencies into a SpecialOfferActivity.
 */
package com.ralberia.app.ui.specialoffer;

public interface SpecialOfferActivity_GeneratedInjector {
  void injectSpecialOfferActivity(SpecialOfferActivity specialOfferActivity);
}
