/*
 * Exposes RepositoryModule.provideSettingsRepository as a Dagger Factory for ServicesRepository.
 * On each call, get() resolves the schedulers and the fixed persister from their Providers and
 * hands them to the module. The module builds a new ServicesAccountRepositoryImpl every time.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.repositories.base.ServicesRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<ServicesRepository> {
  private final RepositoryModule module;

  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  /**
   * Holding a Provider rather than the persister means the persister is not obtained until get()
   * runs.
   */
  private final Provider<SharedPreferenceFixedPersister> persisterProvider;

  public SettingsRepositoryFactory(RepositoryModule module,
      Provider<AppRxSchedulers> rxSchedulersProvider,
      Provider<SharedPreferenceFixedPersister> persisterProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public ServicesRepository get() {
    return provideSettingsRepository(module, rxSchedulersProvider.get(), persisterProvider.get());
  }

  public static SettingsRepositoryFactory create(RepositoryModule module,
      Provider<AppRxSchedulers> rxSchedulersProvider,
      Provider<SharedPreferenceFixedPersister> persisterProvider) {
    return new SettingsRepositoryFactory(module, rxSchedulersProvider, persisterProvider);
  }

  public static ServicesRepository provideSettingsRepository(RepositoryModule instance,
      AppRxSchedulers rxSchedulers, SharedPreferenceFixedPersister persister) {
    // The static form lets generated code call the module with already-resolved inputs; it throws
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(rxSchedulers, persister));
  }
}
