/*
 * Builds a BluetoothHeadsetStateProvider by passing a Context and a BluetoothManager to
 * DeviceProvisionModule.provideBluetoothHeadsetStateProvider. Nothing is cached, so each get reads
 * both providers again and calls the module again.
 */
package com.prilenia.ui8.dagger.modules;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.prilenia.cameras.BluetoothHeadsetStateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BluetoothHeadsetStateProviderFactory implements Factory<BluetoothHeadsetStateProvider> {
  private final DeviceProvisionModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider, not a value, so the BluetoothManager is resolved only when get runs.
   */
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public BluetoothHeadsetStateProviderFactory(DeviceProvisionModule module,
      Provider<Context> contextProvider, Provider<BluetoothManager> bluetoothManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

    public static BluetoothHeadsetStateProviderFactory create(DeviceProvisionModule module,
      Provider<Context> contextProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new BluetoothHeadsetStateProviderFactory(module, contextProvider, bluetoothManagerProvider);
  }

  public static BluetoothHeadsetStateProvider provideInstance(DeviceProvisionModule module,
      Context context, BluetoothManager bluetoothManager) {
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothHeadsetStateProvider(context, bluetoothManager));
  }

  @Override
  public BluetoothHeadsetStateProvider get() {
    // Providers are read in parameter order, context first, then bluetoothManager. A null result
    // from the module throws NullPointerException.
    return provideInstance(module, contextProvider.get(), bluetoothManagerProvider.get());
  }
}
