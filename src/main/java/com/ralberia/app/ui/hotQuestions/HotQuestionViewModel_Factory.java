/*
 * Builds HotQuestionViewModel objects for Dagger from four repository providers. Each get call
 * resolves the providers in constructor order (hot question, query, splash, feedback) and passes
 * the results to newInstance. Here feedback comes last, whereas the daily horoscope factory puts
 * it second.
 */
package com.ralberia.app.ui.hotQuestions;

import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.HotQuestionRepository;
import com.ralberia.app.data.repository.QueryRepository;
import com.ralberia.app.data.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotQuestionViewModel_Factory implements Factory<HotQuestionViewModel> {
  private final Provider<HotQuestionRepository> hotQuestionrepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public HotQuestionViewModel_Factory(
      Provider<HotQuestionRepository> hotQuestionrepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.hotQuestionrepositoryProvider = hotQuestionrepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public HotQuestionViewModel get() {
    // Every call asks each provider again, so reuse of repositories across view models depends
    // only on the providers' scopes. The four types are all distinct, so the argument order has to
    // follow the constructor: hot question, query, splash, feedback.
    return newInstance(hotQuestionrepositoryProvider.get(), queryRepositoryProvider.get(), splashRepositoryProvider.get(), feedbackRepositoryProvider.get());
  }

  /**
   * Static creation point used by Dagger wiring. It stores the four providers unchanged and does
   * not resolve any of them until get is called.
   */
  public static HotQuestionViewModel_Factory create(
      Provider<HotQuestionRepository> hotQuestionrepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new HotQuestionViewModel_Factory(hotQuestionrepositoryProvider, queryRepositoryProvider, splashRepositoryProvider, feedbackRepositoryProvider);
  }

  /**
   * Builds the view model straight from repositories that are already resolved. The parameter
   * order (hot question, query, splash, feedback) differs from the daily horoscope variant, so
   * take care when copying call sites.
   */
  public static HotQuestionViewModel newInstance(HotQuestionRepository hotQuestionrepository,
      QueryRepository queryRepository, SplashRepository splashRepository,
      FeedbackRepository feedbackRepository) {
    return new HotQuestionViewModel(hotQuestionrepository, queryRepository, splashRepository, feedbackRepository);
  }
}
