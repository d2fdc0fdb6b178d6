/*
 * Dagger factory that builds an InfraredCodesViewModel from an Application, HubDeviceRequests, a
 * BroadlinkCodesListLoader and a BroadcastManager. get() pulls one value from each provider at
 * call time and passes them to provideInstance, which calls the constructor, so each get() returns
 * a new view model. create() builds the factory statically from its four providers.
 */
package com.prilenia.ui8.infraredcodes.codeslist;

import android.app.Application;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.lordemex.domain.controller.device.BroadlinkCodesListLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodesListPresenterFactory implements Factory<InfraredCodesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<HubDeviceRequests> deviceProvider;

  private final Provider<BroadlinkCodesListLoader> repositoryProvider;

  private final Provider<BroadcastManager> settingsProvider;

  public CodesListPresenterFactory(Provider<Application> applicationProvider,
      Provider<HubDeviceRequests> deviceProvider,
      Provider<BroadlinkCodesListLoader> repositoryProvider,
      Provider<BroadcastManager> settingsProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceProvider = deviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public InfraredCodesViewModel get() {
    // Providers are read in constructor argument order. If any provider throws, get() fails before
    // a view model is built.
    return provideInstance(applicationProvider.get(), deviceProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }

  public static CodesListPresenterFactory create(Provider<Application> applicationProvider,
      Provider<HubDeviceRequests> deviceProvider,
      Provider<BroadlinkCodesListLoader> repositoryProvider,
      Provider<BroadcastManager> settingsProvider) {
    return new CodesListPresenterFactory(applicationProvider, deviceProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers.
   */
  public static InfraredCodesViewModel provideInstance(Application application,
      HubDeviceRequests device,
      BroadlinkCodesListLoader repository,
      BroadcastManager settings) {
    return new InfraredCodesViewModel(application, device, repository, settings);
  }
}
