/*
 * Exposes DataSourceModule.provideDeviceMmsDataSource as a Dagger Factory. The module method takes
 * no inputs, so the factory holds only the module, and each get() yields a new
 * DeviceMmsDataSource.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceMmsDataSourceFactory implements Factory<DeviceMmsDataSource> {
  private final DataSourceModule module;

  public DeviceMmsDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public DeviceMmsDataSource get() {
    return provideDeviceMmsDataSource(module);
  }

  public static DeviceMmsDataSourceFactory create(DataSourceModule module) {
    return new DeviceMmsDataSourceFactory(module);
  }

  public static DeviceMmsDataSource provideDeviceMmsDataSource(DataSourceModule instance) {
    // Checks the module's result for null and throws NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceMmsDataSource());
  }
}
