/*
 * Supplies the shared view-model factory base with the two things it needs for
 * HttpRequestActionViewModel: its Kotlin class and an injected Provider that builds instances.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class HttpRequestViewModelDelegate extends BaseViewModelFactory<HttpRequestActionViewModel> {
    private final Provider<HttpRequestActionViewModel> viewModelProvider;
    private final KClass<HttpRequestActionViewModel> viewModelClass;

    public HttpRequestViewModelDelegate(Provider<HttpRequestActionViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // Resolved once at construction, so each getViewModelClass call returns the same KClass
        // object.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(HttpRequestActionViewModel.class);
    }

    @Override // com.prilenia.uipro.base.BaseViewModelFactory
    public KClass<HttpRequestActionViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override // com.prilenia.uipro.base.BaseViewModelFactory
    public Provider<HttpRequestActionViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
