/*
 * Dagger members injector for BleHubDetailsViewModelFactory: injectMembers pulls the schedulers
 * and the controller manager from their providers and writes them into the factory's public
 * fields, schedulers first, so the factory's getters can return them.
 */
package com.prilenia.blehubdetails;

import com.prilenia.ui8.management.ControllerManager;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleHubDetailsMembersInjector implements MembersInjector<BleHubDetailsViewModelFactory> {
  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  private final Provider<ControllerManager> selectUnitInteractorProvider;

  public BleHubDetailsMembersInjector(Provider<AppRxSchedulers> rxSchedulersProvider,
      Provider<ControllerManager> selectUnitInteractorProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.selectUnitInteractorProvider = selectUnitInteractorProvider;
  }

  public void injectMembers(BleHubDetailsViewModelFactory instance) {
    // Each provider is queried again on every injectMembers call.
    injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectSelectUnitInteractor(instance, selectUnitInteractorProvider.get());
  }

  public static void injectRxSchedulers(BleHubDetailsViewModelFactory instance,
      AppRxSchedulers rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }

  public static void injectSelectUnitInteractor(BleHubDetailsViewModelFactory instance,
      ControllerManager selectUnitInteractor) {
    // Plain field write with no null check; a null here makes getSelectUnitInteractor throw.
    instance.selectUnitInteractor = selectUnitInteractor;
  }
}
