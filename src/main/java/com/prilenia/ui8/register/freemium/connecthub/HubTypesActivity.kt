/*
 * Lists hub types in a RecyclerView and routes the user's choice. Names matching "amazon" or
 * "google" start voice assistant enrollment for a result, and any other name opens
 * AddControllerActivity. A successful enrollment (request 1) chains into
 * BillingDescriptionActivity (request 2). A successful billing step then starts the intent emitted
 * by DashboardUtils.loadStartIntent. A non-OK result at either step ends the chain. The view model
 * drives all navigation through observers, which are registered in onCreate after the binding and
 * the adapter exist.
 */
package com.prilenia.ui8.register.freemium.connecthub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.ConnectHubListBinding
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity
import com.prilenia.ui8.databinding.DataBindingComponentImpl
import com.prilenia.ui8.register.freemium.billing.description.BillingDescriptionActivity
import com.prilenia.ui8.voiceassistants.voienrollment.VoiceAssistantEnrollmentActivity
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.prilenia.util.HubState
import com.prilenia.util.NavigationMenu
import com.lordemex.android.R

class HubTypesActivity : ToolbarActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, returnResultTarget: Boolean): Intent {
            val intent = Intent(
                context,
                HubTypesActivity::class.java
            )
            // The same key is read in handleHubType, which defaults to true when the extra is
            // absent.
            intent.putExtra("Is_return_result_target", returnResultTarget)
            return intent
        }
    }

    private val viewModel: HubTypesViewModel by viewModels { HubTypesViewModelFactory() }
    private lateinit var binding: ConnectHubListBinding
    private lateinit var hubTypesAdapter: HubTypesAdapter

    override fun initViews() {
        super.initViews()
        setupRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled enrollment or billing step returns here without changing HubState or
        // launching anything.
        if (resultCode != RESULT_OK) {
            return
        }

        // This runs for every OK result, including request codes other than 1 and 2.
        HubState.setConnection(NavigationMenu.NavigationMenuCompact.INSTANCE)

        // 1: voice assistant enrollment finished, 2: billing description finished
        when (requestCode) {
            1 -> {
                startActivityForResult(BillingDescriptionActivity.newIntent(this), 2)
                return
            }
            2 -> {
                // The start intent arrives through a subscription, and this activity is not
                // finished afterwards.
                DashboardUtils.loadStartIntent(this).subscribe { intent ->
                    startActivity(intent)
                }
                return
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.slide_vertical_enter, R.anim.hold_animation)
        }

        val component = DataBindingComponentImpl()
        // This must run before setContentView inflates the layout so the layout's binding
        // expressions use this component.
        DataBindingUtil.setDefaultComponent(component)

        binding = DataBindingUtil.setContentView<ConnectHubListBinding>(
            this,
            R.layout.activity_hub_types
        )
        binding.lifecycleOwner = this
        binding.setData(viewModel)
        // initViews creates hubTypesAdapter before observeChanges registers the hubTypes observer.
        // Reversing this order would touch the lateinit adapter before it is assigned.
        initViews()
        observeChanges()
    }

    private fun handleHubType(hubType: String) {
        when {
            // The comparison ignores case, so "Google" and "AMAZON" both lead to enrollment. Any
            // other string is passed to AddControllerActivity unchanged.
            hubType.equals("amazon", true) || hubType.equals("google", true) -> {
                val isAmazon = hubType.equals("amazon", true)
                launchVoiceEnrollment(isAmazon)
            }
            else -> {
                // This is started without a request code, so onActivityResult never sees its
                // outcome.
                this.startActivity(
                    AddControllerActivity.createIntent(
                        this,
                        intent.getBooleanExtra("Is_return_result_target", true),
                        hubType
                    )
                )
            }
        }
    }

    private fun launchVoiceEnrollment(isAmazon: Boolean) {
        val space = if (isAmazon) R.string.amazon_alexa else R.string.google_home
        val link = if (isAmazon) R.string.amazon_alexa_link else R.string.google_home_link

        val intent = VoiceAssistantEnrollmentActivity.createIntent(
            this,
            getString(space),
            getString(link),
            true
        )
        // Request code 1 is matched in onActivityResult, which then opens the billing description.
        startActivityForResult(intent, 1)
    }

    private fun observeChanges() {
        // Calls onBackPressed, so the close event gets the same exit animation as the back button.
        viewModel.closeEvent.observe(this) {
            onBackPressed()
        }
        // Every emission of selectedName triggers navigation, including the same name emitted
        // again.
        viewModel.selectedName.observe(this) {
            handleHubType(it)
        }
        viewModel.hubTypes.observe(this) {
            hubTypesAdapter.submitList(it)
        }
    }

    private fun setupRecyclerView() {
        // A click only hands the id to the view model. Navigation happens later, when selectedName
        // emits.
        hubTypesAdapter = HubTypesAdapter(viewModel.diffCallback) { id ->
            viewModel.selectHubType(id)
        }
        binding.list.adapter = hubTypesAdapter

        // The refresh runs after the adapter is attached, so the list delivered to hubTypes has a
        // target.
        viewModel.refresh()
    }
}
