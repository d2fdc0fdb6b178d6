/*
 * Gives BaseViewModelFactory the Kotlin class and the javax.inject Provider for the header view
 * model. The KClass is resolved once in the constructor and returned on every call. The provider
 * is handed back as passed in, so creating instances is left to it.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.header;

import javax.inject.Provider;

import com.prilenia.uipro.base.BaseViewModelFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SceneHttpRequestHeaderViewModelDelegate extends BaseViewModelFactory<SceneHttpRequestHeaderViewModel> {
    private final KClass<SceneHttpRequestHeaderViewModel> viewModelClass;

    private final Provider<SceneHttpRequestHeaderViewModel> viewModelProvider;

    public SceneHttpRequestHeaderViewModelDelegate(Provider<SceneHttpRequestHeaderViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SceneHttpRequestHeaderViewModel.class);
    }

    @Override
    public KClass<SceneHttpRequestHeaderViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<SceneHttpRequestHeaderViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
