/*
 * Builds SubscriptionViewModel instances for Dagger from the same three repository types that the
 * query view model takes. get() draws one value from each stored provider and passes them on to
 * newInstance, which invokes the constructor. create gives a static way to build the factory, and
 * newInstance serves callers that already hold the repositories.
 */
package com.ralberia.app.ui.dashboard.fragments;

import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.QueryRepository;
import com.ralberia.app.data.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<QueryRepository> repositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public SubscriptionViewModel_Factory(Provider<QueryRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Each call asks the providers in argument order and returns a new SubscriptionViewModel;
    // sharing of the repositories across calls depends on the providers' scopes.
    return newInstance(repositoryProvider.get(), feedbackRepositoryProvider.get(), splashRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(Provider<QueryRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider, feedbackRepositoryProvider, splashRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the caller decides where each repository instance comes from.
   */
  public static SubscriptionViewModel newInstance(QueryRepository repository,
      FeedbackRepository feedbackRepository, SplashRepository splashRepository) {
    return new SubscriptionViewModel(repository, feedbackRepository, splashRepository);
  }
}
