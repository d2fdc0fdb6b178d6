package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class PluginsActivityInjector implements MembersInjector<PluginsActivity> {
  /**
   * Field access needs the same package as PluginsActivity.
   */
  public static void injectRepository(PluginsActivity instance, DeviceRepository repository) {
    instance.repository = repository;
  }
}
