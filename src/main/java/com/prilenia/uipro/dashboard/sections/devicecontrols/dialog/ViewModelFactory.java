/*
 * Supplies BaseViewModelFactory with the DeviceControlsViewModel Kotlin class and a provider of
 * that view model, through its two overridden getters; a null provider is rejected at
 * construction.
 */
package com.prilenia.uipro.dashboard.sections.devicecontrols.dialog;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelFactory extends BaseViewModelFactory<DeviceControlsViewModel> {
  /**
   * Resolved once per factory from the Java class, so getViewModelClass hands back the same KClass
   * on every call.
   */
  private final KClass<DeviceControlsViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(DeviceControlsViewModel.class);
  private final Provider<DeviceControlsViewModel> viewModelProvider;

  public ViewModelFactory(Provider<DeviceControlsViewModel> viewModelProvider) {
    super();
    // Throws at once on null rather than failing later inside the base class.
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    this.viewModelProvider = viewModelProvider;
  }
  @Override
  public KClass<DeviceControlsViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<DeviceControlsViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
