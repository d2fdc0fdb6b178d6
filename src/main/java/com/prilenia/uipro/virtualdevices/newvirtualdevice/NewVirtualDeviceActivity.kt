/*
 * Form screen for creating or editing a VirtualDevice, driven by LiveData events from an injected
 * view model. onCreate injects the factory, binds the layout and calls initScreen, which
 * subscribes to the events and reads the edit-mode flag and the optional device from the intent.
 * initScreen also keeps the save state in step with the name field. A back press goes to the view
 * model first, which answers through either isBackPressed or backPressed. Opening capabilities
 * starts EditCapabilitiesActivity for a result and feeds the returned device back into the view
 * model. Create and edit successes return to DevicesActivity.
 */
package com.prilenia.uipro.virtualdevices.newvirtualdevice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.VirtualDeviceFormBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.devices.list.DevicesActivity
import com.prilenia.ui.extensions.ViewExtensionsKt.setOnEditTextRightDrawableClickListener
import com.prilenia.ui8.dashboard.actions.BooleanCallback
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.virtualdevices.VirtualDevice
import com.prilenia.uipro.virtualdevices.closing.DeleteVirtualDeviceDialogFragment
import com.prilenia.uipro.virtualdevices.closing.LeaveVirtualDeviceDialogFragment
import com.prilenia.uipro.virtualdevices.editcapabilities.EditCapabilitiesActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class NewVirtualDeviceActivity : ToolbarActivity(), BooleanCallback {

    @Inject
    lateinit var devicesViewModelFactory: NewVirtualDeviceViewModelProvider

    private val viewModel: EditVirtualDeviceViewModel by viewModels { devicesViewModelFactory }

    private lateinit var binding: VirtualDeviceFormBinding

    /**
     * device is the one onActivityResult replaces with the device returned from the capabilities
     * screen. editedDevice is read from the same intent extra, and onSaveRequested compares the
     * two.
     */
    private var device: VirtualDevice? = null
    private var editedDevice: VirtualDevice? = null

    companion object IntentFactory {
        /**
         *
         * @param context Context of the activity executing this method.
         * @param virtualDevice Device shown in the New Virtual Device screen.
         * @param editMode Whether an existing device is being edited.
         * @return Intent instance, in order to start the New Virtual Device screen.
         */
        @JvmStatic
        fun createIntent(context: Context?, virtualDevice: VirtualDevice?, editMode: Boolean): Intent {
            return Intent(context, NewVirtualDeviceActivity::class.java).apply {
                putExtra("VIRTUAL_DEVICE_KEY", virtualDevice)
                putExtra("EDIT_MODE_KEY", editMode)
            }
        }
    }

    private fun onSavingStarted(created: Boolean) {
        if (created) {
            navigateToDevices(true)
        }
    }

    private fun onEditingStarted(edited: Boolean) {
        if (edited) {
            navigateToDevices(false)
        }
    }

    private fun openEditCapabilities(shouldOpen: Boolean) {
        if (shouldOpen) {
            KeyboardUtils.hideKeyboard(binding.deviceNameInput)
            // The current name text is written onto the device so that the capabilities screen
            // receives it and hands it back with the result.
            device?.name = viewModel.deviceName.value.toString()
            // Request code 1 must match the check in onActivityResult. The capabilities screen is
            // only started once a device is present.
            device?.let { startActivityForResult(EditCapabilitiesActivity.createIntent(this, it), 1) }
        }
    }

    private fun navigateToDevices(isDeviceAdded: Boolean) {
        val intent = DevicesActivity.newIntent(this, isDeviceAdded)
        // CLEAR_TOP together with SINGLE_TOP reuses a DevicesActivity already on the back stack
        // and removes the screens above it. finish then closes this form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
    }

    private fun initScreen() {
        observeChanges()
        initViews()
        title = getString(R.string.ui8_new_virtual_device)
        intent?.let {
            // A missing EDIT_MODE_KEY extra defaults to false.
            viewModel.setEditMode(it.getBooleanExtra("EDIT_MODE_KEY", false))
        }
        // The device is optional. Without the extra, both fields stay null and the view model
        // receives neither a device nor a name filter.
        if (intent?.extras?.get("VIRTUAL_DEVICE_KEY") != null) {
            device = intent?.extras?.get("VIRTUAL_DEVICE_KEY") as VirtualDevice
            editedDevice = intent?.extras?.get("VIRTUAL_DEVICE_KEY") as VirtualDevice
            editedDevice?.name?.let { viewModel.setNameFilter(it) }
            device?.let { viewModel.setVirtualDevice(it) }
        }
        setOnEditTextRightDrawableClickListener(binding.deviceNameInput) { viewModel.clearName() }
        binding.deviceNameInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save is enabled only while the field holds text, so deleting the last character
                // disables it. Every text change also calls updateNameState(false).
                if (s?.isEmpty() == true) {
                    viewModel.setSaveEnabled(false)
                } else {
                    viewModel.setSaveEnabled(true)
                }
                viewModel.updateNameState(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun showConfirmDialog() {
        val fragmentManager = supportFragmentManager.beginTransaction()
        val newFragment = DeleteVirtualDeviceDialogFragment.newInstance()
        newFragment.show(fragmentManager, DeleteVirtualDeviceDialogFragment::class.java.simpleName)
    }

    private fun onBackRequested() {
        super.onBackPressed()
    }

    private fun onSaveRequested() {
        // The screen is left without asking only when the typed name equals editedDevice's name
        // and the label and capabilities match device. When no device came with the intent,
        // null.equals on the name yields false, so the leave dialog is always shown.
        if (editedDevice?.name.equals(viewModel.deviceName.value.toString())
                && editedDevice?.label == device?.label
                && editedDevice?.capabilities == device?.capabilities) {
            super.onBackPressed()
        } else {
            val fragmentManager = supportFragmentManager.beginTransaction()
            val newFragment = LeaveVirtualDeviceDialogFragment.newInstance()
            newFragment.show(fragmentManager, LeaveVirtualDeviceDialogFragment::class.java.simpleName)
        }
    }

    private fun showError(errorMessage: String?) {
        Logger.e(errorMessage)
    }

    private fun observeChanges() {
        viewModel.createSuccess.observe(this, Observer { onSavingStarted(it) })
        viewModel.editSuccess.observe(this, Observer { onEditingStarted(it) })
        viewModel.discardRequested.observe(this, Observer { openEditCapabilities(it) })
        viewModel.deleteRequested.observe(this, Observer { showConfirmDialog() })
        viewModel.isBackPressed().observe(this, Observer { onBackRequested() })
        viewModel.backPressed.observe(this, Observer { onSaveRequested() })
        viewModel.error().observe(this, Observer { showError(it) })
    }

    /**
     * Only a true state deletes the device. A false state changes nothing.
     */
    override fun onStateChanged(state: Boolean) {
        if (state) {
            viewModel.deleteDevice()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the capabilities screen. Edit mode is read again from the
            // launching intent before the returned device replaces device in the view model. A
            // cancelled result or a missing extra keeps the current device.
            if (requestCode == 1) {
                intent?.let {
                    viewModel.setEditMode(it.getBooleanExtra("EDIT_MODE_KEY", false))
                }
                if (data?.extras?.get("VIRTUAL_DEVICE_KEY") != null) {
                    device = data?.extras?.get("VIRTUAL_DEVICE_KEY") as VirtualDevice
                    if (device != null) {
                        viewModel.setVirtualDevice(device!!)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The view model decides first; the screen is left through onBackRequested or
        // onSaveRequested.
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before binding.setViewModel. That call is the first access to the
        // lazy viewModel delegate, which needs devicesViewModelFactory.
        DependencyProvider.instance.appComponent.injectNewVirtualDevice(this)
        binding = DataBindingUtil.setContentView(this,
                R.layout.new_virtual_device_activity)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        initScreen()
    }

}
