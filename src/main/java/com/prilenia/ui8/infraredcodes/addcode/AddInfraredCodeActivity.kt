/*
 * Adds a new learned code or edits an existing one, with AddInfraredCodeViewModel doing the work
 * while this activity handles dialogs and navigation. onCreate binds the view model to the layout.
 * initViews then loads the code, code list, learn and detect ids and code type from the extras
 * built by the companion factories, and observeChanges wires the toolbar buttons and the view
 * model's LiveData. The toolbar action scans directly for IR codes and asks for a remote frequency
 * for other types. View model events show or dismiss the scanning and match-remote dialogs, and a
 * successful save closes the screen.
 */
package com.prilenia.ui8.infraredcodes.addcode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.ChooseDialog
import com.prilenia.dialog.MessageDisplay
import com.prilenia.databinding.AbstractInfraredAddCodeBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNotNull
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCode
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCodesList

class AddInfraredCodeActivity : InjectableActivity() {
    lateinit var binding: AbstractInfraredAddCodeBinding
    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate asks this
     * factory on first access, which happens in onCreate.
     */
    lateinit var viewModelFactory: AddInfraredCodeViewModelProvider
    private var scanDialog: AlertDialog? = null
    private var remoteDialog: ChooseDialog? = null

    private val viewModel: AddInfraredCodeViewModel by viewModels { viewModelFactory }

    /**
     * Starts as IR; an edited code's type replaces it, and a CODE_TYPE_ID extra, read later in
     * initViews, wins over both.
     */
    private var codeType: String = "IR"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_infrared_code)

        // With bottom navigation the screen enters with a vertical slide, matching the vertical
        // exit in onBackPressed.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.slide_vertical_enter, R.anim.hold_animation)
        }

        // Setting the lifecycle owner lets the layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        initViews()
        observeChanges()
    }

    private fun initViews() {
        binding.toolbar.titleView.text = resources.getString(R.string.ui8_new_code)
        binding.toolbar.actionButton.visibility = View.VISIBLE
        binding.toolbar.actionButton.contentDescription = resources.getString(R.string.ui8_scan)

        // Only newEditCodeIntent puts a code under this key; a null type on that code falls back
        // to IR.
        intent.extras?.getParcelable<BroadlinkCode>("BROADLINK_CODE_KEY")?.let {
            binding.toolbar.titleView.text = resources.getString(R.string.ui8_edit_code)
            codeType = it.type ?: "IR"
            viewModel.loadCode(it)
        }

        intent.extras?.getParcelable<BroadlinkCodesList>("CODES_LIST_KEY")?.let {
            viewModel.setCodesList(it)
        }

        val learnIrId = intent.extras?.getString("LEARN_IR_ITEM_ID")
        val learnRfId = intent.extras?.getString("LEARN_RF_ITEM_ID")
        val detectRfId = intent.extras?.getString("DETECT_RF_ITEM_ID")
        val codeTypeId = intent.extras?.getString("CODE_TYPE_ID")
        // Any of these ids may be null, since both factories accept nullable ids.
        viewModel.setCodeIds(learnIrId, learnRfId, detectRfId)

        codeTypeId?.let {
            viewModel.setCodeType(it)
            codeType = it
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Horizontal slide without bottom navigation, vertical slide with it
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            this.overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        } else {
            this.overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun observeChanges() {
        binding.toolbar.actionButton.setOnClickListener { onScanButtonClick(it) }
        binding.toolbar.leadingIcon.setOnClickListener { onBackClick(it) }

        viewModel.skipRequested.observe(this) { onScanStateChanged(it)}
        viewModel.learnStarted.observe(this) { onMatchRemoteRequest(it) }
        viewModel.saveSucceeded.observe(this) { onFinishRequest(it) }
        viewModel.codeValue.observe(this) { dismissScanDialog(it) }
        viewModel.error().observe(this) {logError(it)}
    }

    /**
     * The code value is not used; any new value only closes the scanning dialog if it is showing.
     */
    private fun dismissScanDialog(code: String) {
        if (scanDialog.isNotNull() && scanDialog?.isShowing == true) {
            scanDialog?.dismiss()
        }
    }

    private fun onScanButtonClick(view: View) {
        // Only IR codes are scanned directly; every other type asks for the remote frequency first
        when (codeType.toUpperCase()) {
            "IR" -> {
                // Any learning in progress is cancelled before the scanning dialog opens.
                viewModel.cancelLearning()
                showScanningDialog()
            }
            else -> {
                showFrequencyDialog()
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun showScanningDialog() {
        // setCancelable(false) blocks closing by back press or outside tap; scanDialog also holds
        // the match-remote dialog, so whichever was shown last is the one later dismissed.
        scanDialog = MessageDisplay.MessageBuilder(this)
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setTitleRes(R.string.ui8_scanning)
                .setMessage(getString(R.string.ui8_broadlink_scanning_message, "Broadlink"))
                .setNegativeRes(R.string.ui7_general_ucase_cancel)
                .setCancelable(false)
                .show() as AlertDialog
    }

    private fun showMatchRemoteDialog() {
        // The result listener ignores which button was pressed, so any result calls startLearning
        // with 0 through onMatchRemoteCancel.
        scanDialog = MessageDisplay.MessageBuilder(this)
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setTitleRes(R.string.ui8_match_remote)
                .setMessage(getString(R.string.ui8_match_remote_description))
                .setNegativeRes(R.string.ui7_general_ucase_cancel)
                .setCancelable(false)
                .setResultListener { onMatchRemoteCancel(it) }
                .show() as AlertDialog
    }

    private fun onMatchRemoteCancel(button: MessageDisplay.ButtonType) {
        viewModel.startLearning(0)
    }

    /**
     * true opens the scanning dialog, false closes whatever dialog scanDialog currently holds.
     */
    private fun onScanStateChanged(is_skip: Boolean) {
        if (is_skip) {
            showScanningDialog()
        } else {
            scanDialog?.dismiss()
        }
    }

    /**
     * The flag is ignored; every emission of learnStarted opens the match-remote dialog.
     */
    private fun onMatchRemoteRequest(is_match_remote: Boolean) {
        showMatchRemoteDialog()
    }

    private fun showFrequencyDialog() {
        // Only a dialog that is still showing is dismissed; one already closed is simply replaced.
        if (remoteDialog?.isShowing == true) {
            remoteDialog?.dismiss()
            remoteDialog = null
        }

        remoteDialog = ChooseDialog(this)
        remoteDialog?.show()
        // The view model itself is passed as the choice callback, with 1 as the dialog's index;
        // the two buttons are relabelled for matching a remote and starting learning.
        remoteDialog?.setupValues(viewModel, 1, resources.getString(R.string.ui8_match_remote_frequency_title),
                resources.getString(R.string.ui8_match_remote_frequency_message))
        remoteDialog?.setupButtons(getString(R.string.ui8_match_remote), getString(R.string.ui8_start_learning))
    }

    /**
     * Any emission of saveSucceeded closes the screen, whatever its value.
     */
    private fun onFinishRequest(is_finish: Boolean) {
        finish()
    }

    /**
     * Errors from the view model are only logged, not shown to the user.
     */
    private fun logError(errorMessage: String) {
        Logger.e(errorMessage)
    }

    companion object {
        /**
         * Puts the code to edit but no CODE_TYPE_ID, so codeType comes from the code's own type;
         * these keys must match those read in initViews.
         */
        @JvmStatic fun newEditCodeIntent(context: Context?, learnIrId: String?, learnRfId: String?, detectRfId: String?, broadlinkCodesList: BroadlinkCodesList, infraredCode: BroadlinkCode): Intent {
            val intent = Intent(context, AddInfraredCodeActivity::class.java)
            intent.putExtra("BROADLINK_CODE_KEY", infraredCode)
            intent.putExtra("LEARN_IR_ITEM_ID", learnIrId)
            intent.putExtra("LEARN_RF_ITEM_ID", learnRfId)
            intent.putExtra("DETECT_RF_ITEM_ID", detectRfId)
            intent.putExtra("CODES_LIST_KEY", broadlinkCodesList)
            return intent
        }

        /**
         * Puts a code type but no code, so the screen starts empty with that type, and scanning
         * goes straight to the scanning dialog only when the type is IR.
         */
        @JvmStatic fun newAddCodeIntent(context: Context?, learnIrId: String?, learnRfId: String?, detectRfId: String?, codeType: String, broadlinkCodesList: BroadlinkCodesList): Intent {
            val intent = Intent(context, AddInfraredCodeActivity::class.java)
            intent.putExtra("CODES_LIST_KEY", broadlinkCodesList)
            intent.putExtra("LEARN_IR_ITEM_ID", learnIrId)
            intent.putExtra("LEARN_RF_ITEM_ID", learnRfId)
            intent.putExtra("DETECT_RF_ITEM_ID", detectRfId)
            intent.putExtra("CODE_TYPE_ID",codeType)
            return intent
        }
    }
}
