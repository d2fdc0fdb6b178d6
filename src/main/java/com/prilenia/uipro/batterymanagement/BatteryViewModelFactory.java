/*
 * Gives BaseViewModelFactory what it needs to create BatteryViewModel instances: the Kotlin class
 * token and the injected provider.
 */
package com.prilenia.uipro.batterymanagement;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class BatteryViewModelFactory extends BaseViewModelFactory<BatteryViewModel> {
  private final KClass<BatteryViewModel> viewModelClass;

  private final Provider<BatteryViewModel> viewModelProvider;

  @Override
  public KClass<BatteryViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<BatteryViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }

  public BatteryViewModelFactory(Provider<BatteryViewModel> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
    // Resolves the Kotlin class from the Java class once, in the constructor, rather than on each
    // getViewModelClass call.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(BatteryViewModel.class);
  }
}
