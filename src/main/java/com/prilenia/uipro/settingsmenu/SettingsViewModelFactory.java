/*
 * Supplies the base factory with the settings view model's class and a provider of new instances,
 * through the two overridden getters.
 */
package com.prilenia.uipro.settingsmenu;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SettingsViewModelFactory extends BaseViewModelFactory<SettingsViewModel> {
  private final Provider<SettingsViewModel> viewModelProvider;
  private final KClass<SettingsViewModel> viewModelClass;

  public SettingsViewModelFactory(Provider<SettingsViewModel> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
    // The Kotlin class object is resolved once here and returned unchanged by every
    // getViewModelClass call.
    this.viewModelClass = Reflection.getOrCreateKotlinClass( SettingsViewModel.class );
  }

  @Override
  public KClass<SettingsViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<SettingsViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
