/*
 * Supplies the ViewModel for adding a controller of this kind to the shared factory base. The
 * constructor keeps the injected provider and resolves the Kotlin class once, and the getters
 * return both unchanged. The base uses them to match the requested class and obtain instances.
 */
package com.prilenia.uipro.learningmode.addezlocontroller;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AddEzloControllerFactory
        extends BaseViewModelFactory<AddEzloControllerViewModel>
{
    private final KClass<AddEzloControllerViewModel> viewModelClass;
    private final Provider<AddEzloControllerViewModel> viewModelProvider;

    /**
     * Creates factory with given ViewModel provider.
     *
     * @param viewModelProvider Provider of given VM type.
     */
    public AddEzloControllerFactory(@NonNull final Provider<AddEzloControllerViewModel> viewModelProvider)
    {
        super();
        this.viewModelProvider = viewModelProvider;
        // Computed once at construction, so the getter always returns the same KClass without
        // repeating the lookup.
        viewModelClass = Reflection.getOrCreateKotlinClass(AddEzloControllerViewModel.class);
    }

    @Override
    public KClass<AddEzloControllerViewModel> getViewModelClass()
    {
        return viewModelClass;
    }

    @NonNull
    @Override
    public Provider<AddEzloControllerViewModel> getViewModelProvider()
    {
        return viewModelProvider;
    }
}
