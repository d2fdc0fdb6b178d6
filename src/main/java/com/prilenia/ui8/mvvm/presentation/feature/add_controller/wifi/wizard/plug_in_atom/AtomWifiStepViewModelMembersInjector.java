/*
 * Puts AtomWifiStepViewModel's two injected dependencies, the connection monitor and Resources,
 * straight into its public fields. Each static method sets one field and does nothing else.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom;

import android.content.res.Resources;

import com.prilenia.ui8.management.AtomWifiMonitor;

import dagger.MembersInjector;

public final class AtomWifiStepViewModelMembersInjector {

    public static void injectNetworkStateInteractor(AtomWifiStepViewModel instance,
                                                    AtomWifiMonitor networkStateInteractor) {
        instance.networkStateInteractor = networkStateInteractor;
    }

    public static void injectRes(AtomWifiStepViewModel instance, Resources res) {
        instance.res = res;
    }

}
