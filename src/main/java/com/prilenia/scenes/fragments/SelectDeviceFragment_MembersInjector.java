package com.prilenia.scenes.fragments;

import com.lordemex.domain.repositories.base.DeviceRepository;

/**
 * Sets the fragment's package-private injected field; the app component calls it.
 */
public final class SelectDeviceFragment_MembersInjector {
  public static void injectDeviceRepository(SelectDeviceFragment instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
