package com.prilenia.injection.builders;

import com.prilenia.uipro.smartstart.setup.SetupDeviceFragment;

import dagger.android.AndroidInjector;

/** Injects the {@link SetupDeviceFragment} */
public interface SetupDeviceFragmentSubcomponent extends AndroidInjector<SetupDeviceFragment> {

    /** AndroidInjector.Factory<SetupDeviceFragment> */
    interface Factory extends AndroidInjector.Factory<SetupDeviceFragment> {
    }
}
