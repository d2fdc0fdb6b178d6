package com.prilenia.uipro.scenes.editor.devices;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.i0.e.d0;
import kotlin.i0.e.n_2;
import kotlin.n0.d_2;

/**
 * Hands the base factory the view model class and the provider that builds it. A new instance
 * comes from the provider each time the base factory creates one.
 */
public final class SceneDeviceSelectionViewModelLazy extends BaseViewModelFactory<SceneDeviceSelectionViewModel> {
    private final d_2<SceneDeviceSelectionViewModel> viewModelClass;
    private final a_2<SceneDeviceSelectionViewModel> viewModelProvider;

    public SceneDeviceSelectionViewModelLazy(a_2<SceneDeviceSelectionViewModel> provider) {
        // Rejects a null provider when the factory is built, not when the view model is first
        // requested.
        n_2.e(provider, "viewModelProvider");
        this.viewModelProvider = provider;
        // Computed once so getViewModelClass returns the same value on every call.
        this.viewModelClass = d0.b(SceneDeviceSelectionViewModel.class);
    }

    @Override
    public a_2<SceneDeviceSelectionViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    @Override
    public d_2<SceneDeviceSelectionViewModel> getViewModelClass() {
        return this.viewModelClass;
    }
}
