/*
 * Assigns the given energy monitoring factory to the fragment's viewModelFactory field, replacing
 * any earlier value.
 */
package com.prilenia.uipro.energymonitoring;

import dagger.MembersInjector;

public final class EnergyMonitoringMembersInjector
{
    public static void injectFragmentViewModelFactory(final EnergyMonitoringFragment fragment, final EnergyMonitoringFactory viewModelFactory)
    {
        fragment.viewModelFactory = viewModelFactory;
    }
}
