package com.prilenia.uipro.settingsmenu;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Ties the settings view model class to the provider that builds it, for the base factory to use.
 */
public final class SettingsViewModelFactory extends BaseViewModelFactory<SettingsMenuViewModel2> {
  private final Provider<SettingsMenuViewModel2> viewModelProvider;
  private final KClass<SettingsMenuViewModel2> viewModelClass;

  public SettingsViewModelFactory(Provider<SettingsMenuViewModel2> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
    // The class is resolved once here, so every later call to getViewModelClass returns the same
    // object.
    this.viewModelClass = Reflection.getOrCreateKotlinClass( SettingsMenuViewModel2.class );
  }

  @Override
  public KClass<SettingsMenuViewModel2> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<SettingsMenuViewModel2> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
