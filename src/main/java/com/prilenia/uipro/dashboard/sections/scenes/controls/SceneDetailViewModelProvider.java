/*
 * Supplies BaseViewModelFactory with the two things it asks for: the injected provider of
 * SceneDetailViewModel and that class as a Kotlin KClass. The injector hands an instance of this
 * class to SceneSelectionDialog.
 */
package com.prilenia.uipro.dashboard.sections.scenes.controls;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SceneDetailViewModelProvider extends BaseViewModelFactory<SceneDetailViewModel> {

    private final Provider<SceneDetailViewModel> viewModelProvider;

    private final KClass<SceneDetailViewModel> viewModelClass;

    @Override
    public Provider<SceneDetailViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    @Override
    public KClass<SceneDetailViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    public SceneDetailViewModelProvider(Provider<SceneDetailViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
        // The KClass is looked up once here and reused by every getViewModelClass call.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SceneDetailViewModel.class);
    }
}
