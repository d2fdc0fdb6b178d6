/*
 * Gives BaseViewModelFactory the class and the Dagger provider for BroadlinkCodeViewModel, so the
 * base class can build that view model when asked for it. Both values are fixed in the constructor
 * and are only read afterwards.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SceneSelectBroadlinkCodeViewModelFactory extends BaseViewModelFactory<BroadlinkCodeViewModel> {
    private final KClass<BroadlinkCodeViewModel> viewModelClass;
    private final Provider<BroadlinkCodeViewModel> viewModelProvider;

    @Override
    public KClass<BroadlinkCodeViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<BroadlinkCodeViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    @SuppressWarnings("unchecked")
    public SceneSelectBroadlinkCodeViewModelFactory(Provider<BroadlinkCodeViewModel> viewModelProvider) {
        super();
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");

        this.viewModelProvider = viewModelProvider;
        // The Kotlin class is resolved once here and the same instance is returned by every
        // getViewModelClass call.
        viewModelClass = Reflection.getOrCreateKotlinClass(BroadlinkCodeViewModel.class);
    }
}
