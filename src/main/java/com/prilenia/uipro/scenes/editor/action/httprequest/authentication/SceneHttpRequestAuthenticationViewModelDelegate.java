/*
 * Supplies BaseViewModelFactory with the two things it needs for the authentication view model:
 * the view model's Kotlin class and a javax.inject Provider that creates instances. The KClass is
 * looked up once in the constructor and reused on every getViewModelClass call. The provider is
 * returned exactly as it was passed in.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.authentication;

import javax.inject.Provider;

import com.prilenia.uipro.base.BaseViewModelFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SceneHttpRequestAuthenticationViewModelDelegate extends BaseViewModelFactory<SceneHttpRequestAuthenticationViewModel> {
    private final KClass<SceneHttpRequestAuthenticationViewModel> viewModelClass;

    private final Provider<SceneHttpRequestAuthenticationViewModel> viewModelProvider;

    public SceneHttpRequestAuthenticationViewModelDelegate(Provider<SceneHttpRequestAuthenticationViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SceneHttpRequestAuthenticationViewModel.class);
    }

    @Override
    public KClass<SceneHttpRequestAuthenticationViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<SceneHttpRequestAuthenticationViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
