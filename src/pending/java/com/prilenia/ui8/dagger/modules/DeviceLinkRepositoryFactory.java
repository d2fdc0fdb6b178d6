package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.repository.nma.RoomNmaRepository;
import com.prilenia.ui8.core.data.source.controller.requests.RoomRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, this factory yields a RoomNmaRepository built by provideRoomsNmaRepository.
 */
public final class DeviceLinkRepositoryFactory implements Factory<RoomNmaRepository> {
  private final RepositoryModule module;

  private final Provider<RoomRequests> sourceProvider;

  public DeviceLinkRepositoryFactory(RepositoryModule module,
      Provider<RoomRequests> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DeviceLinkRepositoryFactory create(RepositoryModule module,
      Provider<RoomRequests> sourceProvider) {
    return new DeviceLinkRepositoryFactory(module, sourceProvider);
  }

  public static RoomNmaRepository provideDeviceLinkRepository(RepositoryModule module,
      RoomRequests source) {
    return Preconditions.checkNotNullFromProvides(module.provideRoomsNmaRepository(source));
  }

  @Override
  public RoomNmaRepository get() {
    return provideDeviceLinkRepository(module, sourceProvider.get());
  }
}
