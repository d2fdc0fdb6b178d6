/*
 * Dagger members injector that sets PluginsActivity.repository. injectMembers fetches one
 * repository per call and passes it to the static injectRepository. The subclass injectors shown
 * write only their own fields.
 */
package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PluginsActivityInjector implements MembersInjector<PluginsActivity> {
  private final Provider<DeviceRepository> repositoryProvider;

  public PluginsActivityInjector(Provider<DeviceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PluginsActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PluginsActivity instance, DeviceRepository repository) {
    instance.repository = repository;
  }
}
