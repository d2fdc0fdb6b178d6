/*
 * Fills three fields of a DoorbellLiveManager for Dagger: a DeviceRepository from
 * com.prilenia.ui8.hub.data.repository.device, a BroadcastManager and a WebRtcManager. Unlike the
 * activity injectors, it delegates to no base-class injector. Every field is written by this
 * class's own static setters, in the order the fields are declared.
 */
package com.prilenia.cameras.ezlodoorbell.streaming;

import com.prilenia.cameras.utils.webrtc.WebRtcManager;
import com.prilenia.ui8.broadcast.BroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoorbellLiveManager_MembersInjector implements MembersInjector<DoorbellLiveManager> {
  /**
   * Fully qualified; this DeviceRepository is a different type from the com.lordemex
   * DeviceRepository that EzloDoorbellViewModel_Factory takes.
   */
  private final Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> deviceNmaRepositoryProvider;

  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<WebRtcManager> webRtcManagerProvider;

  public DoorbellLiveManager_MembersInjector(
      Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> deviceNmaRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<WebRtcManager> webRtcManagerProvider) {
    this.deviceNmaRepositoryProvider = deviceNmaRepositoryProvider;
    this.broadcastAppProvider = broadcastAppProvider;
    this.webRtcManagerProvider = webRtcManagerProvider;
  }

  public static MembersInjector<DoorbellLiveManager> create(
      Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> deviceNmaRepositoryProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<WebRtcManager> webRtcManagerProvider) {
    return new DoorbellLiveManager_MembersInjector(
        deviceNmaRepositoryProvider, broadcastAppProvider, webRtcManagerProvider);
  }

  /**
   * Each call pulls one value per provider; a throw partway leaves the earlier fields written and
   * the later ones untouched.
   */
  @Override
  public void injectMembers(DoorbellLiveManager instance) {
    injectDeviceNmaRepository(instance, deviceNmaRepositoryProvider.get());
    injectBroadcastApp(instance, broadcastAppProvider.get());
    injectWebRtcManager(instance, webRtcManagerProvider.get());
  }

  /**
   * Static setters like this one store the value unchecked and can be called without an injector
   * instance.
   */
  public static void injectDeviceNmaRepository(
      DoorbellLiveManager instance, com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceNmaRepository) {
    instance.deviceNmaRepository = deviceNmaRepository;
  }

  public static void injectBroadcastApp(
      DoorbellLiveManager instance, BroadcastManager broadcastApp) {
    instance.broadcastApp = broadcastApp;
  }

  public static void injectWebRtcManager(
      DoorbellLiveManager instance, WebRtcManager webRtcManager) {
    instance.webRtcManager = webRtcManager;
  }
}
