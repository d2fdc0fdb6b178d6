/*
 * Screen for adding or editing one custom parameter of a device. It reads the device id, parameter
 * key and edit flag from the launching intent, passes them to the view model and binds the layout
 * to that view model. After that, the view model drives the screen through observed LiveData
 * events: picker activities, confirm and info dialogs, saving, deleting, error toasts and closing.
 * Picker results return through onActivityResult and are pushed back into the view model as a
 * NumberFormat or ByteSize.
 */
package com.prilenia.ui8.zwavesettings.editcustomparameter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.base.views.ChooseDialog
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.EditCustomParameterBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.fragments.ConfirmListener
import com.prilenia.ui8.zwavesettings.datasize.DataSizeActivity
import com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatActivity
import com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoActivity
import com.prilenia.ui8.zwavesettings.types.ByteSize
import com.prilenia.ui8.zwavesettings.types.NumberFormat
import com.prilenia.util.Toaster
import com.lordemex.android.R
import javax.inject.Inject

class EditCustomParameterActivity : InjectableActivity(), ConfirmListener, ChoiceCallback {
    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only on first access of
     * viewModel. That first access is binding.setSettings in onCreate, so injection must have
     * completed by then.
     */
    private val viewModel by viewModels<EditCustomParameterViewModel> { viewModelFactory }
    lateinit var binding: EditCustomParameterBinding

    /**
     * Holds whichever of the saved or added dialogs was shown last; each show replaces the
     * reference.
     */
    private var savedDialog: AlertMessageDialog? = null

    @Inject
    lateinit var viewModelFactory: EditCustomParameterViewModelLazy
    private var confirmDialog: ChooseDialog? = null

    // pickers
    private fun openDisplayFormatPicker(forLaunch: Boolean?) {
        // The format picker opens only when a format with a key is present; otherwise the event
        // does nothing. The parameter is ignored.
        viewModel.format.value?.key?.let {
            startActivityForResult(ParameterDisplayFormatActivity.createIntent(this, it),
                    DISPLAY_FORMAT_REQUEST)
        }
    }

    private fun onDialogDismissed(di: DialogInterface?) {
        // nothing to do when the dialog is dismissed
    }

    private fun openDataSizePicker(forLaunch: Boolean?) {
        // Passes the current size as a byte count; with no size set the event does nothing.
        viewModel.dataSize.value?.let {
            startActivityForResult(DataSizeActivity.createIntent(this, it.bytes), DATA_SIZE_REQUEST)
        }
    }

    private fun openStatusInfo(forLaunch: Boolean?) {
        // Plain start with no request code, so nothing comes back through onActivityResult.
        startActivity(StatusInfoActivity.createIntent(this))
    }

    // popups
    private fun showDeleteConfirmDialog() {
        // A new dialog is built on every request and shown before its text and buttons are set. It
        // is not cancelable, so the user must answer Yes or No.
        confirmDialog = ChooseDialog(this)
        confirmDialog?.show()
        confirmDialog?.setCancelable(false)
        confirmDialog?.setupValuesWithoutTitle(this, 0, getString(R.string.ui8_are_you_sure_delete_parameter))
        confirmDialog?.setupButtons(getString(R.string.kYes), getString(R.string.kNo))
    }

    /**
     * Called by the dialog for Yes; the index is ignored and only deleteParameter is invoked here.
     */
    override fun chooseYes(index: Int) {
        viewModel.deleteParameter()
    }

    override fun chooseNo(index: Int) {
        confirmDialog?.dismiss()
    }

    private fun showSavedDialog() {
        // On the edit path nothing is saved until the user confirms this dialog. The flow is
        // editParameterEvent, then this dialog, then applyChanges, then editSuccess, then
        // finishAfterSave.
        savedDialog = AlertMessageDialog(this)
        savedDialog?.show()
        savedDialog?.setTitleMessageAndOk(
                getString(R.string.ui8_changes_saved_will_be_applied),
                getString(R.string.ui8_changes_saved_will_be_applied_description),
                getString(R.string.ui8_got_it))
        savedDialog?.setConfirmListener { applyChanges() }
    }

    private fun applyChanges() {
        // Shared by two paths: the edit path after the saved dialog is confirmed, and the add path
        // straight from addParameterEvent.
        viewModel.saveParameter()
    }

    private fun showAddedDialog() {
        // Shown after addSuccess. Confirming finishes the screen through finishSelf, which plays
        // no exit animation, and dismissing does nothing.
        savedDialog = AlertMessageDialog(this)
        savedDialog?.show()
        savedDialog?.setMessageAndOk(
                getString(R.string.ui8_parameter_added),
                getString(R.string.kOk))
        savedDialog?.setConfirmListener { this.finishSelf() }
        savedDialog?.setOnDismissListener { this.onDialogDismissed(it) }
    }

    //inputs
    private fun setupInputs() {
        // Missing extras yield null for the id and key and false for the edit flag.
        val deviceId: String? = intent?.getStringExtra(DEVICE_ID_KEY)
        val key: String? = intent?.getStringExtra(PARAM_KEY)
        val forEdit: Boolean = intent?.getBooleanExtra(PARAM_EDIT_KEY, false) ?: false
        intent?.let { viewModel.loadParameter(deviceId, key, forEdit) }
        // Each of the three fields asks the view model to recompute save enablement after every
        // edit. The watcher passes no text along.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.unitInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.valueInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Observers are attached only after loadParameter has been called.
        observeChanges()
    }

    // lifecycle
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are used, so a cancelled picker leaves values unchanged. The
        // extra keys are literal strings that must match what each picker puts in its result.
        if (resultCode == Activity.RESULT_OK && requestCode == DISPLAY_FORMAT_REQUEST) {
            data?.getStringExtra("DISPLAY_FORMAT_KEY")?.let {
                viewModel.setFormat(NumberFormat.fromKey(it))
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == DATA_SIZE_REQUEST) {
            data?.let { data ->
                val size = data.getIntExtra("DATA_SIZE_KEY", ByteSize.ONE.bytes)
                viewModel.setDataSize(ByteSize.fromBytes(size))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first, because everything below uses binding.
        // lifecycleOwner lets bound LiveData update the views, and setSettings must precede
        // setupInputs, which touches bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_custom_parameter)
        // The slide-in animation is used only where hasBottomNavigation is set. The exit paths
        // mirror it with slide_vertical_exit.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.slide_vertical_enter, R.anim.hold_animation)
        }
        binding.lifecycleOwner = this
        binding.setSettings(viewModel)
        setupInputs()
    }

    companion object IntentFactory {
        private const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
        private const val PARAM_KEY = "PARAMETER_KEY"
        private const val PARAM_EDIT_KEY = "PARAMETER_EDIT_KEY"
        /**
         * These codes tell the two pickers apart in onActivityResult.
         */
        private const val DISPLAY_FORMAT_REQUEST = 1
        private const val DATA_SIZE_REQUEST = 2

        /**
         * Creates an intent used to open the activity
         *
         * @param context     Context used to create the intent
         * @param deviceId    Device ID of the parameter
         * @param editKey     ID of the parameter to be edited
         * @param forEditView Whether the view should be built for an edit or add process
         * @return The intent to be passed in the `startActivity` method
         */
        @JvmStatic
        fun create(context: Context?,
                   deviceId: String,
                   editKey: String?,
                   forEditView: Boolean): Intent {
            val intent = Intent(context, EditCustomParameterActivity::class.java)
            intent.putExtra(DEVICE_ID_KEY, deviceId)
            // A null editKey is stored as a null extra and read back as null.
            intent.putExtra(PARAM_KEY, editKey)
            intent.putExtra(PARAM_EDIT_KEY, forEditView)
            return intent
        }
    }

    /**
     * The Boolean is ignored. super.onBackPressed performs the default back navigation when the
     * view model emits a back event.
     */
    private fun handleBackPressed(isPressed: Boolean?) {
        super.onBackPressed()
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
        }
    }

    private fun onDeleteRequested(isPressed: Boolean?) {
        // The keyboard is hidden before the dialog appears so it does not cover it.
        KeyboardUtils.hideKeyboard(this.currentFocus)
        showDeleteConfirmDialog()
    }

    private fun onSaveRequested(isPressed: Boolean?) {
        KeyboardUtils.hideKeyboard(this.currentFocus)
        showSavedDialog()
    }

    /**
     * The add path saves immediately, with no confirmation dialog.
     */
    private fun onApplyRequested(isPressed: Boolean?) {
        KeyboardUtils.hideKeyboard(this.currentFocus)
        applyChanges()
    }

    /**
     * Same behavior as finishAfterSave; one is used for closeScreen and the other for editSuccess.
     */
    private fun finishWithTransition(isPressed: Boolean?) {
        finish()
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
        }
    }

    private fun parameterAdded(addedAParam: Boolean?) {
        showAddedDialog()
    }

    private fun showError(error: String) {
        Toaster.error(error)
    }

    private fun finishSelf() {
        finish()
    }

    private fun finishAfterSave(isPressed: Boolean?) {
        finish()
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
        }
    }

    private fun observeChanges() {
        // Observers follow the activity lifecycle. Every emitted value triggers its action
        // whatever the Boolean is, including false.
        viewModel.isBackPressed().observe(this, Observer<Boolean> { backPressed -> handleBackPressed(backPressed) })
        viewModel.deleteRequest.observe(this, Observer<Boolean> { deleteRequested -> onDeleteRequested(deleteRequested) })
        viewModel.editParameterEvent.observe(this, Observer<Boolean> { saveRequested -> onSaveRequested(saveRequested) })
        viewModel.addParameterEvent.observe(this, Observer<Boolean> { applyRequested -> onApplyRequested(applyRequested) })
        viewModel.displayFormatRequested.observe(this, Observer<Boolean> { requested -> openDisplayFormatPicker(requested) })
        viewModel.dataSizeRequested.observe(this, Observer<Boolean> { requested -> openDataSizePicker(requested) })
        viewModel.statusInfoRequested.observe(this, Observer<Boolean> { requested -> openStatusInfo(requested) })
        viewModel.closeScreen.observe(this, Observer<Boolean> { requested -> finishWithTransition(requested) })
        viewModel.addSuccess.observe(this, Observer<Boolean> { added -> parameterAdded(added) })
        viewModel.editSuccess.observe(this, Observer<Boolean> { finish -> finishAfterSave(finish) })
        // Each error string from the view model is shown through Toaster.error.
        viewModel.error().observe(this, Observer<String> { message -> showError(message) })
    }

}
