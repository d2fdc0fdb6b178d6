/*
 * Supplies the connection security ViewModel to the shared factory base. The constructor stores
 * the injected provider and resolves the Kotlin class once, and the two getters return both
 * unchanged. The base uses them to match the requested class and obtain new instances.
 */
package com.prilenia.uipro.learningmode.connectionsecurity;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ConnectionSecurityFactory
        extends BaseViewModelFactory<ConnectionSecurityViewModel>
{
    private final KClass<ConnectionSecurityViewModel> viewModelClass;
    private final Provider<ConnectionSecurityViewModel> viewModelProvider;

    /**
     * Creates factory with given ViewModel provider.
     *
     * @param viewModelProvider Provider of given VM type.
     */
    public ConnectionSecurityFactory(@NonNull final Provider<ConnectionSecurityViewModel> viewModelProvider)
    {
        super();
        this.viewModelProvider = viewModelProvider;
        // Resolved once here, so every call to getViewModelClass yields the same KClass object.
        viewModelClass = Reflection.getOrCreateKotlinClass(ConnectionSecurityViewModel.class);
    }

    @Override
    public KClass<ConnectionSecurityViewModel> getViewModelClass()
    {
        return viewModelClass;
    }

    @NonNull
    @Override
    public Provider<ConnectionSecurityViewModel> getViewModelProvider()
    {
        return viewModelProvider;
    }
}
