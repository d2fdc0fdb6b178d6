package com.prilenia.injection.builders;

import com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkDetailsFragment;

import dagger.android.AndroidInjector;

/** Injects the {@link NetworkDetailsFragment} */
public interface NetworkDetailsFragmentSubcomponent extends AndroidInjector<NetworkDetailsFragment> {

    /** AndroidInjector.Factory<NetworkDetailsFragment> */
    interface Factory extends AndroidInjector.Factory<NetworkDetailsFragment> {
    }
}
