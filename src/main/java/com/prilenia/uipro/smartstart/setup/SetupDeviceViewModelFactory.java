/*
 * Supplies the base view model factory with the SmartStartDeviceNameViewModel class object and an
 * injected provider for it, through the two overrides the base class declares.
 */
package com.prilenia.uipro.smartstart.setup;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Hands the SmartStartDeviceNameViewModel class and its provider to the base factory, which builds SmartStartDeviceNameViewModel instances.
 */
public final class SetupDeviceViewModelFactory extends BaseViewModelFactory<SmartStartDeviceNameViewModel> {
  /**
   * Computed once per factory from the Java class and returned unchanged by getViewModelClass.
   */
  private final KClass<SmartStartDeviceNameViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(SmartStartDeviceNameViewModel.class);

  private final Provider<SmartStartDeviceNameViewModel> viewModelProvider;

  /**
   * Stores the provider without calling it, so no view model is created when the factory is built.
   */
  public SetupDeviceViewModelFactory(Provider<SmartStartDeviceNameViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public KClass<SmartStartDeviceNameViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<SmartStartDeviceNameViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
