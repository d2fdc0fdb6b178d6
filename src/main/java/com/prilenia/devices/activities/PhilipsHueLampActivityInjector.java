/*
 * Dagger members injector for PhilipsHueLampActivity. injectMembers fetches a DeviceRepository
 * from the provider on every call and hands it to the static injectRepository.
 */
package com.prilenia.devices.activities;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhilipsHueLampActivityInjector implements MembersInjector<PhilipsHueLampActivity> {
  /**
   * The provider is queried once per injectMembers call, not when the injector is constructed.
   */
  private final Provider<DeviceRepository> repositoryProvider;

  public PhilipsHueLampActivityInjector(Provider<DeviceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PhilipsHueLampActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes lampRepository only; the base class repository field is filled by PluginsActivityInjector.
   */
  public static void injectRepository(PhilipsHueLampActivity instance, DeviceRepository repository) {
    instance.lampRepository = repository;
  }
}
