/*
 * Produces a HouseModeStatusRepository by passing two house-mode inputs to
 * RepositoryModule.provideDeviceHistoryRepository. The controller.requests HouseModeRepositoryImpl
 * is the source. The housemode.pincode HouseModeRepositoryImpl is the same type that
 * ConnectionStateFactory produces. get() fetches both and forwards them to the static
 * provideCameraRepository.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl;
import com.lordemex.domain.repositories.base.HouseModeStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraRepositoryFactory implements Factory<HouseModeStatusRepository> {
  private final RepositoryModule module;

  /**
   * Two classes named HouseModeRepositoryImpl are injected. This one is written fully qualified
   * because the import refers to the housemode.pincode class.
   */
  private final Provider<com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl> sourceProvider;

  private final Provider<HouseModeRepositoryImpl> connectionStateProvider;

  public CameraRepositoryFactory(
      RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl> sourceProvider,
      Provider<HouseModeRepositoryImpl> connectionStateProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.connectionStateProvider = connectionStateProvider;
  }

  public static CameraRepositoryFactory create(RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl> sourceProvider,
      Provider<HouseModeRepositoryImpl> connectionStateProvider) {
    return new CameraRepositoryFactory(module, sourceProvider, connectionStateProvider);
  }

  public static HouseModeStatusRepository provideCameraRepository(RepositoryModule module,
      com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl source,
      HouseModeRepositoryImpl connectionState) {
    // The module method called is provideDeviceHistoryRepository, with the source first. A null
    // result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceHistoryRepository(source, connectionState));
  }

  @Override
  public HouseModeStatusRepository get() {
    return provideCameraRepository(module, sourceProvider.get(), connectionStateProvider.get());
  }
}
