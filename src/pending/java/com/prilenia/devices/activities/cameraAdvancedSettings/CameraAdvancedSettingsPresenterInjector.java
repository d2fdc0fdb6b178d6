package com.prilenia.devices.activities.cameraAdvancedSettings;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.core.data.repository.nma.DeviceNmaRepository;
import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;

/**
 * Static setters used by the injector to fill the public fields after construction.
 */
public final class CameraAdvancedSettingsPresenterInjector implements MembersInjector<CameraAdvancedSettingsPresenterImpl>{
  public static void setBroadcastApp(CameraAdvancedSettingsPresenterImpl instance,
      BroadcastManager broadcastApp) {
    instance.broadcastApp = broadcastApp;
  }

  public static void setDeviceNmaRepository(CameraAdvancedSettingsPresenterImpl instance,
      DeviceNmaRepository deviceRepository) {
    instance.deviceNmaRepository = deviceRepository;
  }

  public static void setWizardInteractor(CameraAdvancedSettingsPresenterImpl instance,
      WizardManager wizardManager) {
    instance.wizardInteractor = wizardManager;
  }
}
