/*
 * Declares the member-injection call that fills a TomorrowFragment's injected fields.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope.page;

public interface TomorrowFragment_GeneratedInjector {
  void injectTomorrowFragment(TomorrowFragment tomorrowFragment);
}
