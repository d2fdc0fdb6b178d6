/*
 * Supplies the add-controller ViewModel to the shared factory base. The constructor stores the
 * injected provider and resolves the Kotlin class once, and the getters return both unchanged. The
 * base can then pair the requested class with a source of new instances.
 */
package com.prilenia.uipro.learningmode.addcontroller;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AddControllerFactory
       extends BaseViewModelFactory<AddControllerViewModel>
{
    private final KClass<AddControllerViewModel> viewModelClass;
    private final Provider<AddControllerViewModel> viewModelProvider;

    /**
     * Creates factory with given ViewModel provider.
     *
     * @param viewModelProvider Provider of given VM type.
     */
    public AddControllerFactory(@NonNull final Provider<AddControllerViewModel>
                                           viewModelProvider)
    {
        super();
        this.viewModelProvider = viewModelProvider;
        // Resolved a single time here, so getViewModelClass returns the same KClass object on
        // every call.
        viewModelClass = Reflection.getOrCreateKotlinClass(AddControllerViewModel.class);
    }

    @Override
    public KClass<AddControllerViewModel> getViewModelClass()
    {
        return viewModelClass;
    }

    @NonNull
    @Override
    public Provider<AddControllerViewModel> getViewModelProvider()
    {
        return viewModelProvider;
    }
}
