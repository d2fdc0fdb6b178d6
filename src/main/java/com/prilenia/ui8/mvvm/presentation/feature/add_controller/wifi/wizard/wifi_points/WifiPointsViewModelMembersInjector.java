/*
 * Puts WifiPointsViewModel's two injected dependencies, a WifiSetupUseCase and an AtomWifiMonitor,
 * straight into its fields. Each static method sets exactly one field.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import com.prilenia.ui8.management.AtomWifiMonitor;
import com.prilenia.ui8.management.WifiSetupUseCase;

import dagger.MembersInjector;

public final class WifiPointsViewModelMembersInjector {

    /**
     * Assigns the field directly, so the field must be visible within this package for the code to
     * compile.
     */
    public static void injectAddAtomInteractor(WifiPointsViewModel instance,
                                               WifiSetupUseCase addAtomInteractor) {
        instance.addAtomInteractor = addAtomInteractor;
    }

    public static void injectNetworkStateInteractor(WifiPointsViewModel instance,
                                                    AtomWifiMonitor networkStateInteractor) {
        instance.networkStateInteractor = networkStateInteractor;
    }
}
