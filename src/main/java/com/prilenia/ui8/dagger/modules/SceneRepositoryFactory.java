/*
 * Builds the restrictions PinCodeRestrictionRepository from PinCodeRequests and HubDeviceRequests
 * via RepositoryModule.providePinCodeNmaRepository. get() fetches both inputs from their providers
 * and forwards them to the static provideSceneRepository, which rejects a null result.
 * MessageRepositoryFactory takes this product type as its first input.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.controller.requests.PinCodeRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, this factory yields a com.prilenia.ui.restrictions.PinCodeRestrictionRepository. The field names do not describe
 * the injected types: sceneStoreProvider supplies PinCodeRequests and nmaRepositoryProvider
 * supplies HubDeviceRequests.
 */
public final class SceneRepositoryFactory implements Factory<com.prilenia.ui.restrictions.PinCodeRestrictionRepository> {
  private final RepositoryModule module;

  private final Provider<PinCodeRequests> sceneStoreProvider;

  private final Provider<HubDeviceRequests> nmaRepositoryProvider;

  /**
   * The constructor parameters follow the same PinCodeRequests-then-HubDeviceRequests order as
   * provideSceneRepository.
   */
  public SceneRepositoryFactory(
      RepositoryModule module,
      Provider<PinCodeRequests> sceneStoreProvider,
      Provider<HubDeviceRequests> nmaRepositoryProvider) {
    this.module = module;
    this.sceneStoreProvider = sceneStoreProvider;
    this.nmaRepositoryProvider = nmaRepositoryProvider;
  }

  public static SceneRepositoryFactory create(RepositoryModule module,
      Provider<PinCodeRequests> sceneStoreProvider,
      Provider<HubDeviceRequests> nmaRepositoryProvider) {
    return new SceneRepositoryFactory(module, sceneStoreProvider, nmaRepositoryProvider);
  }

  /**
   * PinCodeRequests comes first and HubDeviceRequests second, the order
   * providePinCodeNmaRepository takes.
   */
  public static com.prilenia.ui.restrictions.PinCodeRestrictionRepository provideSceneRepository(RepositoryModule module,
      PinCodeRequests sceneStore, HubDeviceRequests nmaRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(module.providePinCodeNmaRepository(sceneStore, nmaRepository));
  }

  @Override
  public com.prilenia.ui.restrictions.PinCodeRestrictionRepository get() {
    // PinCodeRequests is fetched before HubDeviceRequests because Java evaluates arguments left to
    // right. Both are fetched again on every call.
    return provideSceneRepository(module, sceneStoreProvider.get(), nmaRepositoryProvider.get());
  }
}
