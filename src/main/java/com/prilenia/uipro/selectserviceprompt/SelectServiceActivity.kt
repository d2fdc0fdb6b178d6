/*
 * Decides where the user goes next, driven by LiveData flags from its view model. One flag opens
 * one of two controller screens, depending on the view model's `loading` at that moment. Other
 * flags open bills or load a start intent and close this screen. Two flags share a single confirm
 * dialog, showing it on true and dismissing it on false. The dialog answers through
 * `ChoiceCallback`: yes clears session data, and no resets both flags, which in turn dismisses the
 * dialog.
 */
package com.prilenia.uipro.selectserviceprompt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.ChooseDialog
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.core.AppUtils
import com.prilenia.databinding.SelectServicePromptBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedActivity
import com.prilenia.ui8.controllers.ControllersListActivity
import com.prilenia.uipro.bills.BillsActivity
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.lordemex.android.R

class SelectServiceActivity : InjectableActivity(), ChoiceCallback {

    private lateinit var binding: SelectServicePromptBinding
    private val viewModel: SelectServiceViewModel by viewModels {SelectServiceViewModelFactory() }
    /**
     * Holds the one open confirm dialog; the logout and billing prompts both use it, so a false
     * value on either flag dismisses whichever dialog is showing.
     */
    private var dialog: ChooseDialog? = null

    private fun showBillingExpiredDialog() {
        val msg: String = getString(R.string.ui8_vhub_billing_expired)
        val title: String = getString(R.string.ui8_vhub_login_again)
        showConfirmDialog(msg, title)
    }

    private fun openServiceSelection() {
        // On success it starts the returned intent and finishes this activity; on error it shows a
        // generic message and stays open.
        DashboardUtils.loadStartIntent(this)
            .subscribe({
                this.startActivity(it)
                this.finish()
            }, {
                showMessage(R.string.kUnexpectedErrorHappend)
            })
    }

    private fun showLogoutDialog() {
        val msg: String = getString(R.string.ui7_exitDeviceInstalation)
        val title: String = getString(R.string.ui7_logout)
        showConfirmDialog(msg, title)
    }

    private fun observeChanges() {
        viewModel.needsSelection.observe(this) {
            // The branch depends on `viewModel.loading` when the event arrives, not on the emitted
            // value: if true, it opens NoControllerAddedActivity, otherwise
            // ControllersListActivity.
            if (viewModel.loading) {
                startActivity(NoControllerAddedActivity.createIntent(this))
                    overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            } else {
                startActivity(ControllersListActivity.newIntent(this))
                    overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
        viewModel.tokenValid.observe(this) {
            // The emitted value is ignored; every emission opens BillsActivity.
            startActivity(Intent(this, BillsActivity::class.java))
            overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
        }
        viewModel.promptVisible.observe(this) {
            if (it) {
                showLogoutDialog()
            } else {
                dialog?.dismiss()
            }

        }
        viewModel.loginRequired.observe(this) {
            if (it) {
                showBillingExpiredDialog()
            } else {
                dialog?.dismiss()
            }

        }
        viewModel.connected.observe(this) {
            openServiceSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_service)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)


        // Observers are registered after the binding is set up, so any value already held is
        // delivered to a ready screen.
        observeChanges()

        setIsSubscribedToPanelChanges(false)
    }

    private fun showConfirmDialog(msg: String, title: String) {
        // The previous dialog is dismissed first, so a second prompt replaces the first instead of
        // stacking and leaving an unreachable dialog open.
        dialog?.dismiss()

        dialog = ChooseDialog(this).apply {
            show()
        }
        // `this` here is the activity, passed as the `ChoiceCallback`, so the dialog's answers
        // arrive in `chooseYes` and `chooseNo`.
        dialog?.setupValues(this, 1, msg, title)
    }

    override fun chooseYes(index: Int) {
        // The same action runs for both the logout and the billing-expired prompt; `index` is not
        // used.
        AppUtils.clearSessionData()
    }

    override fun chooseNo(index: Int) {
        // Resetting both flags makes their observers run with false, which dismisses the dialog.
        viewModel.setPromptVisible(false)
        viewModel.setLoginRequired(false)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, SelectServiceActivity::class.java)
            return intent
        }
    }
}
