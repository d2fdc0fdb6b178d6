/*
 * Gives BaseViewModelFactory the two things it reads for SceneDeviceSelectionViewModel: the
 * injected Provider that creates instances and the Kotlin class object for that view model type.
 * Both are fixed in the constructor, and the overriding getters hand them back unchanged.
 */
package com.prilenia.uipro.scenes.editor.devices;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class SceneDeviceSelectionViewModelLazy extends BaseViewModelFactory<SceneDeviceSelectionViewModel> {
    private final KClass<SceneDeviceSelectionViewModel> viewModelClass;
    private final Provider<SceneDeviceSelectionViewModel> viewModelProvider;

    public SceneDeviceSelectionViewModelLazy(Provider<SceneDeviceSelectionViewModel> provider) {
        // Fails fast with Kotlin's null-parameter exception if no provider is given.
        Intrinsics.checkNotNullParameter(provider, "viewModelProvider");
        this.viewModelProvider = provider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SceneDeviceSelectionViewModel.class);
    }

    @Override
    public Provider<SceneDeviceSelectionViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    @Override
    public KClass<SceneDeviceSelectionViewModel> getViewModelClass() {
        return this.viewModelClass;
    }
}
