/*
 * Dagger factory that builds a new DeviceMmsDataSource on each get() through newInstance();
 * create() hands out one shared factory, created on first use by the InstanceHolder idiom.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest;

import dagger.internal.Factory;

public final class DeviceMmsDataSource_Factory implements Factory<DeviceMmsDataSource> {
  @Override
  public DeviceMmsDataSource get() {
    return newInstance();
  }

  public static DeviceMmsDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceMmsDataSource newInstance() {
    return new DeviceMmsDataSource();
  }

  private static final class InstanceHolder {
    private static final DeviceMmsDataSource_Factory INSTANCE = new DeviceMmsDataSource_Factory();
  }
}
