/*
 * Shows a category-selection screen bound to a DeviceSetupViewModel, then opens
 * NewVirtualDeviceActivity for the chosen category. The caller builds the launching intent with
 * createIntent, which stores a VirtualDevice under a string key. When the view model emits its
 * done event, the activity reads that device back, fills in the chosen label and capabilities from
 * the view model, and passes it on. onCreate must set up the binding and its lifecycle owner
 * before setupScreen subscribes to events.
 */
package com.prilenia.uipro.virtualdevices.devicesetup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.VirtualDeviceSetupBinding
import com.prilenia.uipro.virtualdevices.VirtualDevice
import com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity
import com.lordemex.android.R
import kotlin.jvm.JvmStatic

/**
 * Lets the user choose the category of a virtual device before opening [NewVirtualDeviceActivity].
 */
class VirtualDeviceSetupActivity : ToolbarActivity() {

    private lateinit var binding: VirtualDeviceSetupBinding
    /**
     * Created lazily through DeviceSetupViewModelFactory on first access, which is the binding
     * assignment in onCreate.
     */
    private val viewModel: DeviceSetupViewModel by viewModels {
        DeviceSetupViewModelFactory()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, virtualDevice: VirtualDevice): Intent {
            var intent = Intent(context, VirtualDeviceSetupActivity::class.java)
            // This key must match the one read in openNewVirtualDevice, or the device cannot be
            // recovered there.
            intent.putExtra("VIRTUAL_DEVICE_KEY", virtualDevice)
            return intent
        }
    }

    private fun setupScreen() {
        initViews()
        title = getString(R.string.ui8_ucase_category)
        observeChanges()
    }

    private fun observeChanges() {
        viewModel.getDoneEvent().observe(this@VirtualDeviceSetupActivity) { isClicked ->
            openNewVirtualDevice(isClicked)
        }
    }

    private fun openNewVirtualDevice(isClicked: Boolean) {
        var virtualDevice = intent?.extras?.get("VIRTUAL_DEVICE_KEY") as VirtualDevice
        // The label and capabilities are overwritten with whatever the view model holds when the
        // done event arrives, so the latest selection wins.
        virtualDevice.label = viewModel.selectedTypeName
        virtualDevice.capabilities = viewModel.commands
        startActivity(NewVirtualDeviceActivity.createIntent(this, virtualDevice, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.virtual_device_setup_activity)
        // Without a lifecycle owner, data binding cannot observe LiveData values used by the
        // layout.
        binding.lifecycleOwner = this
        binding.setSetup(viewModel)
        setupScreen()
    }
}
