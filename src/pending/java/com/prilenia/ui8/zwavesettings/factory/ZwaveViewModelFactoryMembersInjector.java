package com.prilenia.ui8.zwavesettings.factory;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZwaveViewModelFactoryMembersInjector implements MembersInjector<ZwaveViewModelFactory> {
    private final Provider<AppRxSchedulers> useCaseProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    public ZwaveViewModelFactoryMembersInjector(Provider<AppRxSchedulers> useCaseProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        this.useCaseProvider = useCaseProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    @Override
    public void injectMembers(ZwaveViewModelFactory instance) {
        injectUseCase(instance, useCaseProvider.get());
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
    }

  /**
   * Plain field setters, so ZwaveViewModelFactory's injected fields must stay public and
   * non-final.
   */
  public static void injectUseCase(ZwaveViewModelFactory instance, AppRxSchedulers useCase) {
    instance.useCase = useCase;
  }

  public static void injectDeviceRepository(ZwaveViewModelFactory instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

}
