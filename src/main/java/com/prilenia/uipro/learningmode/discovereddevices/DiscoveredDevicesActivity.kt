/*
 * Shows the devices passed in through the launch intent as a list, and turns the view model's
 * events into navigation. createIntent packs the devices as a parcelable extra. onCreate binds the
 * layout to the view model. setupRecyclerView then copies the extra into the view model once,
 * builds the adapter with the view model's diff callback, asks for items and subscribes to four
 * LiveData streams. Selecting an item opens device setup, the close event opens the dashboard, and
 * the cancel event runs the default back handling.
 */
package com.prilenia.uipro.learningmode.discovereddevices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.DiscoveredDevicesBinding
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.prilenia.uipro.learningmode.discovereddevices.items.DeviceItemViewData
import com.prilenia.uipro.learningmode.discovereddevices.items.DiscoveredDevicesItem
import com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupActivity
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded

class DiscoveredDevicesActivity : InjectableActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, addedDevices: ArrayList<DeviceAdded>): Intent {
            val intent = Intent(context, DiscoveredDevicesActivity::class.java)
            intent.putExtra("ADDED_DEVICES_KEY", addedDevices)
            return intent
        }
    }

    /**
     * Must be assigned before onCreate first reads viewModel, because the viewModels delegate
     * calls this factory lazily on first access. If it is still unassigned,
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: DiscoveredDevicesViewModelFactory

    private lateinit var binding: DiscoveredDevicesBinding
    private lateinit var adapter: DiscoveredDevicesAdapter

    private val viewModel: DiscoveredDevicesViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discovered_devices)
        binding.lifecycleOwner = this
        binding.setDevice(viewModel)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The view model outlives configuration changes, so the extra is copied only while its
        // list is empty. On recreation the kept list is reused instead of being appended a second
        // time. A missing extra adds nothing.
        if (viewModel.discoveredDevices.isEmpty()) {
            viewModel.discoveredDevices.addAll(intent.getParcelableArrayListExtra<DeviceAdded>("ADDED_DEVICES_KEY").orEmpty())
        }
        adapter = DiscoveredDevicesAdapter(viewModel.adapter)
        binding.recyclerView.adapter = adapter
        viewModel.loadItems()
        observeChanges()
    }

    private fun observeChanges() {
        viewModel.cancelClickEvent.observe(this) { handleBackPressedEvent(it) }
        viewModel.items.observe(this) { submitDevices(it) }
        viewModel.selectedItem.observe(this) { openDeviceSetup(it) }
        viewModel.closeEvent.observe(this) { openDashboard(it) }
    }

    private fun handleBackPressedEvent(value: Boolean?) {
        super.onBackPressed()
    }

    private fun submitDevices(list: List<DiscoveredDevicesItem<*>>?) {
        adapter.submitList(list)
    }

    private fun openDeviceSetup(item: DeviceItemViewData) {
        startActivity(DeviceSetupActivity.createIntent(this, item.deviceName))
    }

    private fun openDashboard(value: Boolean?) {
        startActivity(Intent(this, DashboardUtils.getDashboardActivityClass(this)))
    }
}
