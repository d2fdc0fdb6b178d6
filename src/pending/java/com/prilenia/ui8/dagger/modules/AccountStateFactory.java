package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.source.controller.state.RoomStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this factory yields the RoomStateRepository from
 * AppStateModule.provideRoomRepositoryPinCode. It takes no dependencies.
 */
public final class AccountStateFactory implements Factory<RoomStateRepository> {
  private final AppStateModule module;

  public AccountStateFactory(AppStateModule module) {
    this.module = module;
  }

  public static AccountStateFactory create(AppStateModule module) {
    return new AccountStateFactory(module);
  }

  public static RoomStateRepository provideAccountState(AppStateModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRoomRepositoryPinCode());
  }

  @Override
  public RoomStateRepository get() {
    return provideAccountState(module);
  }
}
