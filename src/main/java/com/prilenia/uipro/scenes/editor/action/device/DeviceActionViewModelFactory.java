/*
 * Pairs DeviceActionViewModel with the Provider given to the constructor and returns each through
 * the two getters that BaseViewModelFactory overrides.
 */
package com.prilenia.uipro.scenes.editor.action.device;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Hands the DeviceActionViewModel class and its provider to the base factory, which builds DeviceActionViewModel instances.
 */
public final class DeviceActionViewModelFactory extends BaseViewModelFactory<DeviceActionViewModel> {
  /**
   * Resolved once when the factory is built, so every getViewModelClass call returns this same
   * KClass.
   */
  private final KClass<DeviceActionViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(DeviceActionViewModel.class);

  private final Provider<DeviceActionViewModel> viewModelProvider;

  public DeviceActionViewModelFactory(Provider<DeviceActionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public KClass<DeviceActionViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<DeviceActionViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
