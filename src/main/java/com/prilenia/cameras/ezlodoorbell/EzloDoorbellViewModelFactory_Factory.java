/*
 * Builds EzloDoorbellViewModelFactory instances for Dagger, each wrapping the same view model
 * provider.
 */
package com.prilenia.cameras.ezlodoorbell;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EzloDoorbellViewModelFactory_Factory implements Factory<EzloDoorbellViewModelFactory> {
  private final Provider<EzloDoorbellViewModel> viewModelProvider;

  public EzloDoorbellViewModelFactory_Factory(Provider<EzloDoorbellViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Passes the provider itself, not a view model, so no view model is built while the factory is
   * made.
   */
  @Override
  public EzloDoorbellViewModelFactory get() {
    return newInstance(viewModelProvider);
  }

  public static EzloDoorbellViewModelFactory_Factory create(
      Provider<EzloDoorbellViewModel> viewModelProvider) {
    return new EzloDoorbellViewModelFactory_Factory(viewModelProvider);
  }

  /**
   * Static route for callers that already hold a provider.
   */
  public static EzloDoorbellViewModelFactory newInstance(
      Provider<EzloDoorbellViewModel> viewModelProvider) {
    return new EzloDoorbellViewModelFactory(viewModelProvider);
  }
}
