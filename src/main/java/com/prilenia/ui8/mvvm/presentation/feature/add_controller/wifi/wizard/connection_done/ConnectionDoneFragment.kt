/*
 * Shows the final wizard step for a connected controller. It copies the serial and MAC address
 * from the arguments into the view model's title and subtitle. It then shows the wireless subtype
 * stored in shared preferences under the wizard-type key. If anything asks whether the screen is
 * available, the fragment finishes the hosting activity.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done

import android.os.Bundle
import android.view.View
import com.prilenia.databinding.ConnectionDoneBinding
import com.prilenia.ui8.availability.Availability
import com.prilenia.ui8.availability.BaseBindingFragment
import com.prilenia.ui8.navigation.NavCommand
import com.prilenia.ui8.dashboard.actions.BundleArgs
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype
import com.lordemex.android.R
import com.lordemex.data.persistence.Persister
import com.lordemex.data.persistence.SharedPreferencePersister

class ConnectionDoneFragment : BaseBindingFragment<ConnectionDoneBinding, ConnectionDoneViewModel, ConnectionDoneView>(),
        Availability {

    override fun getViewModelClass(): Class<ConnectionDoneViewModel> {
        return ConnectionDoneViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_atom_wifi_connection_done
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyArgumentsToViewModel()

        // The stored text must exactly match a WirelessConnectionSubtype constant name, or valueOf
        // throws IllegalArgumentException. With nothing stored, no subtype is shown.
        SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType)?.let {
            contract.showWirelessSubtype(
                WirelessConnectionSubtype.valueOf(
                    it
                )
            )
        }
    }

    private fun applyArgumentsToViewModel() {
        // Each value is written only when both the arguments and that value exist, so a missing
        // one leaves the current title or subtitle as it is.
        arguments?.let { BundleArgs.getSerialOfAtom(it)?.let { contract.title.value = it } }
        arguments?.let { BundleArgs.getMaccAddressOfAtom(it)?.let { contract.subtitle.value = it } }
    }

    override fun isAvailable(): Boolean {
        // Every call asks for the activity to finish and reports false, so this screen never
        // counts as available.
        getPresenter().navigate(NavCommand.ActivityAction.FinishActivityAction())
        return false
    }
}
