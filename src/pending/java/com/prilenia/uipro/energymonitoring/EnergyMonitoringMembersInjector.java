package com.prilenia.uipro.energymonitoring;

import e.a_2;

public final class EnergyMonitoringMembersInjector implements a_2<EnergyMonitoringFragment>
{
    public static void injectFragmentViewModelFactory(final EnergyMonitoringFragment fragment, final EnergyMonitoringFactory viewModelFactory)
    {
        // Assigns the field directly, so the fragment must read viewModelFactory only after this
        // injection has run.
        fragment.viewModelFactory = viewModelFactory;
    }
}
