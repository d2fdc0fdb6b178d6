/*
 * Hosts the dashboard screen and hands back presses, scroll-to-top and menu lookup to the
 * DashboardFragment found in its layout. On creation it fetches the energy bundle, may toast about
 * a service id from the launching intent, and records the language preference. On each resume it
 * compares the fullscreen flag and the language captured earlier with their current values, and
 * relaunches or restarts itself when either has changed. The "IS_IN_EDIT_MODE" extra turns edit
 * mode on at resume; a back press in that mode turns it off and finishes.
 */
package com.prilenia.uipro.dashboard

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.view.GravityCompat
import com.prilenia.activities.BaseActivity
import com.prilenia.menu.fragments.MenuFragment
import com.prilenia.ui8.init.ServiceStatusHelper
import com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigurationUIData
import com.prilenia.uipro.dashboard.sections.toggleitems.DashboardToggleItemsDialogFragment
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.prilenia.util.FeatureFlags
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.persistence.SharedPreferenceFixedPersister
import com.lordemex.data.persistence.SharedPreferenceFixedPersister.Keys

@Suppress("TooManyFunctions")
class DashboardActivity : BaseActivity() {

    private val persister = SharedPreferenceFixedPersister

    private var dashboardFragment: DashboardFragment? = null

    /**
     * Read once, when the activity is constructed; onResume compares it with the current persisted
     * value, so toggling fullscreen elsewhere triggers a relaunch.
     */
    private var fullScreenActivated = persister.get(Keys.FullScreenActivated) == "true"

    private lateinit var preferences: SharedPreferences
    private var language: String = ""

    /**
     * Falls back to -1 when there are no extras or the key is absent, and showSubscriptionToast
     * treats -1 as "no toast".
     */
    private val serviceId: Long
        get() = intent?.extras?.getLong("RESULT_EXTRA_SERVICE_ID", -1) ?: -1

    private fun showSubscriptionToast(serviceId: Long) {
        if (serviceId == -1L) {
            return
        }
        // Ids 1 and 3 pick the professional-monitoring text; any other id except -1, for example
        // 2, picks the always-connect text.
        val text = when (serviceId) {
            1L, 3L -> getString(R.string.ui7_activated_subscription_professional_monitoring)
            else -> getString(R.string.ui7_activated_subscription_always_connect)
        }
        Logger.toaster.show(text)
    }

    override fun getMenuFragment(): MenuFragment {
        // The menu fragment lives in the dashboard fragment's child manager, and the final cast to
        // a non-null MenuFragment throws if either lookup yields null.
        return (supportFragmentManager.findFragmentById(R.id.dashboardFragment) as DashboardFragment?)
            ?.childFragmentManager
            ?.findFragmentById(R.id.menuFragment) as MenuFragment
    }

    override fun initViews() {
        super.initViews()
        // Has to run after setContentView, which is why onCreate calls initViews only after
        // inflating the layout.
        dashboardFragment =
            supportFragmentManager.findFragmentById(R.id.dashboardFragment) as DashboardFragment?
    }

    override fun onBackPressed() {
        val drawerLayout = getDrawerLayout()
        val isDrawerOpen = (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START))
        val dashboardPresenter = dashboardFragment
        // the fragment is only asked to handle back when the drawer is closed
        if (isDrawerOpen || dashboardPresenter == null || !dashboardPresenter.handleBackPressed()) {
            super.onBackPressed()
        }
        // This runs after the normal back handling, so a screen opened in edit mode both leaves
        // edit mode and closes on back.
        if (intent.getBooleanExtra("IS_IN_EDIT_MODE", false)) {
            setIsInEditMode(false)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dashboard_activity_uipro)
        ServiceStatusHelper.fetchEnergyBundle()
        showSubscriptionToast(serviceId)
        initViews()

        preferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        // Calling toString on a missing value stores the text "null"; onResume reads the
        // preference the same way, so the comparison stays consistent.
        language = preferences.getString("SettingsLanguage", null).toString()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The "query" extra reaches the toggle-items dialog only while that dialog is visible;
        // otherwise it is dropped.
        val singleTop = intent?.extras
            ?.getString("query")
        val fragment =
            supportFragmentManager.findFragmentByTag(DashboardToggleItemsDialogFragment.TAG) as DashboardToggleItemsDialogFragment?
        if (fragment != null && fragment.isVisible) {
            fragment.setSearchQuery(singleTop)
        }
    }

    override fun onResume() {
        super.onResume()
        if (intent.getBooleanExtra("IS_IN_EDIT_MODE", false)) {
            setIsInEditMode(true)
        } else {
            setIsInEditMode(false)
            val isFullScreen = persister.get(Keys.FullScreenActivated) == "true"
            // Relaunches when the configured dashboard class is no longer this one or the
            // fullscreen flag changed since creation, starting whatever intent loadStartIntent
            // emits.
            if (DashboardUtils.getDashboardActivityClass(this) != DashboardActivity::class.java || fullScreenActivated != isFullScreen) {
                DashboardUtils.loadStartIntent(this).subscribe {
                        startActivity(it)
                    }
            }
        }

        setHomeItemChecked()

        if (FeatureFlags.isLocaleRestartEnabled()) {
            val newLang = preferences.getString("SettingsLanguage", null).toString()
            if (language != newLang) {
                // Keeps the current intent before finishing, so the restarted screen gets the same
                // extras under the new language.
                val intent = intent
                finish()
                recreateBottomNavigationWithNewLanguage()
                startActivity(intent)
            }
        }
    }

    override fun scrollToTop() {
        dashboardFragment?.scrollToTop()
    }

    override fun getSelectedMenuIndex(): Int = 0

    companion object {

        @JvmStatic
        fun createDashboardIntent(
            context: Context?,
            configureDashboard: DashboardConfigurationUIData,
            isFromEditDashboard: Boolean
        ): Intent {
            // Uses the same extra keys that ConfigureDashboardActivity reads and writes for the
            // configuration and the edit-dashboard flag.
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra("IN_OUT_DASHBOARD_CONFIGURATION_KEY", configureDashboard)
            intent.putExtra("IS_FROM_EDIT_DASHBOARD", isFromEditDashboard)
            return intent
        }

        @JvmStatic
        fun createEditModeIntent(context: Context?, isInEditMode: Boolean): Intent {
            return Intent(context, DashboardActivity::class.java).apply {
                putExtra("IS_IN_EDIT_MODE", isInEditMode)
            }
        }
    }
}
