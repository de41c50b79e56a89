/*
 * Declares the member-injection call that fills a WeeklyHoroscopeActivity's injected fields.
 */
package com.ralberia.app.ui.horoscope;

public interface WeeklyHoroscopeActivity_GeneratedInjector {
  void injectWeeklyHoroscopeActivity(WeeklyHoroscopeActivity weeklyHoroscopeActivity);
}
