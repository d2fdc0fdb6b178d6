/*
 * Each get reads the NmaRequestManager and then the BroadcastManager from their providers, and
 * calls NmaModule.provideNmaBroadcastHandler with them in that order. The resulting
 * EzloHubRepository is the type that UnitStateFactory and UnitRepositoryFactory take as their
 * unitNmaDataSource input.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for com.prilenia.ui8.controller.requests.EzloHubRepository. It combines the request manager with the BroadcastManager from
 * StorageModule via provideNmaBroadcastHandler.
 */
public final class UnitNmaDataSourceFactory implements Factory<com.prilenia.ui8.controller.requests.EzloHubRepository> {
  private final NmaModule module;

  private final Provider<NmaRequestManager> nmaRequestManagerProvider;

  /**
   * Yields a BroadcastManager, the type StorageFactory provides. When it is served by
   * StorageFactory without scoping, each get here passes a different BroadcastManager with its own
   * EventBusImpl.
   */
  private final Provider<BroadcastManager> storeProvider;

  public UnitNmaDataSourceFactory(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider,
      Provider<BroadcastManager> storeProvider) {
    this.module = module;
    this.nmaRequestManagerProvider = nmaRequestManagerProvider;
    this.storeProvider = storeProvider;
  }

    public static UnitNmaDataSourceFactory create(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider,
      Provider<BroadcastManager> storeProvider) {
    return new UnitNmaDataSourceFactory(module, nmaRequestManagerProvider, storeProvider);
  }

  public static com.prilenia.ui8.controller.requests.EzloHubRepository provideInstance(NmaModule module,
      NmaRequestManager nmaRequestManager, BroadcastManager store) {
    // A null from provideNmaBroadcastHandler throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideNmaBroadcastHandler(nmaRequestManager, store));
  }

  @Override
  public com.prilenia.ui8.controller.requests.EzloHubRepository get() {
    return provideInstance(module, nmaRequestManagerProvider.get(), storeProvider.get());
  }
}
