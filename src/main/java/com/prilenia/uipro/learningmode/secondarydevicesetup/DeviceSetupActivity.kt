/*
 * Sets up a secondary device. onCreate binds the view model, starts setup with the device name
 * from the intent, wires a spinner to a DropDownAdapter and subscribes to view model events.
 * roomsLiveData fills the spinner, and each selection sends the chosen item's key and label back.
 * Both the device-added and navigate events leave the screen through onBackPressed.
 */
package com.prilenia.uipro.learningmode.secondarydevicesetup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.dropdown.DropDownAdapter
import com.prilenia.common.roomitems.ChoiceItem
import com.prilenia.databinding.SecondaryDeviceSetupBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.baseactivities.InjectableActivity
import com.lordemex.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class DeviceSetupActivity : InjectableActivity() {

    private lateinit var binding: SecondaryDeviceSetupBinding
    private var adapter: DropDownAdapter? = null

    @Inject
    lateinit var viewModelFactory: DeviceSetupViewModelFactory
    private val viewModel: DeviceSetupViewModel by viewModels { viewModelFactory }


    companion object {
        private const val DEVICE_NAME = "DEVICE_NAME"
        @JvmStatic
        fun createIntent(context: Context, deviceName: String): Intent {
            return Intent(context, DeviceSetupActivity::class.java)
                .apply { putExtra(DEVICE_NAME, deviceName) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_secondary_device_setup)
        binding.lifecycleOwner = this
        binding.setSecondaryDevice(viewModel)

        // A missing extra is passed on as an empty name rather than null.
        viewModel.startSetup(intent.getStringExtra(DEVICE_NAME) ?: "")

        setupAdapter()
        observeChanges()
    }

    private fun onSetupFinished(finished: Boolean?) {
        onBackPressed()
    }

    private fun onSetupCancelled(cancelled: Boolean?) {
        // Hides the keyboard for the focused view before leaving, since cancelling may come while
        // a text field is focused.
        KeyboardUtils.hideKeyboard(currentFocus)
        onBackPressed()
    }

    private fun onDevicesLoaded(items: ArrayList<ChoiceItem>?) {
        // Items are replaced wholesale; a null list is handed to the adapter as-is.
        adapter?.setItems(items)
        adapter?.notifyDataSetChanged()
    }

    private fun setupAdapter() {
        adapter = DropDownAdapter(this)
        binding.typeSpinner.apply {
            // itemSelectedListener is a property initialised at construction, so it is non-null
            // here; an already set listener is kept.
            if (onItemSelectedListener == null) {
                onItemSelectedListener = itemSelectedListener
            }
            setAdapter(this@DeviceSetupActivity.adapter)
        }
    }

    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // The spinner position indexes the adapter's current items; if they are null, key and
            // label are both sent as null.
            val selected = adapter?.items?.get(position)
            viewModel.setDeviceInfo(selected?.key, selected?.label)
        }
    }

    private fun observeChanges() {
        viewModel.deviceAddedEvent.observe(this) {
            onSetupFinished(it)
        }
        viewModel.navigateEvent.observe(this) {
            onSetupCancelled(it)
        }
        viewModel.roomsLiveData.observe(this) {
            onDevicesLoaded(it)
        }
    }
}
