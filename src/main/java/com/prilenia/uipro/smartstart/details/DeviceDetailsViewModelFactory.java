/*
 * Gives the base factory the device details view model's class and the provider that creates its
 * instances.
 */
package com.prilenia.uipro.smartstart.details;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceDetailsViewModelFactory extends BaseViewModelFactory<DeviceDetailsViewModel> {
  /**
   * Stored as given; this class never creates view models itself.
   */
  private final Provider<DeviceDetailsViewModel> viewModelProvider;

  private final KClass<DeviceDetailsViewModel> viewModelClass;

  public DeviceDetailsViewModelFactory(Provider<DeviceDetailsViewModel> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
    // Resolved once at construction, so getViewModelClass always returns this same class object.
    this.viewModelClass = Reflection.getOrCreateKotlinClass( DeviceDetailsViewModel.class );
  }

  @Override
  public KClass<DeviceDetailsViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<DeviceDetailsViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
