/*
 * Adapts a provider of EditCustomParameterViewModel to BaseViewModelFactory by pairing it with the
 * view model's Kotlin class. The activity receives this object through its members injector, and
 * the base class reads both values through the two overridden getters.
 */
package com.prilenia.ui8.zwavesettings.editcustomparameter;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class EditCustomParameterViewModelLazy extends BaseViewModelFactory<EditCustomParameterViewModel> {
  private final KClass<EditCustomParameterViewModel> viewModelClass;

  private final Provider<EditCustomParameterViewModel> viewModelProvider;

  public EditCustomParameterViewModelLazy(Provider<EditCustomParameterViewModel> viewModelProvider) {
    // A null provider is rejected here, at construction, instead of failing later when a view
    // model is requested.
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    this.viewModelProvider = viewModelProvider;
    // The Kotlin class is looked up once and the same instance is returned by every call to
    // getViewModelClass.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(EditCustomParameterViewModel.class);
  }

  @Override
  public KClass<EditCustomParameterViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<EditCustomParameterViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
