/*
 * Declares the member-injection call that fills a DailyHoroscopeActivity's injected fields.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope;

public interface DailyHoroscopeActivity_GeneratedInjector {
  void injectDailyHoroscopeActivity(DailyHoroscopeActivity dailyHoroscopeActivity);
}
