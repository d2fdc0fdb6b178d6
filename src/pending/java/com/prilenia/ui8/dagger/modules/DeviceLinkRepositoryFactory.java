package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.repository.nma.RoomNmaRepository;
import com.prilenia.ui8.core.data.source.controller.requests.RoomRequests;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a RoomNmaRepository built by provideRoomsNmaRepository.
 */
public final class DeviceLinkRepositoryFactory implements c_2<RoomNmaRepository> {
  private final RepositoryModule module;

  private final a_2<RoomRequests> sourceProvider;

  public DeviceLinkRepositoryFactory(RepositoryModule module,
      a_2<RoomRequests> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DeviceLinkRepositoryFactory create(RepositoryModule module,
      a_2<RoomRequests> sourceProvider) {
    return new DeviceLinkRepositoryFactory(module, sourceProvider);
  }

  public static RoomNmaRepository provideDeviceLinkRepository(RepositoryModule module,
      RoomRequests source) {
    return e_2.e(module.provideRoomsNmaRepository(source));
  }

  @Override
  public RoomNmaRepository get() {
    return provideDeviceLinkRepository(module, sourceProvider.get());
  }
}
