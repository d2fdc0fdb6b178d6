/*
 * Supplies BaseViewModelFactory with the view model's Kotlin class and the Provider that creates
 * instances. The KClass is built once in the constructor, and both getters return the stored
 * values.
 */
package com.prilenia.ui8.infraredcodes.addcode;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AddInfraredCodeViewModelProvider
    extends BaseViewModelFactory<AddInfraredCodeViewModel> {
  private final Provider<AddInfraredCodeViewModel> viewModelProvider;
  private final KClass<AddInfraredCodeViewModel> viewModelClass;

  public AddInfraredCodeViewModelProvider(
      Provider<AddInfraredCodeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    // Converts the Java class to a KClass once here, so getViewModelClass does no reflection work
    // on each call.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(AddInfraredCodeViewModel.class);
  }

  @Override
  public KClass<AddInfraredCodeViewModel> getViewModelClass() {
      return viewModelClass;
  }

  @Override
  public Provider<AddInfraredCodeViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
