/*
 * Sets the presenter's two injected fields from providers. injectMembers fetches one value from
 * each provider on every call and assigns the repository first, then the broadcast manager. The
 * static helpers each write a single field and can be used on their own.
 */
package com.prilenia.devices.activities.blindsSettings.favoritePosition;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FavoritePositionPresenterInjector implements MembersInjector<FavoritePositionPresenter> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<BroadcastManager> busProvider;

  public FavoritePositionPresenterInjector(Provider<DeviceRepository> repositoryProvider,
      Provider<BroadcastManager> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(FavoritePositionPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(FavoritePositionPresenter instance, BroadcastManager bus) {
    instance.broadcastManager = bus;
  }

  public static void injectRepository(FavoritePositionPresenter instance,
      DeviceRepository repository) {
    instance.deviceRepository = repository;
  }
}
