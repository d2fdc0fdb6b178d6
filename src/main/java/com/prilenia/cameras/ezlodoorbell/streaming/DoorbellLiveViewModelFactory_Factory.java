/*
 * Builds DoorbellLiveViewModelFactory instances for Dagger around one DoorbellLiveViewModel
 * provider.
 */
package com.prilenia.cameras.ezlodoorbell.streaming;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorbellLiveViewModelFactory_Factory implements Factory<DoorbellLiveViewModelFactory> {
  private final Provider<DoorbellLiveViewModel> viewModelProvider;

  public DoorbellLiveViewModelFactory_Factory(Provider<DoorbellLiveViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Hands over the provider itself rather than calling get(), so building the factory builds no
   * view model.
   */
  @Override
  public DoorbellLiveViewModelFactory get() {
    return newInstance(viewModelProvider);
  }

  public static DoorbellLiveViewModelFactory_Factory create(
      Provider<DoorbellLiveViewModel> viewModelProvider) {
    return new DoorbellLiveViewModelFactory_Factory(viewModelProvider);
  }

  /**
   * Static path for callers that already hold the provider.
   */
  public static DoorbellLiveViewModelFactory newInstance(
      Provider<DoorbellLiveViewModel> viewModelProvider) {
    return new DoorbellLiveViewModelFactory(viewModelProvider);
  }
}
