/*
 * Static helpers that write each dependency straight into a field of a
 * RestrictionsPinCodePresenter instance, one field per method, so those fields must be visible
 * within this package.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RestrictionsPinCodePresenterMembersInjector {

  /**
   * Method names do not always match the field they set: injectSettings fills restrictionsMapper
   * and injectInteractor fills eventBus.
   */
  public static void injectSettings(RestrictionsPinCodePresenter instance,
      DeviceIconMapper restrictionsMapper) {
    instance.restrictionsMapper = restrictionsMapper;
  }

  public static void injectInteractor(RestrictionsPinCodePresenter instance,
      BroadcastManager interactor) {
    instance.eventBus = interactor;
  }

  public static void injectDomainRepository(RestrictionsPinCodePresenter instance,
      PinCodeRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectUnitRepository(RestrictionsPinCodePresenter instance,
      UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }
}
