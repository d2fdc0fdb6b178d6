/*
 * Supplies BaseViewModelFactory with the two values it asks subclasses for: the Kotlin class of
 * SceneEditorViewModel and an injected provider of its instances.
 */
package com.prilenia.uipro.scenes.details;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.reflect.KClass;

public final class SceneDetailsViewModelDefinition extends BaseViewModelFactory<SceneEditorViewModel> {
  /**
   * Resolved once when the definition is constructed; every getViewModelClass call then returns
   * this same KClass.
   */
  private final KClass<SceneEditorViewModel> viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SceneEditorViewModel.class);

  private final Provider<SceneEditorViewModel> viewModelProvider;

  /**
   * The provider is stored as given, and any calls on it are made by whoever reads
   * getViewModelProvider.
   */
  public SceneDetailsViewModelDefinition(Provider<SceneEditorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public KClass<SceneEditorViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<SceneEditorViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
