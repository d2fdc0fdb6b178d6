/*
 * Lets the user choose which event of a device activates a scene, and whether that trigger is
 * negated. On every view creation, the view model is initialized from the navigation arguments.
 * The fragment then draws the device's icon or thermostat reading, fills the event list from the
 * view model, and makes the view model the listener of the negation switch. When the view model
 * emits a trigger, it is placed in the hosting activity's result intent and the activity finishes,
 * while errors appear as toasts.
 */
package com.prilenia.uipro.scenes.editor.activation.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.SceneActivationFragmentBinding
import com.prilenia.devices.components.DeviceItemComponent
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.scenes.editor.activation.device.adapter.DeviceEventAdapter
import com.prilenia.uipro.scenes.editor.activation.device.model.SceneDeviceEventViewData
import com.prilenia.util.Logger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import javax.inject.Inject

class SceneActivationFragment : BaseFragment() {
    @Inject lateinit var viewModelFactory: DeviceActivationViewModelFactory
    private lateinit var binding: SceneActivationFragmentBinding

    /**
     * Built by the injected factory and scoped to this fragment; the layout is bound to it through
     * setDevice.
     */
    private val viewModel: DeviceTriggerViewModel by viewModels { viewModelFactory }
    private lateinit var adapter: DeviceEventAdapter
    private val args: SceneActivationFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SceneActivationFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setDevice(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deviceTriggerData = args.deviceTriggerData
        // Unlike a guarded load, this runs every time the view is created, so the view model is
        // reinitialized from the same arguments after each view rebuild.
        viewModel.initialize(deviceTriggerData)
        initViews()
        observeChanges()
    }

    private fun initViews() {
        val device = args.deviceTriggerData.device
        bindDeviceIcon(device, binding.iconIV, binding.thermostatIV, binding.thermostatTV)
        adapter = DeviceEventAdapter(viewModel.diffCallback)
        binding.deviceList.adapter = adapter
        binding.includedTitle.setupToolbar(device.device.name, { activity?.onBackPressed() })
        // The listener is assigned before the switch is restored below, so the restored state can
        // already reach the view model.
        binding.controlSwitch.onCheckedChangeListener = viewModel

        // Restore the switch from the negation flag of an existing trigger
        val trigger = args.deviceTriggerData.trigger
        // A null trigger means no existing trigger to restore, and the switch keeps its layout
        // default.
        trigger?.let {
            binding.controlSwitch.setCheckedAndNotify(it.isNegated)
        }
    }

    private fun submitAdapterList(list: List<SceneDeviceEventViewData>) {
        adapter.submitList(list)
    }

    private fun observeChanges() {
        // All three observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewModel.error().observe(viewLifecycleOwner) { showError(it) }
        viewModel.eventItems.observe(viewLifecycleOwner) { submitAdapterList(it) }
        viewModel.triggerEvent.observe(viewLifecycleOwner) { finishWithTrigger(it) }
    }

    /**
     * All three views are hidden first, so whichever branch runs only has to reveal and fill the
     * views it uses; nothing else is left visible from an earlier state.
     */
    private fun bindDeviceIcon(device: DeviceWithStaticData, iconIV: ImageView, thermostatIV: ImageView, thermostatTV: TextView) {
        val component = DeviceItemComponent(device)
        iconIV.visibility = View.INVISIBLE
        thermostatIV.visibility = View.INVISIBLE
        thermostatTV.visibility = View.INVISIBLE

        // For a thermostat, the text view is shown here, and the thermostat image is passed to
        // setThermostatText along with the current temperature and icon resource.
        if (KeyboardUtils.isThermostat(device)) {
            thermostatTV.visibility = View.VISIBLE
            KeyboardUtils.setThermostatText(
                    device,
                    thermostatTV,
                    component.thermostatCurrentTemperature,
                    component.iconRes,
                    thermostatIV
            )
        } else {
            // For any other device, only the plain icon view is handed to the loader, and both
            // thermostat views stay hidden.
            KeyboardUtils.loadDeviceIcon(device, component.tuples, iconIV, component.iconRes)
        }
    }

    private fun finishWithTrigger(trigger: Trigger?) {
        activity?.let {
            val resultIntent = Intent()
            // The trigger can be null and is still stored, so the caller receives a result intent
            // with this extra in either case.
            resultIntent.putExtra("ACTIVATION_TRIGGER_RESULT", trigger)
            it.setResult(Activity.RESULT_OK, resultIntent)
        }
        activity?.finish()
    }

    private fun showError(error: String) {
        Logger.toaster.error(error)
    }
}
