package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Scopes the view model to the hosting activity.
class AddBleActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is not attached. It is called from the lazy view
     * model, so it only runs once the view model is first read.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
