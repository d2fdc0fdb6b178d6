/*
 * Assigns the injected UnitRepository directly into the presenter's package-private field, with no
 * other logic.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddDevicePresenter_MembersInjector {
  public static void injectUnitRepository(AddDevicePresenter instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }
}
