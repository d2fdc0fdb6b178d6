/*
 * Exposes StorageModule.createRestDataSource as a Dagger Factory for RestDataSource. Both inputs
 * are held as Providers and resolved in get(), schedulers first and then the wifi monitor, before
 * the module is asked to build the source.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.management.AtomWifiMonitor;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestDataSourceFactory implements Factory<RestDataSource> {
  private final StorageModule module;

  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  /**
   * Although named as a config provider, it supplies an AtomWifiMonitor, which reaches the module
   * as its restConfig argument.
   */
  private final Provider<AtomWifiMonitor> restConfigProvider;

  public RestDataSourceFactory(StorageModule module,
      Provider<AppRxSchedulers> rxSchedulersProvider,
      Provider<AtomWifiMonitor> restConfigProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.restConfigProvider = restConfigProvider;
  }

  @Override
  public RestDataSource get() {
    return provideRestDataSource(module, rxSchedulersProvider.get(), restConfigProvider.get());
  }

  public static RestDataSourceFactory create(StorageModule module,
      Provider<AppRxSchedulers> rxSchedulersProvider,
      Provider<AtomWifiMonitor> restConfigProvider) {
    return new RestDataSourceFactory(module, rxSchedulersProvider, restConfigProvider);
  }

  public static RestDataSource provideRestDataSource(StorageModule instance,
      AppRxSchedulers rxSchedulers, AtomWifiMonitor restConfig) {
    // Throws NullPointerException if createRestDataSource returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.createRestDataSource(rxSchedulers, restConfig));
  }
}
