package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import e.a_2;

public final class PluginsActivityInjector implements a_2<PluginsActivity> {
  /**
   * Field access needs the same package as PluginsActivity.
   */
  public static void injectRepository(PluginsActivity instance, DeviceRepository repository) {
    instance.repository = repository;
  }
}
