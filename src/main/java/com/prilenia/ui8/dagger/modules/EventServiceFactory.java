/*
 * Supplies HubSceneRequests by passing an NmaRequestManager to NmaModule.provideNmaDeviceHandler.
 * It has the same shape as the other NmaModule factories that take only the request manager.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.controller.requests.HubSceneRequests;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventServiceFactory implements Factory<HubSceneRequests> {
  private final NmaModule module;

  /**
   * Read at each get, not stored as a value, so the request manager is resolved only when a
   * HubSceneRequests is asked for.
   */
  private final Provider<NmaRequestManager> nmaRequestManagerProvider;

  public EventServiceFactory(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    this.module = module;
    this.nmaRequestManagerProvider = nmaRequestManagerProvider;
  }

    public static EventServiceFactory create(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    return new EventServiceFactory(module, nmaRequestManagerProvider);
  }

  public static HubSceneRequests provideInstance(NmaModule module,
      NmaRequestManager nmaRequestManager) {
    // A null from provideNmaDeviceHandler throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNmaDeviceHandler(nmaRequestManager));
  }

  @Override
  public HubSceneRequests get() {
    return provideInstance(module, nmaRequestManagerProvider.get());
  }
}
