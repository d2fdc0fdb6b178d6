package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.source.controller.state.HouseModeRepositoryImpl;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a HouseModeRepositoryImpl built by
 * AppStateModule.provideHouseModeRepositoryImpl.
 */
public final class ConnectionStateFactory implements c_2<HouseModeRepositoryImpl> {
  private final AppStateModule module;

  private final a_2<AppRxSchedulers> schedulersProvider;

  public ConnectionStateFactory(AppStateModule module,
      a_2<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  public static ConnectionStateFactory create(AppStateModule module,
      a_2<AppRxSchedulers> schedulersProvider) {
    return new ConnectionStateFactory(module, schedulersProvider);
  }

  public static HouseModeRepositoryImpl provideConnectionState(AppStateModule module,
      AppRxSchedulers schedulers) {
    return e_2.e(module.provideHouseModeRepositoryImpl(schedulers));
  }

  @Override
  public HouseModeRepositoryImpl get() {
    return provideConnectionState(module, schedulersProvider.get());
  }
}
