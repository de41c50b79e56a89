/*
 * Builds WeeklyHoroscopeViewModel objects for Dagger. The factory keeps two providers, and each
 * get call takes one repository from each and passes both to the view model constructor through
 * newInstance.
 */
package com.ralberia.app.ui.horoscope;

import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyHoroscopeViewModel_Factory implements Factory<WeeklyHoroscopeViewModel> {
  private final Provider<HoroscopeRepository> repositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public WeeklyHoroscopeViewModel_Factory(Provider<HoroscopeRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public WeeklyHoroscopeViewModel get() {
    // Both providers are asked again on every call, so whether the repositories are shared or new
    // depends on how those providers are scoped. The argument order must match the constructor.
    return newInstance(repositoryProvider.get(), feedbackRepositoryProvider.get());
  }

  public static WeeklyHoroscopeViewModel_Factory create(
      Provider<HoroscopeRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new WeeklyHoroscopeViewModel_Factory(repositoryProvider, feedbackRepositoryProvider);
  }

  /**
   * Static so that other Dagger code can build the view model from repositories it already holds,
   * without going through providers.
   */
  public static WeeklyHoroscopeViewModel newInstance(HoroscopeRepository repository,
      FeedbackRepository feedbackRepository) {
    return new WeeklyHoroscopeViewModel(repository, feedbackRepository);
  }
}
