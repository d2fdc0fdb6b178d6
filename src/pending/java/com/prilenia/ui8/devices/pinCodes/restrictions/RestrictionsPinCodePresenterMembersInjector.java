package com.prilenia.ui8.devices.pinCodes.restrictions;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter's injected fields; each method writes one field on an existing instance.
 */
public final class RestrictionsPinCodePresenterMembersInjector implements MembersInjector<RestrictionsPinCodePresenter> {
    private final Provider<DeviceIconMapper> restrictionsMapperProvider;
    private final Provider<BroadcastManager> interactorProvider;
    private final Provider<PinCodeRepository> deviceRepositoryProvider;
    private final Provider<UnitRepository> unitRepositoryProvider;

    public RestrictionsPinCodePresenterMembersInjector(Provider<DeviceIconMapper> restrictionsMapperProvider, Provider<BroadcastManager> interactorProvider, Provider<PinCodeRepository> deviceRepositoryProvider, Provider<UnitRepository> unitRepositoryProvider) {
        this.restrictionsMapperProvider = restrictionsMapperProvider;
        this.interactorProvider = interactorProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    @Override
    public void injectMembers(RestrictionsPinCodePresenter instance) {
        injectSettings(instance, restrictionsMapperProvider.get());
        injectInteractor(instance, interactorProvider.get());
        injectDomainRepository(instance, deviceRepositoryProvider.get());
        injectUnitRepository(instance, unitRepositoryProvider.get());
    }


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
