package com.prilenia.ui8.services.details.additional;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter's repository fields. The fields are package-private so these static setters
 * can assign them.
 */
public final class ServiceDetailsPresenterInjector implements MembersInjector<ServiceDetailsPresenter> {
  private final Provider<UnitRepository> unitRepositoryProvider;
  private final Provider<EzloHubRepository> hubRepositoryProvider;

  public ServiceDetailsPresenterInjector(Provider<UnitRepository> unitRepositoryProvider, Provider<EzloHubRepository> hubRepositoryProvider) {
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  @Override
  public void injectMembers(ServiceDetailsPresenter instance) {
    injectUnitRepository(instance, unitRepositoryProvider.get());
    injectHubInfoRepository(instance, hubRepositoryProvider.get());
  }


  public static void injectUnitRepository(ServiceDetailsPresenter instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }

  public static void injectHubInfoRepository(ServiceDetailsPresenter instance, EzloHubRepository hubRepository) {
    instance.hubInfoRepository = hubRepository;
  }

}
