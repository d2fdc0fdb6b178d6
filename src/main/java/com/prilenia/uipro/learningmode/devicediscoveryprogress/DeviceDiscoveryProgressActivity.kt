/*
 * Shows progress while devices are learned. It fills the view model from the intent's device list
 * and counts, then reacts to its events. A finished event leaves the screen, and a cancel event
 * opens the discovered-devices list. The learn-complete flag shows or hides a retry dialog, whose
 * reference is kept so that a later false value can close it.
 */
package com.prilenia.uipro.learningmode.devicediscoveryprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.DeviceDiscoveryProgressBinding
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesActivity
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import javax.inject.Inject

class DeviceDiscoveryProgressActivity : BaseContractActivity() {

    @Inject
    lateinit var viewModelFactory: DeviceDiscoveryProgressViewModelFactory
    private lateinit var binding: DeviceDiscoveryProgressBinding
    private val viewModel: DeviceDiscoveryProgressViewModel by viewModels { viewModelFactory }
    private var dialog: AlertMessageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate here, so the factory is set before anything reads
        // the lazily created view model.
        DependencyProvider.instance.injector.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_discovery_progress)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        initializeProgress()
        observeChanges()
    }

    companion object {

        /**
         * Uses the extra keys that initializeProgress reads, so changing a key on one side breaks
         * the hand-off.
         */
        @JvmStatic
        fun createIntent(context: Context?, totalDevices: Int, currentDevice: Int, addedDevices: ArrayList<DeviceAdded>): Intent {
            val intent = Intent(context, DeviceDiscoveryProgressActivity::class.java).apply {
                putExtra("TOTAL_DEVICES_KEY", totalDevices)
                putExtra("CURRENT_DEVICE_KEY", currentDevice)
                putExtra("ADDED_DEVICES_KEY", addedDevices)
            }

            return intent
        }
    }

    fun initializeProgress() {
        // Fills only an empty list, so a view model kept across recreation is not filled twice.
        if (viewModel.discoveredDevices.isEmpty())
            viewModel.discoveredDevices.addAll(intent.getParcelableArrayListExtra<DeviceAdded>("ADDED_DEVICES_KEY") ?: emptyList())
        // Missing counts fall back to 0. For example, an intent carrying only devices leads to
        // updateDeviceCounts(0, 0).
        val totalDevices = intent.getIntExtra("TOTAL_DEVICES_KEY", 0)
        val currentDevice = intent.getIntExtra("CURRENT_DEVICE_KEY", 0)
        viewModel.updateDeviceCounts(totalDevices, currentDevice)
    }

    private fun observeChanges() {
        viewModel.finishedEvent.observe(this) {
            super.onBackPressed()
        }
        viewModel.cancelClickEvent.observe(this) {
            startActivity(DiscoveredDevicesActivity.createIntent(this, viewModel.discoveredDevices))
        }
        // A true value opens the trouble dialog. A false value closes the dialog if one was
        // created and does nothing otherwise.
        viewModel.learnComplete.observe(this) {
            if (it)
                showTroubleDialog()
            else
                dialog?.dismiss()
        }
    }

    private fun showTroubleDialog() {
        dialog = AlertMessageDialog(this)
        dialog?.show()
        dialog?.setTitleMessageAndOk(
            getString(R.string.ui8_trouble_finalizing_device_discovery),
            getString(R.string.ui8_trouble_finalizing_setup_description),
            getString(R.string.kRetry)
        )
        // Confirming and plain dismissal both send false, so the view model receives the same
        // signal for Retry as for closing the dialog.
        dialog?.setConfirmListener { viewModel.setFinishedEvent(false) }
        dialog?.setOnDismissListener { viewModel.setFinishedEvent(false) }
    }
}
