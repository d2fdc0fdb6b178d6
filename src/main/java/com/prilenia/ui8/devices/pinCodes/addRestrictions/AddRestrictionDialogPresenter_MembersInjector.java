/*
 * Static setters that store repository instances in AddRestrictionDialogPresenter's fields, one
 * setter per repository.
 */
package com.prilenia.ui8.devices.pinCodes.addRestrictions;

import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

public final class AddRestrictionDialogPresenter_MembersInjector {
  /**
   * The PinCodeRepository is stored in the field named restrictionRepository.
   */
  public static void injectDeviceRepository(AddRestrictionDialogPresenter instance,
      PinCodeRepository deviceRepository) {
    instance.restrictionRepository = deviceRepository;
  }

  public static void injectUnitRepository(AddRestrictionDialogPresenter instance,
      UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }
}
