/*
 * Dagger factory for SetupConfiguratorUseCase. get asks the provider for the app's Rx schedulers
 * and hands them to newInstance, so each call builds a new use case. create wraps a schedulers
 * provider in a new factory.
 */
package com.prilenia.uipro.bills;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupConfiguratorUseCase_Factory implements Factory<SetupConfiguratorUseCase> {
  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  public SetupConfiguratorUseCase_Factory(Provider<AppRxSchedulers> rxSchedulersProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public SetupConfiguratorUseCase get() {
    // The provider is queried on each call, so no instance is cached by this factory.
    return newInstance(rxSchedulersProvider.get());
  }

  public static SetupConfiguratorUseCase_Factory create(
      Provider<AppRxSchedulers> rxSchedulersProvider) {
    return new SetupConfiguratorUseCase_Factory(rxSchedulersProvider);
  }

  public static SetupConfiguratorUseCase newInstance(AppRxSchedulers rxSchedulers) {
    return new SetupConfiguratorUseCase(rxSchedulers);
  }
}
