/*
 * Lets the user edit the label and capabilities of a VirtualDevice passed in through the
 * VIRTUAL_DEVICE_KEY extra, then returns the edited device as the activity result. onCreate binds
 * the layout to the view model. setupViews then loads the device into the view model and connects
 * the two check boxes to its capability setters. When the view model's sendCommand emits true,
 * handleSaveResult copies the view model's title and selected capabilities onto the device,
 * returns it with RESULT_OK and finishes.
 */
package com.prilenia.uipro.virtualdevices.editcapabilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.EditCapabilitiesBinding
import com.prilenia.uipro.virtualdevices.VirtualDevice
import com.lordemex.android.R

class EditCapabilitiesActivity : ToolbarActivity() {
    private lateinit var binding: EditCapabilitiesBinding

    companion object IntentFactory {
        /**
         *
         * @param context Context of the activity executing this method.
         * @param virtualDevice Device whose capabilities are edited in the Edit Capabilities screen.
         * @return Intent instance, in order to start the Edit Capabilities screen.
         */
        @JvmStatic
        fun createIntent(context: Context?, virtualDevice: VirtualDevice): Intent {
            // The device is stored under VIRTUAL_DEVICE_KEY. setupViews and handleSaveResult read
            // it back with the same key and cast it to VirtualDevice, so the key must match in all
            // three places.
            return Intent(context, EditCapabilitiesActivity::class.java).apply {
                putExtra("VIRTUAL_DEVICE_KEY", virtualDevice)
            }
        }
    }


    private val viewModel: EditCapabilitiesViewModel by viewModels { EditCapabilitiesViewModelFactory() }

    private fun handleSaveResult(shouldSend: Boolean) {
        if (shouldSend) {
            // A false value leaves the screen open. The device is read again from the launching
            // intent, and only its label and capabilities are set before it is returned.
            val device = intent?.extras?.get("VIRTUAL_DEVICE_KEY") as VirtualDevice
            device.label = viewModel.getTitle()
            device.capabilities = viewModel.getSelectedCapabilities()
            val intent = Intent()
            intent.putExtra("VIRTUAL_DEVICE_KEY", device)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setupViews() {
        initViews()
        val device = intent?.extras?.get("VIRTUAL_DEVICE_KEY") as VirtualDevice
        viewModel.loadVirtualDevice(device)
        title = getString(R.string.ui8_edit_capabilities)
        observeChanges()
        // mCheckBoxTwo drives the power capability and mCheckBoxOne the dimmer capability. Each
        // check change goes straight to the view model.
        binding.mCheckBoxTwo.setOnCheckedChangeListener { buttonView, isChecked -> onSwitchOneChanged(buttonView, isChecked) }
        binding.mCheckBoxOne.setOnCheckedChangeListener { buttonView, isChecked -> onSwitchTwoChanged(buttonView, isChecked) }
    }

    private fun onSwitchOneChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.setPowerCapability(isChecked)
    }

    private fun onSwitchTwoChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.setDimmerCapability(isChecked)
    }

    private fun observeChanges() {
        viewModel.sendCommand.observe(this, Observer { handleSaveResult(it) })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
                R.layout.edit_capabilities_activity)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setupViews()
    }
}
