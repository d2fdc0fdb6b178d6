/*
 * Supplies the domain RoomRepository by passing three inputs to
 * RepositoryModule.provideRoomRepository: the controller.requests RoomRepository, the
 * housemode.pincode RoomRepository and the Rx schedulers. The module is held directly, and the
 * three inputs are held as providers, so none of them is fetched until get() runs. The static
 * provideAccountRepository builds the result from values a caller already has, and get() fills
 * those values from the providers.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.domain.repositories.base.RoomRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Three different types share the simple name RoomRepository here. The imported domain interface
 * is the result, and the other two are inputs, so their fully qualified names must stay.
 */
public final class AccountRepositoryFactory implements Factory<RoomRepository> {
  private final RepositoryModule module;

  private final Provider<com.prilenia.ui8.controller.requests.RoomRepository> sourceProvider;

  private final Provider<com.prilenia.ui8.housemode.pincode.RoomRepository> accountStateProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public AccountRepositoryFactory(
      RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.RoomRepository> sourceProvider,
      Provider<com.prilenia.ui8.housemode.pincode.RoomRepository> accountStateProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.accountStateProvider = accountStateProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AccountRepositoryFactory create(RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.RoomRepository> sourceProvider,
      Provider<com.prilenia.ui8.housemode.pincode.RoomRepository> accountStateProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new AccountRepositoryFactory(module, sourceProvider, accountStateProvider, schedulersProvider);
  }

  public static RoomRepository provideAccountRepository(
      RepositoryModule module, com.prilenia.ui8.controller.requests.RoomRepository source,
      com.prilenia.ui8.housemode.pincode.RoomRepository accountState, AppRxSchedulers schedulers) {
    // checkNotNullFromProvides throws NullPointerException if provideRoomRepository returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideRoomRepository(source, accountState, schedulers));
  }

  @Override
  public RoomRepository get() {
    return provideAccountRepository(module, sourceProvider.get(), accountStateProvider.get(), schedulersProvider.get());
  }
}
