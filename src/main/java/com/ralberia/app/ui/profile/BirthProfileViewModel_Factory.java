/*
 * Builds BirthProfileViewModel instances for Dagger from six providers: five repositories and an
 * ApiService. The providers are stored once, through create or the constructor. Each call to get
 * resolves every provider and passes the results to newInstance, which calls the view model's
 * constructor. The parameter order is fixed across the constructor, create, get and newInstance,
 * so changing the view model's constructor means changing all four together.
 */
package com.ralberia.app.ui.profile;

import com.ralberia.app.data.api.ApiService;
import com.ralberia.app.data.repository.FeedbackRepository;
import com.ralberia.app.data.repository.LoginRepository;
import com.ralberia.app.data.repository.ProfileRepository;
import com.ralberia.app.data.repository.QueryRepository;
import com.ralberia.app.data.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthProfileViewModel_Factory implements Factory<BirthProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Supplies the LoginRepository, which newInstance passes as the view model's second argument
   * under the name repository.
   */
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<ApiService> apiserviceProvider;

  public BirthProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> repositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<ApiService> apiserviceProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.apiserviceProvider = apiserviceProvider;
  }

  @Override
  public BirthProfileViewModel get() {
    // Each call asks every provider again, so whether a repository is shared or new depends on how
    // that binding is scoped in the component. The arguments are read in the order the view
    // model's constructor declares them.
    return newInstance(profileRepositoryProvider.get(), repositoryProvider.get(), queryRepositoryProvider.get(), splashRepositoryProvider.get(), feedbackRepositoryProvider.get(), apiserviceProvider.get());
  }

  /**
   * Does the same as the public constructor and keeps no cache, so every call returns a separate
   * factory.
   */
  public static BirthProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> repositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<ApiService> apiserviceProvider) {
    return new BirthProfileViewModel_Factory(profileRepositoryProvider, repositoryProvider, queryRepositoryProvider, splashRepositoryProvider, feedbackRepositoryProvider, apiserviceProvider);
  }

  /**
   * Callers that already hold the six dependencies can use this directly and skip the providers.
   * It adds no checks of its own.
   */
  public static BirthProfileViewModel newInstance(ProfileRepository profileRepository,
      LoginRepository repository, QueryRepository queryRepository,
      SplashRepository splashRepository, FeedbackRepository feedbackRepository,
      ApiService apiservice) {
    return new BirthProfileViewModel(profileRepository, repository, queryRepository, splashRepository, feedbackRepository, apiservice);
  }
}
