/*
 * An informational wizard step. It only names its view model class and layout, and reuses the
 * plug-in wizard binding type with MarkerInterface as its view type.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom

import com.prilenia.databinding.PlugInAtomWizardBinding
import com.prilenia.ui8.availability.BaseBindingFragment
import com.prilenia.ui8.markers.MarkerInterface
import com.lordemex.android.R

class AddAtomInformationFragment : BaseBindingFragment<PlugInAtomWizardBinding, AtomSetupStepViewModel, MarkerInterface>() {

    override fun getViewModelClass(): Class<AtomSetupStepViewModel> {
        return AtomSetupStepViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_atom_information
    }
}
