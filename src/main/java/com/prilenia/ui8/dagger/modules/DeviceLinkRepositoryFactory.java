/*
 * Turns a controller.requests RoomRepository into the restrictions RoomRepositoryImpl through
 * RepositoryModule.provideRoomsNmaRepository. The single source is held as a provider and fetched
 * only when get() runs, while the static method does the conversion for a caller that already
 * holds the source. DeviceNmaRepositoryFactory takes this product type as its localSourceProvider
 * input.
 */
package com.prilenia.ui8.dagger.modules;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, this factory yields a com.prilenia.ui.restrictions.RoomRepositoryImpl built by provideRoomsNmaRepository.
 */
public final class DeviceLinkRepositoryFactory implements Factory<com.prilenia.ui.restrictions.RoomRepositoryImpl> {
  private final RepositoryModule module;

  private final Provider<com.prilenia.ui8.controller.requests.RoomRepository> sourceProvider;

  public DeviceLinkRepositoryFactory(RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.RoomRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DeviceLinkRepositoryFactory create(RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.RoomRepository> sourceProvider) {
    return new DeviceLinkRepositoryFactory(module, sourceProvider);
  }

  public static com.prilenia.ui.restrictions.RoomRepositoryImpl provideDeviceLinkRepository(RepositoryModule module,
      com.prilenia.ui8.controller.requests.RoomRepository source) {
    // A null from provideRoomsNmaRepository raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideRoomsNmaRepository(source));
  }

  @Override
  public com.prilenia.ui.restrictions.RoomRepositoryImpl get() {
    return provideDeviceLinkRepository(module, sourceProvider.get());
  }
}
