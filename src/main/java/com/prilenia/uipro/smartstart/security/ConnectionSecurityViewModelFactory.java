/*
 * Supplies the base view model factory with the SmartStartViewModel class object and an injected
 * provider, through the two overrides it requires. Although named for connection security, it is
 * typed to SmartStartViewModel.
 */
package com.prilenia.uipro.smartstart.security;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Hands the SmartStartViewModel class and its provider to the base factory, which builds SmartStartViewModel instances.
 */
public final class ConnectionSecurityViewModelFactory extends BaseViewModelFactory<SmartStartViewModel> {
  /**
   * Looked up once when the factory is built, and getViewModelClass returns this same KClass.
   */
  private final KClass<SmartStartViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(SmartStartViewModel.class);

  private final Provider<SmartStartViewModel> viewModelProvider;

  public ConnectionSecurityViewModelFactory(Provider<SmartStartViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public KClass<SmartStartViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<SmartStartViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
