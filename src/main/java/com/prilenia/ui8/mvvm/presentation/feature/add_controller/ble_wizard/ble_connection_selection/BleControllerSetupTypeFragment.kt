/*
 * Offers two BLE setup paths and navigates to the matching container screen. The view model lives
 * in the activity's store, and its two LiveData streams map one-to-one to destinations:
 * atomSelected leads to the atom BLE container, and plugInSelected leads to the plug-in container.
 * Any emitted value triggers navigation, whether true or false.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.prilenia.databinding.BleConnectionSelectionBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import javax.inject.Inject

class BleControllerSetupTypeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: BleConnectionSelectionViewModelProvider

    /**
     * Because the store belongs to the activity, this view model keeps its LiveData values across
     * view recreation, and LiveData redelivers a held value whenever an observer attaches.
     */
    private val viewModelLazy = createViewModelLazy(
        BleConnectionSelectionViewModel::class,
        factoryProducer = { viewModelFactory },
        storeProducer = BleSetupActivityStoreProvider(this)
    )

    private val viewModel: BleConnectionSelectionViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = BleConnectionSelectionBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        // The lifecycle owner lets the layout's data-bound expressions receive LiveData updates.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChanges()
    }

    private fun observeChanges() {
        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added in the next onViewCreated.
        viewModel.atomSelected.observe(viewLifecycleOwner, ::navigateToBleSetup)
        viewModel.plugInSelected.observe(viewLifecycleOwner, ::navigateToBleConnection)
    }

    private fun navigateToBleSetup(selected: Boolean) {
        findNavController().navigate(BleConnectionDirections.toAtomBleContainer())
    }

    private fun navigateToBleConnection(selected: Boolean) {
        findNavController().navigate(BleConnectionDirections.toPlugInAtomContainer())
    }
}
