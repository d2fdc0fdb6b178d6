/*
 * Supplies an NmaRestDataSource by handing a RestDataSource to NmaModule.provideNmaRestDataSource.
 * StorageModule.createRestDataSource can build such a RestDataSource from schedulers and an
 * AtomWifiMonitor.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.NmaRestDataSource;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NmaRestDataSourceFactory implements Factory<NmaRestDataSource> {
  private final NmaModule module;

  /**
   * Resolved at each get call, so the RestDataSource is obtained only when an NmaRestDataSource is
   * requested.
   */
  private final Provider<RestDataSource> restDataSourceProvider;

  public NmaRestDataSourceFactory(NmaModule module,
      Provider<RestDataSource> restDataSourceProvider) {
    this.module = module;
    this.restDataSourceProvider = restDataSourceProvider;
  }

    public static NmaRestDataSourceFactory create(NmaModule module,
      Provider<RestDataSource> restDataSourceProvider) {
    return new NmaRestDataSourceFactory(module, restDataSourceProvider);
  }

  public static NmaRestDataSource provideInstance(NmaModule module,
      RestDataSource restDataSource) {
    // A null from the module throws NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideNmaRestDataSource(restDataSource));
  }

  @Override
  public NmaRestDataSource get() {
    return provideInstance(module, restDataSourceProvider.get());
  }
}
