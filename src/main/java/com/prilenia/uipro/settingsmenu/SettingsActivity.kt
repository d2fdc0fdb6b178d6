/*
 * Runs the settings menu screen. It binds a data-bound layout to SettingsViewModel, fills a
 * RecyclerView from the view model's navItems, and turns each navigation event into a launch of
 * the matching settings screen. Two boolean LiveData flags, languageRequested and logOutRequested,
 * show or dismiss the language and exit dialogs. The dialog callbacks write those flags back to
 * false.
 */
package com.prilenia.uipro.settingsmenu

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.activities.BaseActivity
import com.prilenia.base.views.ChooseDialog
import com.prilenia.core.AppUtils
import com.prilenia.databinding.SettingsMenuBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.geofencing.activities.GeofenceSettingsActivity
import com.prilenia.language.Language
import com.prilenia.language.LanguageDialog
import com.prilenia.language.LanguageSelectionListener
import com.prilenia.localization.LocaleUtils
import com.prilenia.ui8.unitsettings.UnitSettingsActivity
import com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsActivity
import com.prilenia.uipro.batterymanagement.BatteryManagementActivity
import com.prilenia.uipro.dashboardsettings.DashboardSettingsActivity
import com.prilenia.uipro.energymonitoring.EnergyMonitoringActivity
import com.prilenia.uipro.learningmode.LearningModeActivity
import com.prilenia.uipro.notificationssettings.NotificationsActivity
import com.prilenia.uipro.settings.network.NetworkSettingsActivity
import com.prilenia.uipro.smartstart.list.SmartStartListActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class SettingsActivity : BaseActivity(), ChoiceCallback, LanguageSelectionListener {

    private lateinit var binding: SettingsMenuBinding
    private lateinit var adapter: SettingsAdapter

    private var exitDialog: ChooseDialog? = null
    private var languageDialog: LanguageDialog? = null

    @Inject
    lateinit var viewModelFactory: SettingsViewModelFactory

    /**
     * The lazy delegate reads viewModelFactory only on first access, in onCreate's binding setup,
     * so the factory must be set by then.
     */
    private val viewModel by viewModels<SettingsViewModel> { viewModelFactory }

    /**
     * Written only in onLanguageSelected, when the choice differs from the stored language.
     */
    private var selectedLanguage: Language? = null

    companion object {  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.settings_activity)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        initViews()
        setTitle(R.string.ui8_nav_settings)
        setToolbarGrayBackground()

        // Runs last so the adapter exists before observeChanges registers the navItems observer,
        // which calls adapter.submitList.
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        setMoreItemChecked()
    }

    /*
    Language Changed
     */
    override fun onLanguageSelected(selectedLanguage: Language) {
        // A missing "SettingsLanguage" value counts as a change. Otherwise the stored string is
        // matched, ignoring case, against the selected language's localized name, so a stored
        // "english" matches "English" and nothing restarts.
        val sharedPref = getSharedPreferences("AppPreferences", Activity.MODE_PRIVATE)
        val savedLanguage = sharedPref.getString("SettingsLanguage", null)

        if (
            savedLanguage == null ||
            !savedLanguage.equals(getString(selectedLanguage.nameRes).toString(),
                ignoreCase = true
            )
        ) {
            this.selectedLanguage = selectedLanguage
            LocaleUtils.saveLanguage(this, selectedLanguage)

            // The launching intent is captured before finish() so the same screen can be started
            // again with it, rebuilding the menu under the saved locale.
            val intent = intent
            finish()

            recreateBottomNavigationWithNewLanguage()

            startActivity(intent)
        }

        // Runs whether or not the language changed, so the languageRequested observer dismisses
        // the dialog.
        viewModel.setLanguageRequested(false)
    }

    override fun onCancelled() = viewModel.setLanguageRequested(false)

    private fun setupRecyclerView() {
        adapter = SettingsAdapter(viewModel.itemCallback)
        binding.recyclerView.adapter = adapter

        observeChanges()
    }

    private fun showExitDialog() {
        // An earlier instance is dismissed first so repeated true values never stack two dialogs.
        exitDialog?.dismiss()
        exitDialog = ChooseDialog(this)
            .apply { show() }

        // The activity is passed in, and its ChoiceCallback methods chooseYes and chooseNo handle
        // the answer.
        exitDialog?.setupValues(
            this,
            1, getString(R.string.ui7_exitDeviceInstalation),
            getString(R.string.ui7_logout)
        )
    }

    private fun showLanguageDialog() {
        languageDialog?.dismiss()
        languageDialog = LanguageDialog(this)
            .apply { show() }

        languageDialog?.showWithSelection(this, LocaleUtils.getSavedLanguage(this))
    }

    private fun observeChanges() {

        // ListAdapter diffs each new list against the shown one with the view model's
        // itemCallback, so only changed rows rebind.
        viewModel.navItems.observe(this) {
            adapter.submitList(it)
        }

        // Each event observer ignores the emitted value and only starts a screen.
        viewModel.dashboardEvent.observe(this) {
            startActivity(DashboardSettingsActivity.createIntent(this, false))
        }

        viewModel.unitSettingsEvent.observe(this) {
            startNewActivity(UnitSettingsActivity::class.java)
        }

        viewModel.notificationsEvent.observe(this) {
            startNewActivity(NotificationsActivity::class.java)
        }

        viewModel.energyMonitoringEvent.observe(this) {
            startNewActivity(EnergyMonitoringActivity::class.java)
        }

        viewModel.geofencingEvent.observe(this) {
            startNewActivity(GeofenceSettingsActivity::class.java)
        }

        viewModel.batteryEvent.observe(this) {
            startNewActivity(BatteryManagementActivity::class.java)
        }

        viewModel.networkEvent.observe(this) {
            startNewActivity(NetworkSettingsActivity::class.java)
        }

        viewModel.smartStartEvent.observe(this) {
            startNewActivity(SmartStartListActivity::class.java)
        }

        viewModel.zwaveSettingsEvent.observe(this) {
            startNewActivity(ZwaveNetworkSettingsActivity::class.java)
        }

        viewModel.learningModeEvent.observe(this) {
            startNewActivity(LearningModeActivity::class.java)
        }

        // LiveData hands its latest value to a newly registered observer, so a true flag still
        // held by the view model reopens the dialog after the activity is recreated.
        viewModel.languageRequested.observe(this) {
            if (it) showLanguageDialog()
            else languageDialog?.dismiss()
        }

        viewModel.logOutRequested.observe(this) {
            if (it) showExitDialog()
            else exitDialog?.dismiss()
        }

        viewModel.error().observe(this) {
            Logger.toaster.e(it)
        }
    }

    //region Choose dialogs actions

    override fun chooseNo(option: Int) = viewModel.setLogOutRequested(false)

    /**
     * Confirming only clears session data; logOutRequested is not reset here.
     */
    override fun chooseYes(option: Int) {
        AppUtils.clearSessionData()
    }

    //endregion
}
