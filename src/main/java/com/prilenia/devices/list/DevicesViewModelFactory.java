/*
 * Supplies DeviceListViewModel instances to BaseViewModelFactory by exposing an injected provider
 * together with the view model's Kotlin class. The class object is resolved once in the
 * constructor and returned unchanged by every getViewModelClass call.
 */
package com.prilenia.devices.list;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DevicesViewModelFactory extends BaseViewModelFactory<DeviceListViewModel> {

  private final Provider<DeviceListViewModel> viewModelProvider;
  private final KClass<DeviceListViewModel> viewModelClass;

  public DevicesViewModelFactory(Provider<DeviceListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    viewModelClass = Reflection.getOrCreateKotlinClass(DeviceListViewModel.class);
  }

  @Override
  public KClass<DeviceListViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<DeviceListViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
