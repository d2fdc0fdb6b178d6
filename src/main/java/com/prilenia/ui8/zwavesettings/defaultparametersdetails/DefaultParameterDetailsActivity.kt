/*
 * Shows one parameter's details and drives two dialogs from the view model's LiveData. onCreate
 * binds the layout to the view model and loads the parameter from the intent extras, then
 * observers react to view model state. When editing turns true, the control's current value is
 * stored as pending and a saved-changes dialog opens. Its OK button calls editParameter, and any
 * dismissal clears editing. When loading turns true, a restore confirmation opens: Yes resets the
 * parameter and No clears loading, while resetRequested and editSucceeded move to the status
 * screen or finish.
 */
package com.prilenia.ui8.zwavesettings.defaultparametersdetails

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.base.views.ChooseDialog
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.ParameterDetailsBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.fragments.ConfirmListener
import com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoActivity
import com.lordemex.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class DefaultParameterDetailsActivity : InjectableActivity(), ConfirmListener, DialogInterface.OnDismissListener,
    ChoiceCallback {

    private var changesSavedDialog: AlertMessageDialog? = null
    private var restoreDialog: ChooseDialog? = null
    lateinit var binding: com.prilenia.databinding.ParameterDetailsBinding


    @Inject
    lateinit var viewModelFactory: DefaultParameterDetailsViewModelProvider

    private val viewModel: DefaultParameterDetailsViewModel by viewModels { viewModelFactory }

    private fun showRestoreConfirmation() {
        val mChooseDialog = ChooseDialog(this)
        restoreDialog = mChooseDialog
        restoreDialog?.show()
        restoreDialog?.setCancelable(false)
        restoreDialog?.setupValuesWithoutTitle(this, 0, getString(R.string.ui8_restore_parameter_confirmation))
        restoreDialog?.setupButtons(getString(R.string.kYes), getString(R.string.kNo))
    }

    private fun showChangesSavedDialog() {
        val mAlertMessageDialogFragment = AlertMessageDialog(this)
        changesSavedDialog = mAlertMessageDialogFragment
        changesSavedDialog?.show()
        changesSavedDialog?.setTitleMessageAndOk(
            getString(R.string.ui8_changes_saved_will_be_applied),
            getString(R.string.ui8_changes_saved_will_be_applied_description), getString(R.string.ui8_got_it)
        )
        changesSavedDialog?.setConfirmListener(this)
        changesSavedDialog?.setOnDismissListener(this)
    }

    private fun observeChanges() {

        viewModel.selectedSetting.observe(
            this,
            { binding.controlView.setupViews(it) }
        )
        viewModel.isBackPressed.observe(
            this,
            { super.onBackPressed() }
        )
        viewModel.editing.observe(this, {
            if (it) {
                // The pending value is read from the control when editing becomes true, so it
                // holds what the user entered at that moment.
                viewModel.setPendingValue(binding.controlView.getValue())
                showChangesSavedDialog()
            } else {
                // Dismissing this dialog also runs onDismiss, which sets editing to false again.
                changesSavedDialog?.dismiss()
            }

        })

        viewModel.loading.observe(this,{
            // Here loading works as the trigger for the restore confirmation; turning it false
            // closes that dialog.
            if(it) {
                showRestoreConfirmation()
            } else {
                restoreDialog?.dismiss()
            }
        })

        viewModel.resetRequested.observe(this,{
            startActivity(StatusInfoActivity.createIntent(this))
        })

        viewModel.editSucceeded.observe(this,{
            finish()
        })

    }

    private fun readIntentAndLoad() {
        val deviceId = intent?.getStringExtra(DEVICE_ID)
        // This is -1 when the extra is absent, and null when there is no intent at all.
        val parameterNumber = intent?.getIntExtra(PARAMETER_NUMBER, -1)
        // Loading starts only when an intent exists, but deviceId may still be null if the extra
        // is missing.
        intent?.let {
            viewModel.loadParameter(deviceId, parameterNumber)
        }
        // Observers register after loadParameter, and LiveData still delivers the latest value
        // once the activity starts.
        observeChanges()
    }

    override fun chooseNo(index: Int) {
        // Declining clears loading, and the observer on loading then dismisses the restore dialog.
        viewModel.setLoading(false)
    }

    override fun chooseYes(index: Int) {
        viewModel.resetParameter()
    }

    override fun confirmAction() {
        // Runs from the OK button of the saved-changes dialog, which this activity listens to.
        viewModel.editParameter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_default_parameter_details)
        binding.lifecycleOwner = this
        binding.setDetails(viewModel)
        readIntentAndLoad()
    }


    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal of the saved-changes dialog, including one after confirming.
        viewModel.setEditing(false)
    }

    companion object Launcher {
        const val DEVICE_ID = "DEVICE_ID"
        const val PARAMETER_NUMBER = "PARAMETER_NUMBER"

        /**
         * Writes the extras under the same keys that readIntentAndLoad reads back.
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            deviceId: String,
            parameterNumber: Int
        ): Intent {
            return Intent(context, DefaultParameterDetailsActivity::class.java).apply {
                putExtra(DEVICE_ID, deviceId)
                putExtra(PARAMETER_NUMBER, parameterNumber)
            }
        }
    }
}
