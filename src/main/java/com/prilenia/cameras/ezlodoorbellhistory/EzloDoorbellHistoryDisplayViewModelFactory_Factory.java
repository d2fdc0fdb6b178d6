/*
 * Supplies EzloDoorbellHistoryDisplayViewModelFactory objects for Dagger and builds a new one on
 * each get().
 */
package com.prilenia.cameras.ezlodoorbellhistory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EzloDoorbellHistoryDisplayViewModelFactory_Factory implements Factory<EzloDoorbellHistoryDisplayViewModelFactory> {
  private final Provider<EzloDoorbellHistoryDisplayViewModel> viewModelProvider;

  public EzloDoorbellHistoryDisplayViewModelFactory_Factory(
      Provider<EzloDoorbellHistoryDisplayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EzloDoorbellHistoryDisplayViewModelFactory get() {
    // Passes the provider itself rather than a view model, so no view model is resolved here; the
    // receiving factory decides when, and how often, to call get() on it.
    return newInstance(viewModelProvider);
  }

  public static EzloDoorbellHistoryDisplayViewModelFactory_Factory create(
      Provider<EzloDoorbellHistoryDisplayViewModel> viewModelProvider) {
    return new EzloDoorbellHistoryDisplayViewModelFactory_Factory(viewModelProvider);
  }

  public static EzloDoorbellHistoryDisplayViewModelFactory newInstance(
      Provider<EzloDoorbellHistoryDisplayViewModel> viewModelProvider) {
    return new EzloDoorbellHistoryDisplayViewModelFactory(viewModelProvider);
  }
}
