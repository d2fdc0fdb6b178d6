package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.source.controller.requests.RoomRequests;
import com.prilenia.ui8.core.data.source.controller.state.RoomStateRepository;
import com.lordemex.domain.repositories.base.RoomRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a RoomRepository built from room requests and the room
 * state.
 */
public final class AccountRepositoryFactory implements c_2<RoomRepository> {
  private final RepositoryModule module;

  private final a_2<RoomRequests> sourceProvider;

  private final a_2<RoomStateRepository> accountStateProvider;

  private final a_2<AppRxSchedulers> schedulersProvider;

  public AccountRepositoryFactory(
      RepositoryModule module,
      a_2<RoomRequests> sourceProvider,
      a_2<RoomStateRepository> accountStateProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.accountStateProvider = accountStateProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AccountRepositoryFactory create(RepositoryModule module,
      a_2<RoomRequests> sourceProvider,
      a_2<RoomStateRepository> accountStateProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    return new AccountRepositoryFactory(module, sourceProvider, accountStateProvider, schedulersProvider);
  }

  /**
   * The argument order must follow provideRoomRepository: source, state, then schedulers.
   */
  public static RoomRepository provideAccountRepository(
      RepositoryModule module, RoomRequests source,
      RoomStateRepository accountState, AppRxSchedulers schedulers) {
    return e_2.e(module.provideRoomRepository(source, accountState, schedulers));
  }

  @Override
  public RoomRepository get() {
    return provideAccountRepository(module, sourceProvider.get(), accountStateProvider.get(), schedulersProvider.get());
  }
}
