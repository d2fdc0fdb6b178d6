/*
 * Shows the parameter list for one device and turns view-model events into screens and dialogs.
 * onCreate binds the layout, then setupList reads the HttpDevice extra, initializes the view model
 * with its id and attaches observeChanges to the view model's LiveData. Emitted ids and pairs open
 * the custom-parameter editor, the default-parameter details or rediscovery, and boolean flags
 * show or dismiss the reset and delete dialogs. Dialog answers return through confirmAction,
 * chooseYes, chooseNo and onDismiss as view-model calls. onResume reloads the list each time the
 * screen comes back to the front.
 */
package com.prilenia.ui8.zwavesettings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsActivity
import com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceActivity
import com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterActivity
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.base.views.ChooseDialog
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.ZWaveSettingsBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.fragments.ConfirmListener
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice
import javax.inject.Inject

class ZwaveSettingsActivity : InjectableActivity(), ConfirmListener, DialogInterface.OnDismissListener, ChoiceCallback {

    lateinit var binding: ZWaveSettingsBinding

    private lateinit var adapter: ZwaveParameterAdapter

    /**
     * The viewModels delegate reads this lazily, so it has to be set before viewModel is first
     * touched in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ZwaveSettingsViewModelHolder

    private val viewModel by viewModels<ZwaveSettingsViewModel> { viewModelFactory }

    /**
     * These hold the dialog opened last, so a false flag can dismiss it; each show call replaces
     * the reference with a new dialog.
     */
    private var resetDialog: AlertMessageDialog? = null
    private var deleteDialog: ChooseDialog? = null

    private fun openNewCustomParameter(deviceId: String) {
        // Passes null for the second string and false, where openEditCustomParameter passes the
        // pair's second string and true.
        startActivity(EditCustomParameterActivity.create(this, deviceId, null, false))

    }

    private fun openDefaultParameterDetails(params: Pair<String, Int>) {
        // The pair's String and Int go straight through as the two arguments of the details
        // screen's intent.
        startActivity(DefaultParameterDetailsActivity.createIntent(this, params.first, params.second))
    }

    private fun openEditCustomParameter(devicePair: Pair<String, String> ) {
        startActivity(EditCustomParameterActivity.create(this,
            devicePair.first, devicePair.second, true))
    }

    private fun openRediscoverDevice(devicePair: Pair<String, String> ) {
        val intent = Intent(RediscoverDeviceActivity.createIntent(this, devicePair.first, devicePair.second))
        startActivity(intent)
    }

    private fun setupList() {
        adapter = ZwaveParameterAdapter(viewModel.itemDiffCallback)
        binding.devicesList.adapter = adapter

        // A missing extra or a null device ends in IllegalArgumentException, so every launch must
        // go through createIntent with a non-null device.
        val device = intent.extras?.getParcelable<HttpDevice?>(DEVICE_KEY)
        device?: throw IllegalArgumentException("HttpDevice can't be null")
        // The view model is initialized before the observers below are attached.
        viewModel.initialize(device.id)

        observeChanges()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupList, which sets the adapter on
        // binding.devicesList.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zwave_settings)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views while the screen is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setupList()

    }

    /**
     * Any emitted value, true or false, runs the default back handling; the argument is not read.
     */
    private fun handleBackPressed(it: Boolean) {
        super.onBackPressed()
    }

    private fun showDeleteConfirmation() {

        val deleteConfirmationDialog = ChooseDialog(this).also {
            deleteDialog = it
        }
        deleteConfirmationDialog.show()
        // Not cancelable, so the dialog stays up until an answer is given or
        // handleDeleteChoice(false) dismisses it.
        deleteConfirmationDialog.setCancelable(false)
        deleteConfirmationDialog.setupValuesWithoutTitle(this, 0, getString(R.string.ui8_are_you_sure_delete_parameter))
        deleteConfirmationDialog.setupButtons(getString(R.string.kYes), getString(R.string.kNo))
    }

    private fun submitParameters(it: List<ZwaveParameterItemViewData>) {
        adapter.submitList(it)
    }

    private fun showResetConfirmation() {
        // The local name shadows the field; also stores the new dialog in this.resetDialog so a
        // later false flag can dismiss it.
        val resetDialog = AlertMessageDialog(this).also {
            this.resetDialog = it
        }
        resetDialog.show()
        resetDialog.setTitleMessageAndOk(
            getString(R.string.ui8_reset_device_confirmation),
            getString(R.string.ui8_after_reset_parameters_are_deleted),
            getString(R.string.ui7_general_ucase_reset))
        // Confirming calls confirmAction, which asks the view model to reset; any dismissal calls
        // onDismiss.
        resetDialog.setConfirmListener(this)
        resetDialog.setOnDismissListener(this)
    }

    private fun handleResetChoice(it: Boolean) {
        if (it) {
            showResetConfirmation()
        } else {
            resetDialog?.dismiss()
        }
    }

    private fun showResetSuccessToast(it: Boolean) {
        // Runs on every emission of resetLoading, whatever its value.
        Logger.toaster.showToast(getString(R.string.ui8_settings_reset_successfully))
    }

    private fun observeChanges() {
        // saveButtonVisible drives the reset dialog and editorVisible the delete dialog; the
        // remaining streams open other screens.
        viewModel.isBackPressed().observe(this, ::handleBackPressed)
        viewModel.parameters.observe(this, ::submitParameters)
        viewModel.saveButtonVisible.observe(this, ::handleResetChoice)
        viewModel.resetLoading.observe(this, ::showResetSuccessToast)
        viewModel.editorVisible.observe(this, ::handleDeleteChoice)
        viewModel.deviceIdEvent.observe(this, ::openNewCustomParameter)
        viewModel.editDefaultParameterEvent.observe(this, ::openDefaultParameterDetails)
        viewModel.editCustomParameterEvent.observe(this, ::openEditCustomParameter)
        viewModel.rediscoverEvent.observe(this, ::openRediscoverDevice)
    }

    private fun handleDeleteChoice(it: Boolean) {
        if (it) {
            showDeleteConfirmation()
        } else {
            deleteDialog?.dismiss()
        }
    }

    /**
     * Answering No passes false to setEditorVisible; a false on editorVisible makes
     * handleDeleteChoice dismiss the dialog.
     */
    override fun chooseNo(which: Int) {
        viewModel.setEditorVisible(false)
    }

    override fun chooseYes(which: Int) {
        viewModel.deleteSelectedParameter()
    }

    override fun confirmAction() {
        viewModel.resetParameters()
    }

    /**
     * Only the reset dialog has this listener, so any dismissal of it, confirmed or not, passes
     * false to setSaveButtonVisible.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        viewModel.setSaveButtonVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made in the screens opened above show when the user
        // comes back.
        viewModel.reloadParameters()
    }

    companion object Launcher {
        const val DEVICE_KEY = "DEVICE_KEY"

        @JvmStatic
        fun createIntent(context: Context, device: HttpDevice?): Intent {
            return Intent(context, ZwaveSettingsActivity::class.java)
                .also { it.putExtra(DEVICE_KEY, device) }
        }
    }
}
