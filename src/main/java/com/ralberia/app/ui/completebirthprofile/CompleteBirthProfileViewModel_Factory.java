/*
 * Builds CompleteBirthProfileViewModel instances for Dagger from a LoginRepository provider and a
 * SplashRepository provider. The constructor and create() only store the providers. Each get()
 * fetches both repositories and hands them to newInstance in that order, so each call produces a
 * new view model.
 */
package com.ralberia.app.ui.completebirthprofile;

import com.ralberia.app.data.repository.LoginRepository;
import com.ralberia.app.data.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteBirthProfileViewModel_Factory implements Factory<CompleteBirthProfileViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public CompleteBirthProfileViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public CompleteBirthProfileViewModel get() {
    // Whether the two repositories are shared between view models depends on how the providers
    // passed in are scoped.
    return newInstance(repositoryProvider.get(), splashRepositoryProvider.get());
  }

  public static CompleteBirthProfileViewModel_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new CompleteBirthProfileViewModel_Factory(repositoryProvider, splashRepositoryProvider);
  }

  public static CompleteBirthProfileViewModel newInstance(LoginRepository repository,
      SplashRepository splashRepository) {
    return new CompleteBirthProfileViewModel(repository, splashRepository);
  }
}
