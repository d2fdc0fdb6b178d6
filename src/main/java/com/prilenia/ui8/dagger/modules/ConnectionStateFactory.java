/*
 * Supplies the housemode.pincode HouseModeRepositoryImpl by handing the Rx schedulers to
 * AppStateModule.provideHouseModeRepositoryImpl. get() fetches the schedulers and forwards them to
 * the static provideConnectionState, which throws NullPointerException if the module returns null.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectionStateFactory implements Factory<HouseModeRepositoryImpl> {
  private final AppStateModule module;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public ConnectionStateFactory(AppStateModule module,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  public static ConnectionStateFactory create(AppStateModule module,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new ConnectionStateFactory(module, schedulersProvider);
  }

  public static HouseModeRepositoryImpl provideConnectionState(AppStateModule module,
      AppRxSchedulers schedulers) {
    return Preconditions.checkNotNullFromProvides(module.provideHouseModeRepositoryImpl(schedulers));
  }

  @Override
  public HouseModeRepositoryImpl get() {
    // Each call asks the schedulers provider again and invokes the module again; no instance is
    // kept here.
    return provideConnectionState(module, schedulersProvider.get());
  }
}
