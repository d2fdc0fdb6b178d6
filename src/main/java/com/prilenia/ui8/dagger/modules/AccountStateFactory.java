/*
 * Wraps AppStateModule.provideRoomRepositoryPinCode as an injectable factory and rejects a null
 * result.
 */
package com.prilenia.ui8.dagger.modules;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this factory yields the com.prilenia.ui8.housemode.pincode.RoomRepository from
 * AppStateModule.provideRoomRepositoryPinCode. It takes no dependencies.
 */
public final class AccountStateFactory implements Factory<com.prilenia.ui8.housemode.pincode.RoomRepository> {
  private final AppStateModule module;

  public AccountStateFactory(AppStateModule module) {
    this.module = module;
  }

  public static AccountStateFactory create(AppStateModule module) {
    return new AccountStateFactory(module);
  }

  public static com.prilenia.ui8.housemode.pincode.RoomRepository provideAccountState(AppStateModule module) {
    // A null from the module raises NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRoomRepositoryPinCode());
  }

  @Override
  public com.prilenia.ui8.housemode.pincode.RoomRepository get() {
    // Calls the module again on each get(); this class caches no instance.
    return provideAccountState(module);
  }
}
