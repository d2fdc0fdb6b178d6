package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class PhilipsHueActivityInjector implements MembersInjector<PhilipsHueActivity> {
  /**
   * Sets the package-private field directly, so it works only because the injector shares the
   * activity's package.
   */
  public static void injectRepository(PhilipsHueActivity instance, DeviceRepository repository) {
    instance.repository2 = repository;
  }
}
