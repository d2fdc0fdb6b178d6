/*
 * Shows one device in a dialog. The device comes in as a parcelable argument and is handed to
 * DeviceControlsViewModel. Each non-null device the view model then publishes is drawn into the
 * layout's device-type row. The close icon and the row's details action both only dismiss the
 * dialog.
 */
package com.prilenia.uipro.dashboard.sections.devicecontrols.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.prilenia.common.roomitems.ListComponent
import com.prilenia.databinding.DeviceControlsBinding
import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.injection.BaseDialogFragment
import com.prilenia.ui.list.items.ListItemType
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import javax.inject.Inject

class DeviceControlsDialogFragment : BaseDialogFragment() {

    /**
     * Created on first access, which happens in onViewCreated, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: DeviceControlsViewModel
            by viewModels(factoryProducer = { viewModelFactory })
    private lateinit var device: DeviceWithStaticData

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: DeviceControlsBinding

    companion object Factory {

        /**
         * The bundle key must match the one read in onViewCreated, which throws when the argument
         * is missing.
         */
        fun newInstance(device: DeviceWithStaticData): DeviceControlsDialogFragment {
            val fragment = DeviceControlsDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("IN_DEVICE_KEY", device)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Makes the dialog window's background transparent, so only the inflated layout shows; if
        // no dialog exists yet, the safe calls skip this.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dashboard_device_controls_dialog_fragment,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        device = arguments?.getParcelable("IN_DEVICE_KEY") ?: throw RuntimeException("Device is required")
        // The device is pushed into the view model before observing starts, so the observer
        // receives it as the current value once the view lifecycle is active.
        viewModel.setSelectedDevice(device)

        setUpViews()

        observeChanges()
    }

    private fun observeChanges() {
        viewModel.selectedDeviceLiveData.observe(viewLifecycleOwner, Observer { onDeviceChanged(it) })
    }

    /**
     * Null arrives when the view model's loaded device list has no entry with the selected idPK;
     * the row then keeps what it last showed.
     */
    private fun onDeviceChanged(device: DeviceWithStaticData?) {
        if(device == null) return
        showDevice(device)
    }

    private fun showDevice(device: DeviceWithStaticData) {
        val typeLayout = binding.deviceTypeItemLayout
        // A fresh single-item component is built on every update, so the row always reflects the
        // latest device object.
        val component = ListComponent().apply {
            type = ListItemType.ITEM_DEVICE_TYPE_SECTION
            id = 0
            value = DeviceTypeComponent(device)
        }
        typeLayout.setupValues(component)
        typeLayout.setStartDetailsCallback { onDetailsClicked() }
    }

    private fun onDetailsClicked() {
        // dismissAllowingStateLoss does not throw if the fragment state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun setUpViews() {
        binding.iconView.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // Same dismissal as the details action; the clicked view is not used.
        dismissAllowingStateLoss()
    }
}
