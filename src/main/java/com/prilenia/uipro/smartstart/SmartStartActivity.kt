/*
 * Hosts the smart start navigation flow and turns the system back action into leaving, popping a
 * screen or asking for confirmation. On a back press, backCallback finishes the activity from the
 * scan screen; elsewhere it pops the nav back stack, and only when nothing can be popped does it
 * set the view model's progress flag to true. The inProgress value, observed from onCreate, shows
 * the leave dialog when true and dismisses it when false, and dismissing the dialog sets the flag
 * back to false. onProgressChanged switches backCallback on and off.
 */
package com.prilenia.uipro.smartstart

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.prilenia.activities.BaseActivity
import com.prilenia.dialog.MessageDisplay
import com.prilenia.databinding.EmptyLayoutBinding
import com.prilenia.ui8.base.dialog.ProgressDialogModel
import com.prilenia.uipro.smartstart.common.ProgressListener
import com.lordemex.android.R

class SmartStartActivity : BaseActivity(), ProgressListener {

    /**
     * Must be assigned before viewModel is first read, which happens in onCreate through
     * observeViewModel; the viewModels delegate calls factoryProducer only on that first access.
     */
    lateinit var viewModelFactory: SmartStartViewModelFactory
    private val viewModel by viewModels<SmartStartViewModel>(
         factoryProducer = { viewModelFactory }
    )

    private lateinit var binding: EmptyLayoutBinding
    private var leaveDialog: AlertDialog? = null
    /**
     * Created enabled; while onProgressChanged keeps it disabled, back presses skip this handler
     * and go to the dispatcher's other handlers.
     */
    private val backCallback = object: OnBackPressedCallback(true) {
        @SuppressLint("RestrictedApi")
        override fun handleOnBackPressed() {
            // The destination is read before any pop, so it is the screen the user is on.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val destination = navHostFragment.navController.currentDestination as FragmentNavigator.Destination
            val currentFragment = destination.className;
            // The scan screen is the start of the flow, so back leaves it; elsewhere a failed pop asks for confirmation
            if (currentFragment == "com.prilenia.uipro.smartstart.scan.ScanFragment") {
                finish();
                if (resources.getBoolean(R.bool.hasBottomNavigation)) {
                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
                }
            } else if (!Navigation.findNavController(this@SmartStartActivity, R.id.nav_host_fragment).popBackStack()) {
                viewModel.setInProgress(true);
            }
        }
    };

    /**
     * The dialog is kept in leaveDialog so onLeaveStateChanged can close it later; its window
     * background is made transparent so only the custom confirmation layout shows.
     */
    private fun showLeaveConfirmation() {
        leaveDialog = MessageDisplay.MessageBuilder(this)
                .setStyle(MessageDisplay.MessageStyle.CUSTOM_DIALOG).setCustomView(R.layout.confirmation_dialog_fragment, ProgressDialogModel())
                .setTitleRes(R.string.ui8_smart_start_leave_confirmation) .setMessageRes(R.string.ui8_smart_start_leave_confirmation_description)
                .setResultListener(this::onLeaveResult).setCancelable(true).setPositiveRes(R.string.ui8_smart_start_leave)
                .setNeutralRes(R.string.ui8_smart_start_cancel).show() as AlertDialog?
        leaveDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        leaveDialog?.setOnDismissListener { onLeaveDismissed() }
    }

    /**
     * Only the positive button finishes the activity; a neutral press, a cancel or a null result
     * leaves it open, and the dismiss listener then clears the progress flag.
     */
    private fun onLeaveResult(buttonType: MessageDisplay.ButtonType?) {
        if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
            finish()
        }
    }

    private fun onLeaveDismissed() {
        viewModel.setInProgress(false);
    }

    override fun onProgressChanged(isEnabled: Boolean) {
        backCallback.isEnabled = isEnabled
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SmartStartActivity::class.java);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.smart_start_activity)
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.inProgress.observe(this) { onLeaveStateChanged(it) }
    }

    /**
     * Dismissing here also fires the dialog's dismiss listener, which sets the flag to false
     * again.
     */
    private fun onLeaveStateChanged(isLeaving: Boolean) {
        if (isLeaving) {
            showLeaveConfirmation()
        } else {
            leaveDialog?.dismiss()
        }
    }
}
