package com.prilenia.ui8.devices.pinCodes.addPinCode;

import com.lordemex.domain.repositories.base.PinCodeRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddPinCodeDialogPresenterInjector implements MembersInjector<AddPinCodeDialogPresenter> {
    private final Provider<PinCodeRepository> repositoryProvider;

    public AddPinCodeDialogPresenterInjector(Provider<PinCodeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(AddPinCodeDialogPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

  public static void injectRepository(AddPinCodeDialogPresenter instance,
      PinCodeRepository repository) {
    instance.repository = repository;
  }
}
