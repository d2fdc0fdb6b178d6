/*
 * Builds DeviceListViewModel instances for dependency injection. It holds one Provider per
 * constructor argument. Each get() call asks every provider for a value and passes them, in
 * constructor order, to newViewModel, which calls the DeviceListViewModel constructor. create is a
 * static shorthand for the constructor, and newViewModel can be used on its own when the
 * dependencies are already at hand.
 */
package com.prilenia.devices.list;

import android.app.Application;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesViewModelCreator implements Factory<DeviceListViewModel> {

  private final Provider<Application> application;
  private final Provider<DeviceRepository> repository;
  private final Provider<AppRxSchedulers> rxSchedulers;
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<BroadcastManager> broadcastApp;

  public DevicesViewModelCreator(Provider<Application> application, Provider<DeviceRepository> repository, Provider<AppRxSchedulers> rxSchedulers, Provider<AnalyticsTracker> analyticsTracker, Provider<BroadcastManager> broadcastApp) {
    this.application = application;
    this.repository = repository;
    this.rxSchedulers = rxSchedulers;
    this.analyticsTracker = analyticsTracker;
    this.broadcastApp = broadcastApp;
  }

  /**
   * Nothing is cached, so each call builds a new view model and may receive new dependency
   * instances, depending on how the providers are scoped.
   */
  @Override
  public DeviceListViewModel get() {
    return newViewModel(application.get(), repository.get(), rxSchedulers.get(), analyticsTracker.get(), broadcastApp.get());
  }

  public static DevicesViewModelCreator create(Provider<Application> application,
      Provider<DeviceRepository> repository, Provider<AppRxSchedulers> rxSchedulers,
      Provider<AnalyticsTracker> analyticsTracker, Provider<BroadcastManager> broadcastApp) {
    return new DevicesViewModelCreator(application, repository, rxSchedulers, analyticsTracker, broadcastApp);
  }

  public static DeviceListViewModel newViewModel(Application application,
      DeviceRepository repository, AppRxSchedulers rxSchedulers, AnalyticsTracker analyticsTracker,
      BroadcastManager broadcastApp) {
    return new DeviceListViewModel(application, repository, rxSchedulers, analyticsTracker, broadcastApp);
  }
}
