/*
 * Dagger members injector for RollDirectionPresenterImpl: injectMembers asks each provider for a
 * value and writes it into the presenter's package-private fields through the static setters.
 */
package com.prilenia.devices.activities.blindsSettings.rollDirection;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RollDirectionPresenterInjector implements MembersInjector<RollDirectionPresenterImpl>{
  private final Provider<BroadcastManager> eventBusProvider;
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public RollDirectionPresenterInjector(Provider<BroadcastManager> eventBusProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public void injectMembers(RollDirectionPresenterImpl instance) {
    setEventBus(instance, eventBusProvider.get());
    setDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  /**
   * Static, so a single field can be set without a provider; this works only because the field is
   * package-private in the same package.
   */
  public static void setEventBus(RollDirectionPresenterImpl instance, BroadcastManager eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setDeviceRepository(RollDirectionPresenterImpl instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
