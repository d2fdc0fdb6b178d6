/*
 * Makes the NetworkConnectionUpdates available for injection. AppBridgeFactory takes this type as
 * one of its inputs.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.utils.NetworkConnectionUpdates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to ConnectivityModule.provideNetworkConnectionUpdates, which gets the value from
 * Injection.
 */
public final class NetworkUpdatesFactory implements Factory<NetworkConnectionUpdates> {
  private final ConnectivityModule module;

  public NetworkUpdatesFactory(ConnectivityModule module) {
    this.module = module;
  }

  public static NetworkUpdatesFactory create(ConnectivityModule module) {
    return new NetworkUpdatesFactory(module);
  }

  public static NetworkConnectionUpdates provideNetworkConnectionUpdates(
      ConnectivityModule module) {
    // The object is passed through unchanged, except that a null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkConnectionUpdates());
  }

  @Override
  public NetworkConnectionUpdates get() {
    // Calls the module on each get(), and this class caches no instance.
    return provideNetworkConnectionUpdates(module);
  }
}
