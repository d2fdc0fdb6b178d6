/*
 * Supplies a RoomRepository by passing an NmaRequestManager to
 * NmaModule.provideNmaSubscriptionHandler. The bound type and the module method name do not match,
 * so tracing this binding needs the method name.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.controller.requests.RoomRepository;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomRepositoryFactory implements Factory<RoomRepository> {
  private final NmaModule module;

  /**
   * Read on each get, so the RoomRepository receives whatever NmaRequestManager the provider
   * returns at that moment.
   */
  private final Provider<NmaRequestManager> nmaRequestManagerProvider;

  public RoomRepositoryFactory(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    this.module = module;
    this.nmaRequestManagerProvider = nmaRequestManagerProvider;
  }

    public static RoomRepositoryFactory create(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    return new RoomRepositoryFactory(module, nmaRequestManagerProvider);
  }

  public static RoomRepository provideInstance(NmaModule module,
      NmaRequestManager nmaRequestManager) {
    // A null return is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNmaSubscriptionHandler(nmaRequestManager));
  }

  @Override
  public RoomRepository get() {
    return provideInstance(module, nmaRequestManagerProvider.get());
  }
}
