package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.repository.nma.PinCodeNmaRepository;
import com.prilenia.ui8.controller.requests.ControllerRequests2;
import com.prilenia.ui8.controller.requests.PinCodeRequests;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a PinCodeNmaRepository. The field names do not describe
 * the injected types: sceneStoreProvider supplies PinCodeRequests and nmaRepositoryProvider
 * supplies ControllerRequests2.
 */
public final class SceneRepositoryFactory implements c_2<PinCodeNmaRepository> {
  private final RepositoryModule module;

  private final a_2<PinCodeRequests> sceneStoreProvider;

  private final a_2<ControllerRequests2> nmaRepositoryProvider;

  public SceneRepositoryFactory(
      RepositoryModule module,
      a_2<PinCodeRequests> sceneStoreProvider,
      a_2<ControllerRequests2> nmaRepositoryProvider) {
    this.module = module;
    this.sceneStoreProvider = sceneStoreProvider;
    this.nmaRepositoryProvider = nmaRepositoryProvider;
  }

  public static SceneRepositoryFactory create(RepositoryModule module,
      a_2<PinCodeRequests> sceneStoreProvider,
      a_2<ControllerRequests2> nmaRepositoryProvider) {
    return new SceneRepositoryFactory(module, sceneStoreProvider, nmaRepositoryProvider);
  }

  /**
   * PinCodeRequests comes first and ControllerRequests2 second, the order
   * providePinCodeNmaRepository takes.
   */
  public static PinCodeNmaRepository provideSceneRepository(RepositoryModule module,
      PinCodeRequests sceneStore, ControllerRequests2 nmaRepository) {
    return e_2.e(module.providePinCodeNmaRepository(sceneStore, nmaRepository));
  }

  @Override
  public PinCodeNmaRepository get() {
    return provideSceneRepository(module, sceneStoreProvider.get(), nmaRepositoryProvider.get());
  }
}
