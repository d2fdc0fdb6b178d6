/*
 * Supplies the base view model factory with the ActivationGroupViewModel class and a provider of
 * instances. The constructor throws if the provider is null. It resolves the Kotlin class token
 * once, so both getters only return stored values.
 */
package com.prilenia.uipro.scenes.editor.activation.group;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SceneActivationGroupViewModelFactory extends BaseViewModelFactory<ActivationGroupViewModel> {
  private final Provider<ActivationGroupViewModel> viewModelProvider;

  private final KClass<ActivationGroupViewModel> viewModelClass;

  public SceneActivationGroupViewModelFactory(Provider<ActivationGroupViewModel> viewModelProvider) {
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    this.viewModelProvider = viewModelProvider;
    // Resolved once here rather than on each getViewModelClass call.
    viewModelClass = Reflection.getOrCreateKotlinClass(ActivationGroupViewModel.class);
  }

  @Override
  public KClass<ActivationGroupViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<ActivationGroupViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
