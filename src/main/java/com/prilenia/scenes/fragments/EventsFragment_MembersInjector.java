package com.prilenia.scenes.fragments;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

/**
 * Sets the fragment's package-private injected fields; the app component calls it.
 */
public final class EventsFragment_MembersInjector {
  public static void injectDeviceRepository(EventsFragment instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectSchedulers(EventsFragment instance, AppRxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
