/*
 * Builds AddInfraredCodeViewModel from three Providers. get() asks every provider for a value on
 * each call and passes the values to newInstance, so each call constructs a new view model. create
 * wraps the providers in a factory, and newInstance constructs a view model directly from values
 * already at hand.
 */
package com.prilenia.ui8.infraredcodes.addcode;

import android.app.Application;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddInfraredCodeViewModel_Factory implements Factory<AddInfraredCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BroadcastManager> repositoryProvider;

  private final Provider<HubDeviceRequests> useCaseProvider;

  public AddInfraredCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BroadcastManager> repositoryProvider,
      Provider<HubDeviceRequests> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddInfraredCodeViewModel get() {
    // The argument order is fixed: the Application, then the BroadcastManager from
    // repositoryProvider, then the HubDeviceRequests from useCaseProvider, matching the view model
    // constructor.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), useCaseProvider.get());
  }

  public static AddInfraredCodeViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<BroadcastManager> repositoryProvider,
      Provider<HubDeviceRequests> useCaseProvider) {
    return new AddInfraredCodeViewModel_Factory(applicationProvider, repositoryProvider, useCaseProvider);
  }

  /**
   * Lets a caller that already holds all three values skip the providers.
   */
  public static AddInfraredCodeViewModel newInstance(Application application,
      BroadcastManager repository, HubDeviceRequests useCase) {
    return new AddInfraredCodeViewModel(application, repository, useCase);
  }
}
