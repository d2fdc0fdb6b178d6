package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.source.controller.requests.HouseModeRequests;
import com.prilenia.ui8.core.data.source.controller.state.HouseModeRepositoryImpl;
import com.lordemex.domain.repositories.base.HouseModeStatusRepository;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a HouseModeStatusRepository. It is built by the module
 * method provideDeviceHistoryRepository, not by a camera method.
 */
public final class CameraRepositoryFactory implements c_2<HouseModeStatusRepository> {
  private final RepositoryModule module;

  private final a_2<HouseModeRequests> sourceProvider;

  private final a_2<HouseModeRepositoryImpl> connectionStateProvider;

  public CameraRepositoryFactory(
      RepositoryModule module,
      a_2<HouseModeRequests> sourceProvider,
      a_2<HouseModeRepositoryImpl> connectionStateProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.connectionStateProvider = connectionStateProvider;
  }

  public static CameraRepositoryFactory create(RepositoryModule module,
      a_2<HouseModeRequests> sourceProvider,
      a_2<HouseModeRepositoryImpl> connectionStateProvider) {
    return new CameraRepositoryFactory(module, sourceProvider, connectionStateProvider);
  }

  /**
   * The request source comes first and the HouseModeRepositoryImpl second, matching the module
   * method's parameters.
   */
  public static HouseModeStatusRepository provideCameraRepository(RepositoryModule module,
      HouseModeRequests source,
      HouseModeRepositoryImpl connectionState) {
    return e_2.e(module.provideDeviceHistoryRepository(source, connectionState));
  }

  @Override
  public HouseModeStatusRepository get() {
    return provideCameraRepository(module, sourceProvider.get(), connectionStateProvider.get());
  }
}
