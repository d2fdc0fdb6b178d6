/*
 * Sets the three injected fields of a CameraLiveDataManager: the device repository, the broadcast
 * manager and the WebRTC manager. create builds the injector from providers. injectMembers asks
 * each provider for an instance at call time and assigns it through the static setters, which can
 * also be called on their own. The fields stay unset until injectMembers or those setters run.
 */
package com.prilenia.cameras.utils;

import com.prilenia.cameras.utils.webrtc.WebRtcManager;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraLiveDataManager_MembersInjector implements MembersInjector<CameraLiveDataManager> {
  private final Provider<DeviceRepository> deviceNmaRepositoryProvider;

  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<WebRtcManager> webRtcManagerProvider;

  public CameraLiveDataManager_MembersInjector(Provider<DeviceRepository> deviceNmaRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<WebRtcManager> webRtcManagerProvider) {
    this.deviceNmaRepositoryProvider = deviceNmaRepositoryProvider;
    this.broadcastAppProvider = broadcastAppProvider;
    this.webRtcManagerProvider = webRtcManagerProvider;
  }

  public static MembersInjector<CameraLiveDataManager> create(
      Provider<DeviceRepository> deviceNmaRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<WebRtcManager> webRtcManagerProvider) {
    return new CameraLiveDataManager_MembersInjector(deviceNmaRepositoryProvider, broadcastAppProvider, webRtcManagerProvider);
  }

  @Override
  public void injectMembers(CameraLiveDataManager instance) {
    // Each get runs on every injection, so whether instances are shared depends on the provider's
    // scope.
    injectDeviceNmaRepository(instance, deviceNmaRepositoryProvider.get());
    injectBroadcastApp(instance, broadcastAppProvider.get());
    injectWebRtcManager(instance, webRtcManagerProvider.get());
  }

  public static void injectDeviceNmaRepository(CameraLiveDataManager instance,
      DeviceRepository deviceNmaRepository) {
    // Writes straight into the field, which therefore must be visible from this package.
    instance.deviceNmaRepository = deviceNmaRepository;
  }

  public static void injectBroadcastApp(CameraLiveDataManager instance,
      BroadcastManager broadcastApp) {
    instance.broadcastApp = broadcastApp;
  }

  public static void injectWebRtcManager(CameraLiveDataManager instance,
      WebRtcManager webRtcManager) {
    instance.webRtcManager = webRtcManager;
  }
}
