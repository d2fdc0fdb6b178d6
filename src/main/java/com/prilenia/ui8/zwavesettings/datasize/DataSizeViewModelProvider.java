/*
 * Hands BaseViewModelFactory the Kotlin class of DataSizeViewModel and the Provider that builds
 * it. The Kotlin class is resolved once, when this provider is constructed.
 */
package com.prilenia.ui8.zwavesettings.datasize;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.prilenia.uipro.base.BaseViewModelFactory;

public final class DataSizeViewModelProvider extends BaseViewModelFactory<DataSizeViewModel> {
  private final KClass<DataSizeViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(DataSizeViewModel.class);
  private final Provider<DataSizeViewModel> viewModelProvider;

  @Override
  public KClass<DataSizeViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<DataSizeViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }

  public DataSizeViewModelProvider(Provider<DataSizeViewModel> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
  }
}
