package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.utils.NetworkConnectionUpdates;

import e.b.c_2;
import e.b.e_2;

/**
 * Delegates to ConnectivityModule.provideNetworkConnectionUpdates2, which gets the value from
 * Injection.
 */
public final class NetworkUpdatesFactory implements c_2<NetworkConnectionUpdates> {
  private final ConnectivityModule module;

  public NetworkUpdatesFactory(ConnectivityModule module) {
    this.module = module;
  }

  public static NetworkUpdatesFactory create(ConnectivityModule module) {
    return new NetworkUpdatesFactory(module);
  }

  public static NetworkConnectionUpdates provideNetworkConnectionUpdates(
      ConnectivityModule module) {
    return e_2.e(module.provideNetworkConnectionUpdates2());
  }

  @Override
  public NetworkConnectionUpdates get() {
    return provideNetworkConnectionUpdates(module);
  }
}
