/*
 * Builds EzloDoorbellViewModel for Dagger from four dependencies: the Application, an
 * EzloHubRepository, a DeviceRepository and a BroadcastManager. get() resolves all four providers
 * and hands the values to newInstance, which calls the view model constructor with the arguments
 * in that order.
 */
package com.prilenia.cameras.ezlodoorbell;

import android.app.Application;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EzloDoorbellViewModel_Factory implements Factory<EzloDoorbellViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Named unitNmaDataSource but supplies an EzloHubRepository; that name carries through to the
   * constructor argument.
   */
  private final Provider<EzloHubRepository> unitNmaDataSourceProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<BroadcastManager> broadcastAppProvider;

  public EzloDoorbellViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider) {
    this.applicationProvider = applicationProvider;
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.broadcastAppProvider = broadcastAppProvider;
  }

  /**
   * Providers are called left to right on each call; a throw in one stops the rest, and no view
   * model is made.
   */
  @Override
  public EzloDoorbellViewModel get() {
    return newInstance(
        applicationProvider.get(),
        unitNmaDataSourceProvider.get(),
        deviceRepositoryProvider.get(),
        broadcastAppProvider.get());
  }

  public static EzloDoorbellViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider) {
    return new EzloDoorbellViewModel_Factory(
        applicationProvider,
        unitNmaDataSourceProvider,
        deviceRepositoryProvider,
        broadcastAppProvider);
  }

  /**
   * Static, so the view model can be built from values already at hand without the providers; the
   * arguments pass straight through unchecked.
   */
  public static EzloDoorbellViewModel newInstance(
      Application application,
      EzloHubRepository unitNmaDataSource,
      DeviceRepository deviceRepository,
      BroadcastManager broadcastApp) {
    return new EzloDoorbellViewModel(application, unitNmaDataSource, deviceRepository, broadcastApp);
  }
}
