/*
 * Builds DoorbellLiveViewModel for Dagger from the Application, a DeviceFetcher and two headset
 * state providers, one plain and one Bluetooth. get() resolves the four providers and passes the
 * values to newInstance, which calls the constructor with them in the same order.
 */
package com.prilenia.cameras.ezlodoorbell.streaming;

import android.app.Application;

import com.prilenia.cameras.BluetoothHeadsetStateProvider;
import com.prilenia.cameras.HeadsetStateProvider;
import com.lordemex.domain.devices.DeviceFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorbellLiveViewModel_Factory implements Factory<DoorbellLiveViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Named getDeviceProvider but supplies a DeviceFetcher, which is passed as the constructor's
   * second argument.
   */
  private final Provider<DeviceFetcher> getDeviceProvider;

  /**
   * Despite its name, this field is a javax.inject Provider of HeadsetStateProvider; its get()
   * yields the actual state provider.
   */
  private final Provider<HeadsetStateProvider> headsetStateProvider;

  private final Provider<BluetoothHeadsetStateProvider> bluetoothHeadsetStateProvider;

  public DoorbellLiveViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DeviceFetcher> getDeviceProvider,
      Provider<HeadsetStateProvider> headsetStateProvider,
      Provider<BluetoothHeadsetStateProvider> bluetoothHeadsetStateProvider) {
    this.applicationProvider = applicationProvider;
    this.getDeviceProvider = getDeviceProvider;
    this.headsetStateProvider = headsetStateProvider;
    this.bluetoothHeadsetStateProvider = bluetoothHeadsetStateProvider;
  }

  /**
   * Providers are resolved left to right on each call; if one throws, no view model is created.
   */
  @Override
  public DoorbellLiveViewModel get() {
    return newInstance(
        applicationProvider.get(),
        getDeviceProvider.get(),
        headsetStateProvider.get(),
        bluetoothHeadsetStateProvider.get());
  }

  public static DoorbellLiveViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DeviceFetcher> getDeviceProvider,
      Provider<HeadsetStateProvider> headsetStateProvider,
      Provider<BluetoothHeadsetStateProvider> bluetoothHeadsetStateProvider) {
    return new DoorbellLiveViewModel_Factory(
        applicationProvider,
        getDeviceProvider,
        headsetStateProvider,
        bluetoothHeadsetStateProvider);
  }

  /**
   * Static, so a view model can be made from ready values without providers; the arguments pass
   * through unchecked.
   */
  public static DoorbellLiveViewModel newInstance(
      Application application,
      DeviceFetcher getDevice,
      HeadsetStateProvider headsetStateProvider,
      BluetoothHeadsetStateProvider bluetoothHeadsetStateProvider) {
    return new DoorbellLiveViewModel(
        application, getDevice, headsetStateProvider, bluetoothHeadsetStateProvider);
  }
}
