/*
 * Static member setters that assign ServiceDetailsPresenter's two package-private repositories,
 * which the presenter's eligibility check and applyState read.
 */
package com.prilenia.ui8.services.details.additional;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceDetailsPresenterInjector {

  public static void injectUnitRepository(ServiceDetailsPresenter instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }

  public static void injectHubInfoRepository(ServiceDetailsPresenter instance, EzloHubRepository hubRepository) {
    instance.hubInfoRepository = hubRepository;
  }

}
