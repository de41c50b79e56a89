/*
 * Builds QueryViewModel instances for Dagger from three repository providers kept in final fields.
 * get() draws one value from each provider and hands the three to newInstance, which runs the
 * constructor. create is a static route to the same constructor, and newInstance can be called on
 * its own when the repositories are already at hand.
 */
package com.ralberia.app.ui.dashboard.fragments;

import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.QueryRepository;
import com.ralberia.app.data.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryViewModel_Factory implements Factory<QueryViewModel> {
  private final Provider<QueryRepository> repositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public QueryViewModel_Factory(Provider<QueryRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public QueryViewModel get() {
    // Providers are asked in constructor argument order; every get() call makes a fresh
    // QueryViewModel, while whether the repositories are shared between calls is up to each
    // provider's scope.
    return newInstance(repositoryProvider.get(), feedbackRepositoryProvider.get(), splashRepositoryProvider.get());
  }

  public static QueryViewModel_Factory create(Provider<QueryRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new QueryViewModel_Factory(repositoryProvider, feedbackRepositoryProvider, splashRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so the caller owns where the three repositories come from.
   */
  public static QueryViewModel newInstance(QueryRepository repository,
      FeedbackRepository feedbackRepository, SplashRepository splashRepository) {
    return new QueryViewModel(repository, feedbackRepository, splashRepository);
  }
}
