/*
 * Adapts the injected view model provider to BaseViewModelFactory for the BLE connection selection
 * screen. The provider and the view model's Kotlin class reach the base factory through the two
 * overrides, and BleControllerSetupTypeFragmentInjector places this object in the fragment.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class BleConnectionSelectionViewModelProvider extends BaseViewModelFactory<BleConnectionSelectionViewModel> {
  private final Provider<BleConnectionSelectionViewModel> viewModelProviderField;

  private final KClass<BleConnectionSelectionViewModel> viewModelClassField;

  public BleConnectionSelectionViewModelProvider(
      Provider<BleConnectionSelectionViewModel> viewModelProvider) {
    super();
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    viewModelProviderField = viewModelProvider;
    // Resolved once here, so every getViewModelClass call returns the same KClass instance.
    viewModelClassField = Reflection.getOrCreateKotlinClass(BleConnectionSelectionViewModel.class);
  }

  @Override
  public KClass<BleConnectionSelectionViewModel> getViewModelClass() {
    return this.viewModelClassField;
  }

  @Override
  public Provider<BleConnectionSelectionViewModel> getViewModelProvider() {
    return this.viewModelProviderField;
  }
}
