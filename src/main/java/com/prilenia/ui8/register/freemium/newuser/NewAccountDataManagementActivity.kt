/*
 * Runs a new-account flow that steps through EULA, privacy notice and consent screens, then opens
 * hub type selection. Each screen is a fragment pushed onto the back stack in contentFrame. The
 * activity implements each fragment's host or listener interface, and those callbacks pass the
 * user's answer to the view model. The view model reports each acceptance as a boolean stream, and
 * a true value on one stream shows the next step. eulaAccepted leads to the notice,
 * privacyNoticeAccepted to consent, and consentAccepted to HubTypesActivity.
 */
package com.prilenia.ui8.register.freemium.newuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.FreemiumNewUserBinding
import com.prilenia.ui8.privacy.consent.AcceptConsentFragment
import com.prilenia.ui8.privacy.eula.AcceptEulaFragment
import com.prilenia.ui8.privacy.notice.AcknowledgeNoticeFragment
import com.prilenia.ui8.register.freemium.connecthub.HubTypesActivity
import com.lordemex.android.R
import com.lordemex.data.accounts.AccountConnectionEvents

class NewAccountDataManagementActivity : ToolbarActivity(), AcceptEulaFragment.AcceptEulaHost,
    AcknowledgeNoticeFragment.Listener, AcceptConsentFragment.ConsentResultListener {

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, NewAccountDataManagementActivity::class.java)
        }

    }

    private val viewModel: NewAccountViewModel by viewModels { NewAccountViewModelFactory() }

    private lateinit var binding: FreemiumNewUserBinding

    private fun showConsentFragment() {
        val fragment = AcceptConsentFragment.newInstance(null, true, true)
        FragmentUtils.showFragmentWithBackStack(
            fragment, "ACCEPT_CONSENT_GROUP_FRAGMENT", supportFragmentManager, R.id.contentFrame
        )
    }


    private fun navigateToHubTypesIfNeeded(navigate: Boolean) {
        if (navigate) {
            navigateToHubTypes()
        }
    }

    private fun navigateToHubTypes() {
        startActivity(HubTypesActivity.newIntent(this, returnResultTarget = false))
        // The slide transition is applied only where the hasBottomNavigation resource is false.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
        }
        // The new-account event is reported just after hub types is launched, so it fires only
        // once consent has been accepted.
        AccountConnectionEvents.getInstance().onNewAccountCreation()
    }

    private fun showConsentIfNeeded(consent: Boolean) {
        if (consent) {
            showConsentFragment()
        }
    }

    private fun showNoticeFragment() {
        val fragment = AcknowledgeNoticeFragment.newInstance(null, true)
        FragmentUtils.showFragmentWithBackStack(
            fragment, "ACKNOWLEDGE_NOTICE_FRAGMENT", supportFragmentManager, R.id.contentFrame
        )
    }

    private fun showNoticeIfNeeded(notice: Boolean) {
        if (notice) {
            showNoticeFragment()
        }
    }

    private fun observeChanges() {
        // Every emission, whatever its value, goes back through onBackPressed.
        viewModel.navigationEvent.observe(this) { finishOnSignal(it) }
        viewModel.eulaAccepted.observe(this) { showNoticeIfNeeded(it) }
        viewModel.privacyNoticeAccepted.observe(this) {
            showConsentIfNeeded(it)
        }
        viewModel.consentAccepted.observe(this) { navigateToHubTypesIfNeeded(it) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding receives the view model as its newUser variable, and binding.lifecycleOwner
        // lets it follow LiveData updates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_account_data_management)
        binding.lifecycleOwner = this
        binding.setNewUser(viewModel)

        observeChanges()
        // Observers are registered before the first screen appears, so acceptances from the EULA
        // onward reach them.
        showEulaFragment()
    }

    private fun showEulaFragment() {
        val fragment = AcceptEulaFragment.newInstance(null, true)
        FragmentUtils.showFragmentWithBackStack(
            fragment, "ACCEPT_EULA_FRAGMENT_TAG", supportFragmentManager, R.id.contentFrame
        )
    }

    /**
     * Closing the EULA screen ends the whole flow instead of popping back one step.
     */
    override fun onCloseRequested() {
        finish()
    }

    override fun onConsentSubmitted(
        pkConsentGroup: Int,
        acceptedPkConsentItems: IntArray,
        nonAcceptedPkConsentItems: IntArray
    ) {
        viewModel.acceptConsentGroup(pkConsentGroup, acceptedPkConsentItems, nonAcceptedPkConsentItems)
    }

    /**
     * A contact request from the notice screen is the point at which the notice is recorded as
     * accepted.
     */
    override fun onContactRequested(pkNotice: Int) {
        viewModel.acceptPrivacyNotice(pkNotice)
    }

    /**
     * A load failure reported by a fragment finishes the whole activity.
     */
    override fun onLoadFailed() {
        finish()
    }

    /**
     * Opening the EULA is what records it as accepted, together with its country key.
     */
    override fun onOpenEula(pkEula: Int, pkCountry: Int) {
        viewModel.acceptEula(pkEula, pkCountry)
    }

    private fun finishOnSignal(finish: Boolean?) {
        onBackPressed()
    }

}
