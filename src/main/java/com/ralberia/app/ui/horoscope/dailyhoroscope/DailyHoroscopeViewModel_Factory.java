/*
 * Builds DailyHoroscopeViewModel objects for Dagger from four repository providers. Each get call
 * resolves every provider once, in the order daily horoscope, feedback, query, splash, and hands
 * the results to newInstance, which calls the constructor directly.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope;

import com.ralberia.app.data.repository.DailyHoroscopeRepository;
import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.QueryRepository;
import com.ralberia.app.data.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyHoroscopeViewModel_Factory implements Factory<DailyHoroscopeViewModel> {
  private final Provider<DailyHoroscopeRepository> repositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public DailyHoroscopeViewModel_Factory(
      Provider<DailyHoroscopeRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public DailyHoroscopeViewModel get() {
    // Providers are resolved at every call, so two view models can receive the same or different
    // repository objects depending on how each provider is scoped. Swapping two arguments of the
    // same type would not compile, but all four types differ, so the order here must follow the
    // constructor exactly.
    return newInstance(repositoryProvider.get(), feedbackRepositoryProvider.get(), queryRepositoryProvider.get(), splashRepositoryProvider.get());
  }

  /**
   * Static entry point that Dagger wiring uses to get a factory; it only stores the providers and
   * resolves none of them yet.
   */
  public static DailyHoroscopeViewModel_Factory create(
      Provider<DailyHoroscopeRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new DailyHoroscopeViewModel_Factory(repositoryProvider, feedbackRepositoryProvider, queryRepositoryProvider, splashRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four repositories build the view model without providers.
   * The parameter order is repository, feedback, query, splash.
   */
  public static DailyHoroscopeViewModel newInstance(DailyHoroscopeRepository repository,
      FeedbackRepository feedbackRepository, QueryRepository queryRepository,
      SplashRepository splashRepository) {
    return new DailyHoroscopeViewModel(repository, feedbackRepository, queryRepository, splashRepository);
  }
}
