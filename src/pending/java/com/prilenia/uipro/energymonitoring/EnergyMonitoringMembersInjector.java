package com.prilenia.uipro.energymonitoring;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnergyMonitoringMembersInjector
{
    private final Provider<EnergyMonitoringFactory> fragmentViewModelFactoryProvider;

    public EnergyMonitoringMembersInjector(Provider<EnergyMonitoringFactory> fragmentViewModelFactoryProvider) {
        this.fragmentViewModelFactoryProvider = fragmentViewModelFactoryProvider;
    }

    @Override
    public void injectMembers(EnergyMonitoringFragment instance) {
        injectFragmentViewModelFactory(instance, fragmentViewModelFactoryProvider.get());
    }

    public static void injectFragmentViewModelFactory(final EnergyMonitoringFragment fragment, final EnergyMonitoringFactory viewModelFactory)
    {
        // Assigns the field directly, so the fragment must read viewModelFactory only after this
        // injection has run.
        fragment.viewModelFactory = viewModelFactory;
    }
}
