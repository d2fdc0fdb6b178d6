package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.ui8.management.AtomWifiMonitor;
import com.lordemex.data.utils.NetworkConnectionUpdates;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields an AtomWifiMonitor through provideConnectivityHelper,
 * which creates a new instance each time.
 */
public final class AppBridgeFactory implements c_2<AtomWifiMonitor> {
  private final ConnectivityModule module;

  private final a_2<Context> contextProvider;

  private final a_2<AppRxSchedulers> schedulersProvider;

  private final a_2<NetworkConnectionUpdates> networkUpdatesProvider;

  public AppBridgeFactory(ConnectivityModule module, a_2<Context> contextProvider,
      a_2<AppRxSchedulers> schedulersProvider,
      a_2<NetworkConnectionUpdates> networkUpdatesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkUpdatesProvider = networkUpdatesProvider;
  }

  public static AppBridgeFactory create(ConnectivityModule module,
      a_2<Context> contextProvider,
      a_2<AppRxSchedulers> schedulersProvider,
      a_2<NetworkConnectionUpdates> networkUpdatesProvider) {
    return new AppBridgeFactory(module, contextProvider, schedulersProvider, networkUpdatesProvider);
  }

  /**
   * Context, schedulers and network updates go in the order the AtomWifiMonitor constructor takes
   * them.
   */
  public static AtomWifiMonitor provideAppBridge(ConnectivityModule module, Context context,
      AppRxSchedulers schedulers, NetworkConnectionUpdates networkUpdates) {
    return e_2.e(module.provideConnectivityHelper(context, schedulers, networkUpdates));
  }

  @Override
  public AtomWifiMonitor get() {
    return provideAppBridge(module, contextProvider.get(), schedulersProvider.get(), networkUpdatesProvider.get());
  }
}
