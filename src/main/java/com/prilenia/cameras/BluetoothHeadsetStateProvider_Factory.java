/*
 * Builds BluetoothHeadsetStateProvider instances for Dagger's generated graph. A factory object
 * comes from create or the constructor and keeps two providers. Each get() asks them for a Context
 * and a BluetoothManager and passes both to newInstance, which calls the provider class's
 * constructor.
 */
package com.prilenia.cameras;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothHeadsetStateProvider_Factory implements dagger.internal.Factory<com.prilenia.cameras.BluetoothHeadsetStateProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public BluetoothHeadsetStateProvider_Factory(Provider<Context> contextProvider, Provider<BluetoothManager> bluetoothManagerProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public BluetoothHeadsetStateProvider get() {
    // The Context provider is asked first. Nothing is cached in this factory, so every call
    // constructs a new object.
    return newInstance(contextProvider.get(), bluetoothManagerProvider.get());
  }

  public static BluetoothHeadsetStateProvider_Factory create(
      Provider<Context> contextProvider, Provider<BluetoothManager> bluetoothManagerProvider) {
    return new BluetoothHeadsetStateProvider_Factory(contextProvider, bluetoothManagerProvider);
  }

  public static BluetoothHeadsetStateProvider newInstance(
      Context context, BluetoothManager bluetoothManager) {
    return new BluetoothHeadsetStateProvider(context, bluetoothManager);
  }
}
