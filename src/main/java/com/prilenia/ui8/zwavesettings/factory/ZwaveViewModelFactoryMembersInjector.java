/*
 * Static setters used for member injection into ZwaveViewModelFactory. Each one assigns a single
 * public field directly, with no null check, and a later call overwrites the value set by an
 * earlier one.
 */
package com.prilenia.ui8.zwavesettings.factory;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZwaveViewModelFactoryMembersInjector {
  public static void injectUseCase(ZwaveViewModelFactory instance, AppRxSchedulers useCase) {
    instance.useCase = useCase;
  }

  public static void injectDeviceRepository(ZwaveViewModelFactory instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

}
