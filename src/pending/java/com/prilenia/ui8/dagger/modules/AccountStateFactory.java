package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.source.controller.state.RoomStateRepository;

import e.b.c_2;
import e.b.e_2;

/**
 * Despite its name, this factory yields the RoomStateRepository from
 * AppStateModule.provideRoomRepositoryPinCode. It takes no dependencies.
 */
public final class AccountStateFactory implements c_2<RoomStateRepository> {
  private final AppStateModule module;

  public AccountStateFactory(AppStateModule module) {
    this.module = module;
  }

  public static AccountStateFactory create(AppStateModule module) {
    return new AccountStateFactory(module);
  }

  public static RoomStateRepository provideAccountState(AppStateModule module) {
    return e_2.e(module.provideRoomRepositoryPinCode());
  }

  @Override
  public RoomStateRepository get() {
    return provideAccountState(module);
  }
}
