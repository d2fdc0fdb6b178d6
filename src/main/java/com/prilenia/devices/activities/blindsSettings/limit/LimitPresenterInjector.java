/*
 * Assigns the limit presenter's repository and broadcast manager from providers, getting one value
 * from each on every injectMembers call; the static helpers set one field each.
 */
package com.prilenia.devices.activities.blindsSettings.limit;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LimitPresenterInjector implements MembersInjector<LimitPresenterImpl> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<BroadcastManager> busProvider;

  public LimitPresenterInjector(Provider<DeviceRepository> repositoryProvider,
      Provider<BroadcastManager> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LimitPresenterImpl instance) {
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(LimitPresenterImpl instance, BroadcastManager bus) {
    instance.broadcastManager = bus;
  }

  public static void injectRepository(LimitPresenterImpl instance, DeviceRepository repository) {
    instance.deviceRepository = repository;
  }
}
