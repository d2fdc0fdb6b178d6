/*
 * Supplies BaseViewModelFactory with the Kotlin class of BillsViewModel and the injected provider
 * that creates its instances.
 */
package com.prilenia.uipro.bills;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class BillsViewModelFactory extends BaseViewModelFactory<BillsViewModel> {
  private final KClass<BillsViewModel> viewModelClass;

  private final Provider<BillsViewModel> viewModelProvider;

  @Override
  public KClass<BillsViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<BillsViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }

  public BillsViewModelFactory(Provider<BillsViewModel> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
    // The Kotlin class is resolved once, when the factory is constructed.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(BillsViewModel.class);
  }
}
