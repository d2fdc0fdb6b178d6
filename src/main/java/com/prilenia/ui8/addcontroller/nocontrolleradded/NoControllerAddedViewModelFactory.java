/*
 * Supplies NoControllerAddedViewModel to the base factory by exposing two things: the view-model
 * class as a Kotlin class, and the Provider that builds instances.
 */
package com.prilenia.ui8.addcontroller.nocontrolleradded;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;

public final class NoControllerAddedViewModelFactory extends BaseViewModelFactory<NoControllerAddedViewModel> {
    /**
     * The Kotlin class handle for the Java class, looked up once per factory instance.
     */
    private final kotlin.reflect.KClass<NoControllerAddedViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(NoControllerAddedViewModel.class);
    private final Provider<NoControllerAddedViewModel> viewModelProvider;

    public NoControllerAddedViewModelFactory(Provider<NoControllerAddedViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public kotlin.reflect.KClass<NoControllerAddedViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<NoControllerAddedViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
