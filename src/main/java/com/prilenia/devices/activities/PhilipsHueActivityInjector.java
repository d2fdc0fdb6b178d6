/*
 * Dagger members injector that fills PhilipsHueActivity.hueRepository. injectMembers fetches a
 * repository from the provider on each call and passes it to the static injectRepository, which
 * only writes that one field.
 */
package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhilipsHueActivityInjector implements MembersInjector<PhilipsHueActivity> {
  private final Provider<DeviceRepository> repositoryProvider;

  public PhilipsHueActivityInjector(Provider<DeviceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PhilipsHueActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PhilipsHueActivity instance, DeviceRepository repository) {
    instance.hueRepository = repository;
  }
}
