/*
 * Builds SpecialOfferViewModel instances for Dagger from a single FeedbackRepository provider. The
 * provider is stored once, and each get resolves it and passes the result to newInstance.
 */
package com.ralberia.app.ui.specialoffer;

import com.ralberia.app.data.repository.FeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialOfferViewModel_Factory implements Factory<SpecialOfferViewModel> {
  private final Provider<FeedbackRepository> repositoryProvider;

  public SpecialOfferViewModel_Factory(Provider<FeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpecialOfferViewModel get() {
    // The provider is asked again on every call, so the repository's scope decides whether view
    // models share it.
    return newInstance(repositoryProvider.get());
  }

  public static SpecialOfferViewModel_Factory create(
      Provider<FeedbackRepository> repositoryProvider) {
    return new SpecialOfferViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static SpecialOfferViewModel newInstance(FeedbackRepository repository) {
    return new SpecialOfferViewModel(repository);
  }
}
