package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class PhilipsHueLampActivityInjector implements MembersInjector<PhilipsHueLampActivity> {
  /**
   * Writes repository3 only; the base class repository field is filled by PluginsActivityInjector.
   */
  public static void injectRepository(PhilipsHueLampActivity instance, DeviceRepository repository) {
    instance.repository3 = repository;
  }
}
