/*
 * Shows a list of dashboards backed by DashboardSettingsViewModel and lets the user pick one. Each
 * tap in the adapter goes to viewModel.onDashboardSelected, and viewModel.dashboards pushes the
 * list back into the adapter. When FeatureFlags.isEnabled() holds, both the toolbar back view and
 * the system back press wait for changedLive before leaving. A change restarts
 * CustomDashboardActivity in a new task, and no change just finishes the screen. The binding,
 * adapter and back click listener are all set up in onCreate, so the back handlers depend on it
 * having run.
 */
package com.prilenia.uipro.dashboardsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.activities.BaseActivity
import com.prilenia.databinding.DashboardSettingsBinding
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import javax.inject.Inject

class DashboardSettingsActivity : BaseActivity() {

    private lateinit var binding: DashboardSettingsBinding
    private lateinit var adapter: DashboardSettingsAdapter

    @Inject
    lateinit var viewModelFactory: DashboardSettingsViewModelFactory
    /**
     * The delegate is lazy, so viewModelFactory is only read when viewModel is first used, and
     * that must come after injection.
     */
    private val viewModel by viewModels<DashboardSettingsViewModel> { viewModelFactory }
    /**
     * One shared observer instance means repeated back clicks register the same observer again.
     * LiveData ignores a repeat registration for the same owner, so handlers do not stack up.
     */
    private val backResultObserver = Observer<Boolean> { onBackResult(it) }

    private fun onBackClick(view: View) {
        // changedLive is LiveData, so the result comes later through onBackResult and is tied
        // to this activity's lifecycle.
        viewModel.changedLive.observe(this, backResultObserver)
    }

    private fun onBackResult(hasChanged: Boolean) {
        if (hasChanged) {
            // With a change, a new dashboard screen opens only when alwaysOnLive holds a value. If
            // it is null, targetIntent stays null, nothing starts and only the transition runs.
            val targetIntent = if (viewModel.alwaysOnLive.value != null) CustomDashboardActivity.createIntent(this, null) else null
            // NEW_TASK with CLEAR_TASK empties the current task, so the settings screen is not
            // left under the new dashboard.
            targetIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            targetIntent?.let { startActivity(it) }
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        } else {
            // Without a change the screen simply closes, and these flags are added to the intent
            // that launched this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            finish()
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        }
    }

    /**
     * Works like onBackResult, except the dashboard intent also carries CLEAR_TOP; this path
     * serves the system back press.
     */
    private fun onBackPressedResult(hasChanged: Boolean) {
        if (hasChanged) {
            val targetIntent = if (viewModel.alwaysOnLive.value != null) CustomDashboardActivity.createIntent(this, null) else null
            targetIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            targetIntent?.let { startActivity(it) }
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            finish()
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        }
    }

    private fun submitItems(items: List<DashboardSettingsItemView?>) {
        adapter.submitList(items)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // super.onBackPressed() has already run at this point, so the result is handled after the
        // default back action.
        if (FeatureFlags.isEnabled()) {
            viewModel.changedLive.observe(this, this::onBackPressedResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.dashboard_settings_activity
        )

        binding.setLifecycleOwner(this)
        binding.setSettingsController(viewModel)
        initViews()
        setTitle(R.string.ui8_nav_dashboard_settings)

        // The adapter is assigned before the dashboards observer is registered, so submitItems
        // never reaches an uninitialized adapter.
        adapter = DashboardSettingsAdapter { item: DashboardSettingsItemView ->
            viewModel.onDashboardSelected(item)
        }

        binding.settingsList.adapter = adapter
        viewModel.dashboards.observe(this, this::submitItems)

        if (FeatureFlags.isEnabled()) {
            // backView is nullable, and when it is null no click handler is set.
            backView?.setOnClickListener(this::onBackClick)
        }
    }

    override fun onResume() {
        super.onResume()
        setIsInEditMode(false)

        // Marks the home item when the screen was opened from a dashboard and the more item
        // otherwise; a missing extra counts as false.
        if (intent.getBooleanExtra(IS_FROM_DASHBOARD_KEY, false)) setHomeItemChecked() else setMoreItemChecked()
    }

    companion object {

        private const val IS_FROM_DASHBOARD_KEY = "IS_FROM_DASHBOARD_KEY"

        /**
         * Builds the launch intent, storing isFromDashboard under IS_FROM_DASHBOARD_KEY so
         * onResume can read it back.
         */
        fun createIntent(context: Context, isFromDashboard: Boolean): Intent {
            val intent = Intent(context, DashboardSettingsActivity::class.java)
            intent.putExtra(IS_FROM_DASHBOARD_KEY, isFromDashboard)
            return intent
        }
    }
}
