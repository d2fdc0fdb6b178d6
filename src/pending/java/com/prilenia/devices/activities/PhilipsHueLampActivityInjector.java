package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import e.a_2;

public final class PhilipsHueLampActivityInjector implements a_2<PhilipsHueLampActivity> {
  /**
   * Writes repository3 only; the base class repository field is filled by PluginsActivityInjector.
   */
  public static void injectRepository(PhilipsHueLampActivity instance, DeviceRepository repository) {
    instance.repository3 = repository;
  }
}
