package com.prilenia.uipro.scenes.details;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.n0.d_2;

/**
 * Pairs the view model class with its provider so the base factory can build a
 * SceneEditorViewModel on request.
 */
public final class SceneDetailsViewModelDefinition extends BaseViewModelFactory<SceneEditorViewModel> {
  /**
   * Resolved once per factory instance; each call to getViewModelClass returns this same
   * reference.
   */
  private final d_2<SceneEditorViewModel> viewModelClass = kotlin.i0.e.d0.b(SceneEditorViewModel.class);

  private final a_2<SceneEditorViewModel> viewModelProvider;

  public SceneDetailsViewModelDefinition(a_2<SceneEditorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public d_2<SceneEditorViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public a_2<SceneEditorViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
