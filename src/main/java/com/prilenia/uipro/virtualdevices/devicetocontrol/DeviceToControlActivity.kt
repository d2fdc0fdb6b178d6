/*
 * Shows the screen for naming a device and choosing its voice assistant, with AssistantViewModel
 * as the data-bound state. onCreate reads the account list from the intent and hands it to the
 * view model, which picks a default. Text changes in the name field turn saving on or off, and the
 * field's right drawable clears the name. The view model's events open
 * SelectVoiAccountDialogFragment or start VirtualDeviceSetupActivity with a new VirtualDevice.
 * onNameChanged, the StringCallback entry point, passes a chosen name back to selectAssistant.
 */
package com.prilenia.uipro.virtualdevices.devicetocontrol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.DeviceToControlBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui.extensions.ViewExtensionsKt.setOnEditTextRightDrawableClickListener
import com.prilenia.ui8.dashboard.actions.StringCallback
import com.prilenia.uipro.virtualdevices.VirtualDevice
import com.prilenia.uipro.virtualdevices.devicesetup.VirtualDeviceSetupActivity
import com.prilenia.uipro.virtualdevices.voiselection.SelectVoiAccountDialogFragment
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem

class DeviceToControlActivity : ToolbarActivity(),StringCallback {

    private val viewModel: AssistantViewModel by viewModels { DeviceToControlViewModelFactory() }
    private lateinit var binding: DeviceToControlBinding

    override fun onNameChanged(voiAssistantName: String) {
        viewModel.selectAssistant(voiAssistantName)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, assistantList: ArrayList<VoiDeviceItem>): Intent {
            // ArrayList is Serializable, so the list goes in as a Serializable extra under the
            // same key that onCreate reads back.
            val intent = Intent(context, DeviceToControlActivity::class.java)
            intent.putExtra("ASSISTANTS_LIST_TAG", assistantList)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.device_to_control_activity)
        // Without a lifecycle owner, the layout's LiveData bindings would not update when the view
        // model posts values.
        binding.lifecycleOwner = this
        binding.setDeviceModel(viewModel)
        initViews()
        title = getString(R.string.ui8_device_to_control)
        // Observers and bindings are set up before setAssistants, so the values posted for the
        // first selection reach the views.
        observeChanges()
        // The extra is required, because a missing value fails this cast and onCreate throws.
        val assistantList = intent?.extras?.get("ASSISTANTS_LIST_TAG") as ArrayList<VoiDeviceItem>
        viewModel.setAssistants(assistantList)
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Deleting the last character gives an empty sequence and turns saving off, and any
            // non-empty text turns it on.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isEmpty()) {
                    viewModel.setSaveEnabled(false)
                } else {
                    viewModel.setSaveEnabled(true)
                }
            }
        })
        setOnEditTextRightDrawableClickListener(binding.nameInput) { viewModel.clearName() }
    }

    override fun onResume() {
        super.onResume()
        intent?.extras?.get("SELECTED_ASSISTANT_TAG")
    }

    private fun observeChanges() {
        // The posted Boolean is ignored, so any value on either event leads to the same action.
        viewModel.dialogRequest.observe(this) { showAssistantDialog(it) }
        viewModel.finishRequest.observe(this) { openSetupActivity(it) }
    }

    private fun showAssistantDialog(dialog: Boolean?) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment =
            SelectVoiAccountDialogFragment.newInstance(viewModel.assistants, viewModel.assistantName.value.toString())
        fragment.show(transaction, SelectVoiAccountDialogFragment::class.java.simpleName)
    }

    private fun openSetupActivity(closeActivity: Boolean?) {
        KeyboardUtils.hideKeyboard(binding.nameInput)
        // The name comes from nameText, where an unset value becomes "null". The account comes
        // from selectedAssistant and is null when nothing matched.
        val virtualDevice = VirtualDevice(
            null,
            viewModel.nameText.value.toString(),
            viewModel.selectedAssistant.value,
            null,
            null
        )
        startActivity(VirtualDeviceSetupActivity.createIntent(this, virtualDevice))
    }
}
