/*
 * Gives BaseViewModelFactory, through two overrides, the SmartStartListViewModel Kotlin class and
 * the injected provider that builds instances of it.
 */
package com.prilenia.uipro.smartstart.list;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SmartStartListViewModelFactory extends BaseViewModelFactory<SmartStartListViewModel> {

    private final Provider<SmartStartListViewModel> viewModelProvider;
    private final KClass<SmartStartListViewModel> viewModelClass;

    public SmartStartListViewModelFactory(Provider<SmartStartListViewModel> viewModelProvider) {
        super();
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // The KClass is resolved once, here, and every getViewModelClass call returns this same
        // object.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SmartStartListViewModel.class);
    }

    @Override
    public KClass<SmartStartListViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<SmartStartListViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
