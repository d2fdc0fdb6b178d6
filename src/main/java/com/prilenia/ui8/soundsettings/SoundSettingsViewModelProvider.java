/*
 * Adapts the sound settings view model to a shared factory base by exposing what the base reads:
 * the view model's Kotlin class and an injected Provider that builds instances. Both are fixed at
 * construction, and the getters only return them.
 */
package com.prilenia.ui8.soundsettings;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class SoundSettingsViewModelProvider extends
    BaseViewModelFactory<SoundSettingsViewModel> {

  private final Provider<SoundSettingsViewModel> viewModelProvider;
  private final KClass<SoundSettingsViewModel> viewModelClass;

  public SoundSettingsViewModelProvider(Provider<SoundSettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    // Resolved once here, so every getViewModelClass call returns the same KClass object.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(SoundSettingsViewModel.class);
  }

  /**
   * Returns the type associated to the view model.
   */
  @NotNull
  @Override
  public KClass<SoundSettingsViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  /**
   * The provider of the ViewModel.
   */
  @NotNull
  @Override
  public Provider<SoundSettingsViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
