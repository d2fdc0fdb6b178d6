/*
 * Supplies the shared view-model factory base with the Kotlin class of SmartStartMoreViewModel and
 * an injected provider of it, which are the two values the base asks for through its overrides.
 */
package com.prilenia.uipro.smartstart.more;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SmartStartMoreViewModelProvider extends BaseViewModelFactory<SmartStartMoreViewModel> {

    private final KClass<SmartStartMoreViewModel> viewModelClass;
    private final Provider<SmartStartMoreViewModel> viewModelProvider;

    public SmartStartMoreViewModelProvider(final Provider<SmartStartMoreViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
        // The KClass is looked up once here, and the same object is returned on every call to
        // getViewModelClass.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SmartStartMoreViewModel.class);
    }

    @Override
    public KClass<SmartStartMoreViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<SmartStartMoreViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
