/*
 * Builds an AtomWifiMonitor by fetching a Context, the Rx schedulers and a
 * NetworkConnectionUpdates from their providers and handing them to
 * ConnectivityModule.provideConnectivityHelper. The static provideAppBridge does the build from
 * values already in hand, and get() supplies those values from the providers.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.ui8.management.AtomWifiMonitor;
import com.lordemex.data.utils.NetworkConnectionUpdates;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppBridgeFactory implements Factory<AtomWifiMonitor> {
  private final ConnectivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  private final Provider<NetworkConnectionUpdates> networkUpdatesProvider;

  public AppBridgeFactory(ConnectivityModule module, Provider<Context> contextProvider,
      Provider<AppRxSchedulers> schedulersProvider,
      Provider<NetworkConnectionUpdates> networkUpdatesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkUpdatesProvider = networkUpdatesProvider;
  }

  public static AppBridgeFactory create(ConnectivityModule module,
      Provider<Context> contextProvider,
      Provider<AppRxSchedulers> schedulersProvider,
      Provider<NetworkConnectionUpdates> networkUpdatesProvider) {
    return new AppBridgeFactory(module, contextProvider, schedulersProvider, networkUpdatesProvider);
  }

  public static AtomWifiMonitor provideAppBridge(ConnectivityModule module, Context context,
      AppRxSchedulers schedulers, NetworkConnectionUpdates networkUpdates) {
    // provideConnectivityHelper constructs a new AtomWifiMonitor on each call, so this method
    // yields a distinct monitor every time. The null check throws NullPointerException only if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityHelper(context, schedulers, networkUpdates));
  }

  @Override
  public AtomWifiMonitor get() {
    // Java evaluates the arguments left to right, so the three providers are called in order,
    // Context first, before the module runs. Each get() repeats all three calls.
    return provideAppBridge(module, contextProvider.get(), schedulersProvider.get(), networkUpdatesProvider.get());
  }
}
