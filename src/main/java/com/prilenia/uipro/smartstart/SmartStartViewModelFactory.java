/*
 * Gives the base factory the smart start view model's class and the provider used to create
 * instances.
 */
package com.prilenia.uipro.smartstart;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SmartStartViewModelFactory extends BaseViewModelFactory<SmartStartViewModel> {
  /**
   * Stored as given; instances come from this provider rather than from this class.
   */
  private final Provider<SmartStartViewModel> viewModelProvider;

  private final KClass<SmartStartViewModel> viewModelClass;

  public SmartStartViewModelFactory(Provider<SmartStartViewModel> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
    // Resolved once at construction; getViewModelClass returns this same object every time.
    this.viewModelClass = Reflection.getOrCreateKotlinClass( SmartStartViewModel.class );
  }

  @Override
  public KClass<SmartStartViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<SmartStartViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
