/*
 * Supplies a base view model factory with the two things it asks for through overrides: the Kotlin
 * class object for ScanViewModel and an injected provider of it.
 */
package com.prilenia.uipro.smartstart.scan;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Hands the ScanViewModel class and its provider to the base factory, which builds ScanViewModel instances.
 */
public final class ScanViewModelFactory extends BaseViewModelFactory<ScanViewModel> {
  /**
   * Resolved once per factory instance from the Java class, so getViewModelClass returns the same
   * KClass on every call.
   */
  private final KClass<ScanViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(ScanViewModel.class);

  private final Provider<ScanViewModel> viewModelProvider;

  public ScanViewModelFactory(Provider<ScanViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public KClass<ScanViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<ScanViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
