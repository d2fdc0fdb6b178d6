/*
 * Dagger Factory that builds a new RediscoverDeviceViewModel from three providers: the
 * Application, the DeviceRepository and the BroadcastManager.
 */
package com.prilenia.ui8.zwavesettings.devicerediscovery;

import android.app.Application;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RediscoverDeviceViewModelFactory implements Factory<RediscoverDeviceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<BroadcastManager> broadcastAppProvider;

  public RediscoverDeviceViewModelFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.broadcastAppProvider = broadcastAppProvider;
  }

  /**
   * Reads all three providers on each call and constructs a new view model. Its constructor
   * subscribes to broadcasts right away.
   */
  @Override
  public RediscoverDeviceViewModel get() {
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get(), broadcastAppProvider.get());
  }

  /**
   * Static entry point, so generated code can build the factory without calling the constructor
   * directly.
   */
  public static RediscoverDeviceViewModelFactory create(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider) {
    return new RediscoverDeviceViewModelFactory(applicationProvider, deviceRepositoryProvider, broadcastAppProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() also goes through
   * this method, so both paths create it the same way.
   */
  public static RediscoverDeviceViewModel newInstance(Application application,
      DeviceRepository deviceRepository, BroadcastManager broadcastApp) {
    return new RediscoverDeviceViewModel(application, deviceRepository, broadcastApp);
  }
}
