package com.prilenia.devices.activities.blindsSettings.rollDirection;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class RollDirectionPresenterInjector implements MembersInjector<RollDirectionPresenterImpl>{
  /**
   * Called by the injector graph; the presenter reads this field only after construction.
   */
  public static void setEventBus(RollDirectionPresenterImpl instance, BroadcastManager eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setDeviceRepository(RollDirectionPresenterImpl instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
