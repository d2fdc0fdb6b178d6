/*
 * Adapts the injected CableWizardTypeViewModel provider to BaseViewModelFactory, exposing it and
 * the view model's Kotlin class through the two overrides. CableStepFragmentInjector puts this
 * object into a setup page fragment.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CableWizardTypeViewModelProvider extends BaseViewModelFactory<CableWizardTypeViewModel> {
  private final Provider<CableWizardTypeViewModel> viewModelProviderField;

  private final KClass<CableWizardTypeViewModel> viewModelClassField;

  public CableWizardTypeViewModelProvider(Provider<CableWizardTypeViewModel> viewModelProvider) {
    super();
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    viewModelProviderField = viewModelProvider;
    // Computed once here, so every getViewModelClass call returns the same KClass instance.
    viewModelClassField = Reflection.getOrCreateKotlinClass(CableWizardTypeViewModel.class);
  }

  @Override
  public KClass<CableWizardTypeViewModel> getViewModelClass() {
    return this.viewModelClassField;
  }

  @Override
  public Provider<CableWizardTypeViewModel> getViewModelProvider() {
    return this.viewModelProviderField;
  }
}
