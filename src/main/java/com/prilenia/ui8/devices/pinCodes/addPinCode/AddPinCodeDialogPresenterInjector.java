/*
 * Field injection helper: it writes a PinCodeRepository into the presenter's repository field,
 * which must therefore be visible within the package.
 */
package com.prilenia.ui8.devices.pinCodes.addPinCode;

import com.lordemex.domain.repositories.base.PinCodeRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddPinCodeDialogPresenterInjector {
  public static void injectRepository(AddPinCodeDialogPresenter instance,
      PinCodeRepository repository) {
    instance.repository = repository;
  }
}
