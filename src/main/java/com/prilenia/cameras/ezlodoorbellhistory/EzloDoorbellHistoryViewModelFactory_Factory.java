/*
 * Supplies EzloDoorbellHistoryViewModelFactory objects for Dagger and builds a new one on each
 * get() around the same stored view model provider.
 */
package com.prilenia.cameras.ezlodoorbellhistory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EzloDoorbellHistoryViewModelFactory_Factory implements Factory<EzloDoorbellHistoryViewModelFactory> {
  private final Provider<EzloDoorbellHistoryViewModel> viewModelProvider;

  public EzloDoorbellHistoryViewModelFactory_Factory(
      Provider<EzloDoorbellHistoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EzloDoorbellHistoryViewModelFactory get() {
    // Hands over the provider, not a resolved view model, so building the factory never creates a
    // view model; the factory chooses when to ask for one.
    return newInstance(viewModelProvider);
  }

  public static EzloDoorbellHistoryViewModelFactory_Factory create(
      Provider<EzloDoorbellHistoryViewModel> viewModelProvider) {
    return new EzloDoorbellHistoryViewModelFactory_Factory(viewModelProvider);
  }

  public static EzloDoorbellHistoryViewModelFactory newInstance(
      Provider<EzloDoorbellHistoryViewModel> viewModelProvider) {
    return new EzloDoorbellHistoryViewModelFactory(viewModelProvider);
  }
}
