/*
 * Supplies the energy monitoring ViewModel to the shared factory base. The constructor keeps the
 * injected provider and resolves the Kotlin class once, and the two getters hand both back
 * unchanged. The base can then match the requested class and get new instances from the provider.
 */
package com.prilenia.uipro.energymonitoring;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class EnergyMonitoringFactory
       extends BaseViewModelFactory<EnergyMonitoringViewModel>
{
    private final KClass<EnergyMonitoringViewModel> viewModelClass;
    private final Provider<EnergyMonitoringViewModel> viewModelProvider;

    /**
     * Creates factory with given ViewModel provider.
     *
     * @param viewModelProvider Provider of given VM type.
     */
    public EnergyMonitoringFactory(@NonNull final Provider<EnergyMonitoringViewModel>
                                           viewModelProvider)
    {
        super();
        this.viewModelProvider = viewModelProvider;
        // Resolved once here, so every call to getViewModelClass returns this same KClass without
        // repeating the lookup.
        viewModelClass = Reflection.getOrCreateKotlinClass(EnergyMonitoringViewModel.class);
    }

    @Override
    public KClass<EnergyMonitoringViewModel> getViewModelClass()
    {
        return viewModelClass;
    }

    @NonNull
    @Override
    public Provider<EnergyMonitoringViewModel> getViewModelProvider()
    {
        return viewModelProvider;
    }
}
