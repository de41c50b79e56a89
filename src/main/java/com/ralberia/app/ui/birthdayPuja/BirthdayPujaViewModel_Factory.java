/*
 * Builds BirthdayPujaViewModel instances for Dagger from three repository providers. The
 * constructor and create() only store the providers and resolve nothing. Each get() fetches one
 * value from every provider and passes them to newInstance, so every call yields a new view model.
 * Whether the repositories are shared between view models depends on how their providers are
 * scoped, not on this factory.
 */
package com.ralberia.app.ui.birthdayPuja;

import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.ProfileRepository;
import com.ralberia.app.data.repository.QueryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdayPujaViewModel_Factory implements Factory<BirthdayPujaViewModel> {
  /**
   * This ProfileRepository becomes the view model's first constructor argument, which is named
   * repository.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  public BirthdayPujaViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
  }

  @Override
  public BirthdayPujaViewModel get() {
    // Arguments are fetched and passed in constructor order: profile, then feedback, then query
    // repository.
    return newInstance(repositoryProvider.get(), feedbackRepositoryProvider.get(), queryRepositoryProvider.get());
  }

  public static BirthdayPujaViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider) {
    return new BirthdayPujaViewModel_Factory(repositoryProvider, feedbackRepositoryProvider, queryRepositoryProvider);
  }

  public static BirthdayPujaViewModel newInstance(ProfileRepository repository,
      FeedbackRepository feedbackRepository, QueryRepository queryRepository) {
    return new BirthdayPujaViewModel(repository, feedbackRepository, queryRepository);
  }
}
