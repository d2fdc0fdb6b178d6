/*
 * Hosts SetupDeviceViewModel for a secondary device: it reads the DeviceAdded passed in through
 * createIntent, binds the layout, and reacts to the view model's events. The room list and the
 * selected index flow through a DropDownAdapter, and the chosen item's key and label go back to
 * the view model. A back press or a leave event shows a confirmation dialog; confirming starts
 * AddDeviceActivity in the add-controller flow. A finished save opens AddControllerActivity or
 * DevicesActivity.
 */
package com.prilenia.uipro.learningmode.setupdevice

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.databinding.SetupDeviceBinding
import com.prilenia.devices.list.DevicesActivity
import com.prilenia.dropdown.DropDownAdapter
import com.prilenia.common.roomitems.ChoiceItem
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.ui8.adddevice.AddDeviceActivity
import com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import javax.inject.Inject

class SetupSecondaryDeviceActivity : InjectableActivity() {

    @Inject
    lateinit var viewModelFactory: SetupSecondaryDeviceViewModelHolder

    private val viewModel: SetupDeviceViewModel by viewModels { viewModelFactory }
    private lateinit var binding: SetupDeviceBinding
    private var deviceAdapter: DropDownAdapter? = null
    private var errorDialog: AlertMessageDialog? = null
    private var leaveDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup_device)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The adapter is created before the observers are registered, because the roomItems and
        // selectedRoomIndex observers use deviceAdapter when they receive their first values.
        setupAdapter()
        // Without the extra, the view model gets no device, and saveDevice then does nothing.
        readDetectedDevice()
        observeChanges()
    }

    /***********
     * SETUP
     */
    private fun setupAdapter() {
        deviceAdapter = DropDownAdapter(this)
        binding.deviceSpinner.adapter = deviceAdapter
    }

    private fun readDetectedDevice() {
        intent.getParcelableExtra<DeviceAdded?>(DETECTED_DEVICE_KEY)?.let { device ->
            viewModel.setDetectedDevice(device)
        }
    }

    private fun observeChanges() {
        viewModel.leaveRequest.observe(this) { handleLeaveRequest(it) }
        viewModel.finishedEvent.observe(this) { openAddController() }
        viewModel.devicesScreenEvent.observe(this) { openDevicesList() }
        viewModel.roomItems.observe(this) { updateDeviceList(it) }
        // Each posted error opens a new dialog.
        viewModel.deviceNameError.observe(this) { errorMessage -> showErrorDialog(errorMessage) }
        viewModel.selectedRoomIndex.observe(this) { updateSelectedRoom(it) }
    }

    /***********
     * ERROR DIALOG
     */
    private fun showErrorDialog(errorMessage: String) {
        val dialog = AlertMessageDialog(this, true)
        errorDialog = dialog
        dialog.show()
        dialog.setMessageAndOk(errorMessage, getString(R.string.ui8_m_ok))
        dialog.setConfirmListener { dismissErrorDialog() }
    }

    private fun dismissErrorDialog() {
        errorDialog?.dismiss()
    }

    /***********
     * UI HANDLERS
     */
    private fun handleLeaveRequest(leave: Boolean) {
        // false closes the dialog if it is open; this is how the dialog's Cancel and dismiss paths
        // close it.
        if (leave) showLeaveDialog() else leaveDialog?.dismiss()
    }

    private fun updateDeviceList(devices: ArrayList<ChoiceItem>?) {
        deviceAdapter?.setItems(devices)
        deviceAdapter?.notifyDataSetChanged()
    }

    private fun updateSelectedRoom(index: Int) {
        // The index is read against the adapter's current items; with no items both values are
        // null, and the view model falls back to "0" and an empty name.
        val roomItem = deviceAdapter?.getItems()?.get(index)
        viewModel.setSelectedRoom(roomItem?.key, roomItem?.label)
    }

    private fun openAddController() {
        startActivity(Intent(this, AddControllerActivity::class.java))
    }

    private fun openDevicesList() {
        startActivity(Intent(this, DevicesActivity::class.java))
    }

    /***********
     * LEAVE FLOW
     */
    private fun showLeaveDialog() {
        // Cancel and any dismissal, including the one after Yes, post requestLeave(false), so the
        // leave event always ends as false.
        leaveDialog =
            AlertDialog.Builder(this, R.style.DialogTheme).setMessage(R.string.ui7_leave_opened_wizard)
                .setPositiveButton(R.string.ui7_yes) { _, _ -> onLeaveConfirmed() }
                .setNeutralButton(R.string.ui7_general_ucase_cancel) { _, _ ->
                    viewModel.requestLeave(false)
                }.setOnDismissListener {
                    viewModel.requestLeave(false)
                }.setCancelable(true).create()
        leaveDialog?.show()
    }

    /**
     * super is not called, so Back never closes the screen directly and always goes through the
     * confirmation dialog.
     */
    override fun onBackPressed() {
        viewModel.requestLeave(true)
    }

    private fun onLeaveConfirmed() {
        // This activity is not finished here; the new screen is simply opened on top of it.
        startActivity(AddDeviceActivity.intentForAddControllerFlow(this, true))
    }

    companion object {
        private const val DETECTED_DEVICE_KEY = "DETECTED_DEVICE_KEY"

        @JvmStatic
        fun createIntent(context: Context?, detectedDevice: DeviceAdded): Intent {
            // The extra key must match the one readDetectedDevice looks up.
            return Intent(context, SetupSecondaryDeviceActivity::class.java).putExtra(
                DETECTED_DEVICE_KEY, detectedDevice
            )
        }
    }
}
