/*
 * Runs the device-discovery screen. It binds a view model, built by an injected factory, to the
 * layout. It then fills the view model's discovered-device list from the launching intent and
 * turns the view model's events into navigation. A continue event leaves through the inherited
 * back handling. A progress event opens the progress screen with the reported counts, and a
 * learn-finished event opens the discovered-devices list.
 */
package com.prilenia.uipro.learningmode.devicediscovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.DeviceDiscoveryBinding
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressActivity
import com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesActivity
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import javax.inject.Inject

class DeviceDiscoveryActivity : BaseContractActivity() {

    @Inject
    lateinit var viewModelFactory: DeviceDiscoveryViewModelFactory
    private lateinit var binding: DeviceDiscoveryBinding
    private val viewModel: DeviceDiscoveryViewModel by viewModels { viewModelFactory }

    companion object {

        /**
         * Packs the counts and already-added devices under the same string keys that the progress
         * screen reads back, so the keys must stay matched across both screens.
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            totalDevices: Int,
            currentDevice: Int,
            addedDevices: ArrayList<DeviceAdded>
        ): Intent {
            val intent = Intent(context, DeviceDiscoveryActivity::class.java)
            return intent.apply {
                putExtra("TOTAL_DEVICES_KEY", totalDevices)
                putExtra("CURRENT_DEVICE_KEY", currentDevice)
                putExtra("ADDED_DEVICES_KEY", addedDevices)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the viewModel delegate is first read below, because that
        // delegate needs the lateinit factory.
        DependencyProvider.instance.injector.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_discovery)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The view model survives recreation such as rotation, so filling it only when empty stops
        // the intent's devices from being added twice. A missing extra adds nothing.
        if (viewModel.discoveredDevices.isEmpty()) {
            viewModel.discoveredDevices.addAll(intent.getParcelableArrayListExtra<DeviceAdded>("ADDED_DEVICES_KEY") ?: emptyList())
        }
        observeChanges()
    }

    private fun observeChanges() {
        viewModel.continueEvent.observe(this) {
            super.onBackPressed()
        }
        // The event pair carries the total count first and the current device second, matching the
        // createIntent argument order.
        viewModel.progressEvent.observe(this) { progress ->
            val intent = DeviceDiscoveryProgressActivity.createIntent(
                this,
                progress.first,
                progress.second,
                viewModel.discoveredDevices
            )
            startActivity(intent)
        }
        viewModel.learnFinishedEvent.observe(this) {
            startActivity(DiscoveredDevicesActivity.createIntent(this, viewModel.discoveredDevices))
        }
    }
}
