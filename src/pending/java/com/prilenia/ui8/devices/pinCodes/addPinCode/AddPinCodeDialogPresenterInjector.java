package com.prilenia.ui8.devices.pinCodes.addPinCode;

import com.lordemex.domain.repositories.base.PinCodeRepository;

import e.a_2;

public final class AddPinCodeDialogPresenterInjector implements a_2<AddPinCodeDialogPresenter> {
  public static void injectRepository(AddPinCodeDialogPresenter instance,
      PinCodeRepository repository) {
    instance.repository = repository;
  }
}
