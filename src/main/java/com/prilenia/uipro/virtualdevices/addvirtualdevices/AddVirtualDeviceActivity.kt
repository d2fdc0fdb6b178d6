/*
 * Hosts the add-virtual-device screen: it binds a view model built by its factory to the layout,
 * then turns the view model's two events into UI actions. A true value on noDevicesEvent opens the
 * no-voice-assistants dialog, while any value on hasDevicesEvent starts DeviceToControlActivity
 * with the view model's devices. Entry and back transitions are picked the same way in onCreate
 * and onBackPressed, so the back animation reverses the one used on entry.
 */
package com.prilenia.uipro.virtualdevices.addvirtualdevices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.AddVirtualDeviceBinding
import com.prilenia.uipro.virtualdevices.devicetocontrol.DeviceToControlActivity
import com.prilenia.uipro.virtualdevices.dismissing.NoVoiceAssistantsDialogFragment
import com.lordemex.android.R
import kotlin.jvm.JvmStatic

class AddVirtualDeviceActivity : ToolbarActivity() {

    private lateinit var binding: AddVirtualDeviceBinding

    private val viewModel by viewModels<AddVirtualDeviceViewModel> { AddVirtualDeviceViewModelFactory() }

    private fun showDeviceSelectionDialog(noDevices: Boolean) {
        // A false value does nothing, and the dialog is shown under a tag equal to its simple
        // class name.
        if (noDevices) {
            NoVoiceAssistantsDialogFragment
                .newInstance()
                .show(supportFragmentManager.beginTransaction(), NoVoiceAssistantsDialogFragment::class.java.simpleName)
        }
    }

    private fun navigateToDeviceToControl(hasDevices: Boolean) {
        // The flag is ignored, so every hasDevicesEvent emission launches a new
        // DeviceToControlActivity.
        startActivity(DeviceToControlActivity.createIntent(this, viewModel.devices))
    }

    private fun observeChanges() {
        viewModel.noDevicesEvent.observe(this) {
            showDeviceSelectionDialog(it)
        }
        viewModel.hasDevicesEvent.observe(this) {
            navigateToDeviceToControl(it)
        }
    }

    override fun onBackPressed() {
        // The transition is overridden after super has handled the back press, so it replaces the
        // default exit animation.
        super.onBackPressed()
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            // hasExtra tests only whether the key is present, so an intent built by
            // newInstance(context, false) also takes this branch.
            if (intent.hasExtra("IS_FROM_ADW_TAG")) {
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            } else {
                overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.add_virtual_device_activity)
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            if (intent.hasExtra("IS_FROM_ADW_TAG")) {
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            } else {
                overridePendingTransition(R.anim.slide_vertical_enter, R.anim.hold_animation)
            }
        }
        // The lifecycle owner is set before the view model is bound, so LiveData expressions in
        // the layout update while the activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        initViews()
        title = getString(R.string.devices_add_device)
        observeChanges()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context) = Intent(context, AddVirtualDeviceActivity::class.java)

        @JvmStatic
        fun newInstance(context: Context, isFromAdwTag: Boolean): Intent {
            val intent = Intent(context, AddVirtualDeviceActivity::class.java)
            intent.putExtra("IS_FROM_ADW_TAG", isFromAdwTag)
            return intent
        }
    }
}
