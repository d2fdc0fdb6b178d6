/*
 * Dagger members injector for CameraAdvancedSettingsPresenterImpl: injectMembers takes one value
 * from each of the three providers and assigns the broadcast manager, device repository and wizard
 * manager fields through static setters.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraAdvancedSettingsPresenterInjector implements MembersInjector<CameraAdvancedSettingsPresenterImpl>{
  private final Provider<BroadcastManager> broadcastAppProvider;
  /**
   * Fully qualified so that it names the hub-data DeviceRepository, the same type as the
   * presenter's deviceNmaRepository field.
   */
  private final Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> deviceRepositoryProvider;
  private final Provider<WizardManager> wizardManagerProvider;

  public CameraAdvancedSettingsPresenterInjector(Provider<BroadcastManager> broadcastAppProvider, Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> deviceRepositoryProvider, Provider<WizardManager> wizardManagerProvider) {
    this.broadcastAppProvider = broadcastAppProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.wizardManagerProvider = wizardManagerProvider;
  }

  @Override
  public void injectMembers(CameraAdvancedSettingsPresenterImpl instance) {
    // After these three calls, the presenter's getters no longer throw
    // UninitializedPropertyAccessException, as long as no provider returned null.
    setBroadcastApp(instance, broadcastAppProvider.get());
    setDeviceNmaRepository(instance, deviceRepositoryProvider.get());
    setWizardInteractor(instance, wizardManagerProvider.get());
  }

  /**
   * The static setters write the public fields directly, so a single dependency can be replaced
   * without the providers.
   */
  public static void setBroadcastApp(CameraAdvancedSettingsPresenterImpl instance,
      BroadcastManager broadcastApp) {
    instance.broadcastApp = broadcastApp;
  }

  public static void setDeviceNmaRepository(CameraAdvancedSettingsPresenterImpl instance,
      com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceRepository) {
    instance.deviceNmaRepository = deviceRepository;
  }

  public static void setWizardInteractor(CameraAdvancedSettingsPresenterImpl instance,
      WizardManager wizardManager) {
    instance.wizardInteractor = wizardManager;
  }
}
