/*
 * Supplies BaseViewModelFactory with InfraredCodesViewModel's Kotlin class, converted once at
 * construction, and with the Provider that creates instances; both getters return those stored
 * values.
 */
package com.prilenia.ui8.infraredcodes.codeslist;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class InfraredCodesViewModel_Factory
    extends BaseViewModelFactory<InfraredCodesViewModel> {
  private final Provider<InfraredCodesViewModel> viewModelProvider;
  private final KClass<InfraredCodesViewModel> viewModelClass;

  public InfraredCodesViewModel_Factory(
      Provider<InfraredCodesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    // Converts the Java class to a KClass once rather than on every getViewModelClass call.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(InfraredCodesViewModel.class);
  }

  @Override
  public KClass<InfraredCodesViewModel> getViewModelClass() {
      return viewModelClass;
  }

  @Override
  public Provider<InfraredCodesViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
