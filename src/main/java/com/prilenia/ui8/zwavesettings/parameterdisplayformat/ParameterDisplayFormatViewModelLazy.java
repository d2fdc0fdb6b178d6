/*
 * Adapts a provider of ParameterDisplayFormatViewModel to BaseViewModelFactory by pairing it with
 * the view model's Kotlin class. The display-format activity receives this object through its
 * members injector, and the base class reads both values through the overridden getters.
 */
package com.prilenia.ui8.zwavesettings.parameterdisplayformat;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ParameterDisplayFormatViewModelLazy extends BaseViewModelFactory<ParameterDisplayFormatViewModel> {
  private final KClass<ParameterDisplayFormatViewModel> viewModelClass;

  private final Provider<ParameterDisplayFormatViewModel> viewModelProvider;

  public ParameterDisplayFormatViewModelLazy(Provider<ParameterDisplayFormatViewModel> viewModelProvider) {
    // A null provider fails here at construction time, not on first use.
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    this.viewModelProvider = viewModelProvider;
    // The Kotlin class is computed once, so getViewModelClass returns the same instance on every
    // call.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(ParameterDisplayFormatViewModel.class);
  }

  @Override
  public KClass<ParameterDisplayFormatViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<ParameterDisplayFormatViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
