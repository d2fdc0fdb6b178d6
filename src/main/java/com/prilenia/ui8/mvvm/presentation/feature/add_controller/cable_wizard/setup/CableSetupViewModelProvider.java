/*
 * Adapts the injected CableSetupViewModel provider to BaseViewModelFactory, exposing it and the
 * view model's Kotlin class through the two overrides. CableSetupFragmentInjector places this
 * object in the fragment.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CableSetupViewModelProvider extends BaseViewModelFactory<CableSetupViewModel> {
  private final Provider<CableSetupViewModel> viewModelProviderField;

  private final KClass<CableSetupViewModel> viewModelClassField;

  public CableSetupViewModelProvider(Provider<CableSetupViewModel> viewModelProvider) {
    super();
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    viewModelProviderField = viewModelProvider;
    // Resolved once in the constructor, so getViewModelClass returns the same KClass on every
    // call.
    viewModelClassField = Reflection.getOrCreateKotlinClass(CableSetupViewModel.class);
  }

  @Override
  public KClass<CableSetupViewModel> getViewModelClass() {
    return this.viewModelClassField;
  }

  @Override
  public Provider<CableSetupViewModel> getViewModelProvider() {
    return this.viewModelProviderField;
  }
}
