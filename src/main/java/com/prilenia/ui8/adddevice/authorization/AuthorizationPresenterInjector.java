/*
 * Static setters that assign the broadcast manager and the device repository to the presenter's
 * public fields, for Dagger members injection; both fields stay null until they are set.
 */
package com.prilenia.ui8.adddevice.authorization;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthorizationPresenterInjector {
  public static void injectBroadcastApp(AuthorizationPresenter instance,
      BroadcastManager broadcastApp) {
    instance.broadcastApp = broadcastApp;
  }

  public static void injectDeviceNmaRepository(AuthorizationPresenter instance,
      DeviceRepository deviceNmaRepository) {
    instance.deviceNmaRepository = deviceNmaRepository;
  }
}
