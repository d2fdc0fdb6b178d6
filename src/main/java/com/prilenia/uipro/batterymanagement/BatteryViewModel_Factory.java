/*
 * Dagger factory that builds a BatteryViewModel from three providers. get asks each provider for a
 * value and passes the values to newInstance. Because of this, every get call constructs a new
 * view model, and that view model immediately starts its own hub request and broadcast
 * subscription. create and newInstance are static entry points that take the same inputs in the
 * same order.
 */
package com.prilenia.uipro.batterymanagement;

import android.app.Application;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.EzloHubRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryViewModel_Factory implements Factory<BatteryViewModel> {
  private final Provider<EzloHubRepository> nmaDataSourceProvider;

  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<Application> applicationProvider;

  public BatteryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EzloHubRepository> nmaDataSourceProvider, Provider<BroadcastManager> broadcastAppProvider) {
    this.applicationProvider = applicationProvider;
    this.nmaDataSourceProvider = nmaDataSourceProvider;
    this.broadcastAppProvider = broadcastAppProvider;
  }

  @Override
  public BatteryViewModel get() {
    // The providers are queried on every call, so the dependencies are resolved fresh for each
    // instance.
    return newInstance(applicationProvider.get(), nmaDataSourceProvider.get(), broadcastAppProvider.get());
  }

  public static BatteryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EzloHubRepository> nmaDataSourceProvider, Provider<BroadcastManager> broadcastAppProvider) {
    return new BatteryViewModel_Factory(applicationProvider, nmaDataSourceProvider, broadcastAppProvider);
  }

  public static BatteryViewModel newInstance(Application application,
      EzloHubRepository nmaDataSource, BroadcastManager broadcastApp) {
    // The argument order matches the view model constructor: application first, then the
    // repository, then the broadcast manager.
    return new BatteryViewModel(application, nmaDataSource, broadcastApp);
  }
}
