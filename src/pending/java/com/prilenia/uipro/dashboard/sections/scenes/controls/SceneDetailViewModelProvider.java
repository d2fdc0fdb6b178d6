package com.prilenia.uipro.dashboard.sections.scenes.controls;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.i0.e.d0;
import kotlin.n0.d_2;

/**
 * Gives the base factory the injected provider and the Kotlin class of SceneDetailViewModel.
 */
public final class SceneDetailViewModelProvider extends BaseViewModelFactory<SceneDetailViewModel> {

    private final a_2<SceneDetailViewModel> viewModelProvider;

    private final d_2<SceneDetailViewModel> viewModelClass;

    @Override
    public a_2<SceneDetailViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    @Override
    public d_2<SceneDetailViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    public SceneDetailViewModelProvider(a_2<SceneDetailViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
        // The class is resolved once here, so getViewModelClass always returns the same reference.
        this.viewModelClass = d0.b(SceneDetailViewModel.class);
    }
}
