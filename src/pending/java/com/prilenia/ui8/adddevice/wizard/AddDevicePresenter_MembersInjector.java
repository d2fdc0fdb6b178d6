package com.prilenia.ui8.adddevice.wizard;

import com.lordemex.domain.repositories.base.UnitRepository;

import e.a_2;

/**
 * Sets the injected repository directly on the presenter's package-private field.
 */
public final class AddDevicePresenter_MembersInjector implements a_2<AddDevicePresenter> {
  public static void injectUnitRepository(AddDevicePresenter instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }
}
