package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Scopes the view model to the hosting activity.
class BleSetupActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is detached. This is reached only when the view model
     * is first read.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
