/*
 * Supplies a BluetoothManager from DeviceProvisionModule.provideBluetoothManager, given a Context
 * taken from its provider at each get call.
 */
package com.prilenia.ui8.dagger.modules;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BluetoothManagerFactory implements Factory<BluetoothManager> {
  private final DeviceProvisionModule module;

  private final Provider<Context> contextProvider;

  public BluetoothManagerFactory(DeviceProvisionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

    public static BluetoothManagerFactory create(DeviceProvisionModule module,
      Provider<Context> contextProvider) {
    return new BluetoothManagerFactory(module, contextProvider);
  }

  public static BluetoothManager provideInstance(DeviceProvisionModule module,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive a null manager from this factory.
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothManager(context));
  }

  @Override
  public BluetoothManager get() {
    return provideInstance(module, contextProvider.get());
  }
}
