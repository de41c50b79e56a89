/*
 * Builds FeedbackViewModel instances for Dagger from a feedback repository provider and a query
 * repository provider. get() draws one value from each and passes them to newInstance, which
 * invokes the constructor; create is the static way to build the factory.
 */
package com.ralberia.app.ui.feedback;

import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.QueryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackRepository> repositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackRepository> repositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Feedback repository first, then query repository, matching constructor order; each call
    // yields a new view model.
    return newInstance(repositoryProvider.get(), queryRepositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<FeedbackRepository> repositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider) {
    return new FeedbackViewModel_Factory(repositoryProvider, queryRepositoryProvider);
  }

  /**
   * Builds the view model directly from repositories the caller already holds, without touching
   * the providers.
   */
  public static FeedbackViewModel newInstance(FeedbackRepository repository,
      QueryRepository queryRepository) {
    return new FeedbackViewModel(repository, queryRepository);
  }
}
