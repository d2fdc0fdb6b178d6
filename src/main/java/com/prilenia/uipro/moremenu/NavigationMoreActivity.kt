/*
 * Shows the "More" menu: a three-column grid of menu items and a list of footer items, both
 * supplied as LiveData by MoreMenuViewModel. Every other stream in the view model is a navigation
 * event, and each one starts a fixed destination activity. onCreate sets up the binding first,
 * then takes a snapshot of the language preference, and creates the adapters before it registers
 * observers, so list updates always find an adapter to fill. onResume compares that snapshot with
 * the current preference and, when bottom navigation is enabled, restarts the screen if they
 * differ.
 */
package com.prilenia.uipro.moremenu

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.prilenia.alerts.activities.AlertsActivity
import com.prilenia.cameras.activities.CamerasActivity
import com.prilenia.cameras.ezlodoorbell.EzloDoorbellActivity
import com.prilenia.activities.BaseActivity
import com.prilenia.databinding.MoreMenuBinding
import com.prilenia.rooms.activities.RoomActivity
import com.prilenia.techsupport.TechSupportActivity
import com.prilenia.ui8.account.details.MyAccountActivity
import com.prilenia.ui8.account.users.list.UsersListActivity
import com.prilenia.ui8.controllers.ControllersListActivity
import com.prilenia.ui8.services.list.AdditionalServicesActivity
import com.prilenia.voiceassistants.VoiceAssistantsActivity
import com.prilenia.uipro.energymonitoring.EnergyMonitoringActivity
import com.prilenia.uipro.selectserviceprompt.NavigationMoreViewModelFactory
import com.prilenia.uipro.settingsmenu.SettingsActivity
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R

class NavigationMoreActivity : BaseActivity() {

    lateinit var binding: MoreMenuBinding

    private lateinit var horizontalItemsAdapter: MoreHorizontalItemAdapter
    private lateinit var verticalItemsAdapter: MoreVerticalItemAdapter
    private lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.navigation_more_activity)
        binding.apply {
            lifecycleOwner = this@NavigationMoreActivity
            // This is the first access to viewModel, which creates it through
            // NavigationMoreViewModelFactory.
            setState(this@NavigationMoreActivity.viewModel)
        }

        preferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        // toString() on a missing value yields the text "null", and onResume reads the preference
        // the same way, so a missing language compares equal and causes no restart.
        language = preferences.getString("SettingsLanguage", null).toString()

        initViews()
        setTitle(R.string.ui8_menu_more)
        setToolbarGrayBackground()
        setupAdapters()
    }

    /**
     * Lazy delegate, so the view model is not built until onCreate first reads it.
     */
    private val viewModel: MoreMenuViewModel by viewModels { NavigationMoreViewModelFactory() }

    // Language in use when the screen was created
    private var language = ""

    /**
     * The adapters are created before observeChanges is called because the list observers call
     * submitList on them right away.
     */
    private fun setupAdapters() {
        horizontalItemsAdapter = MoreHorizontalItemAdapter(viewModel.menuItemDiffCallback)
        binding.recyclerView.adapter = horizontalItemsAdapter
        verticalItemsAdapter = MoreVerticalItemAdapter(viewModel.footerItemDiffCallback)
        binding.secondaryRecyclerView.adapter = verticalItemsAdapter
        observeChanges()
    }

    /**
     * The Boolean carried by each navigation event is not used; any emission opens the matching
     * screen.
     */
    private fun observeChanges() {
        viewModel.menuItems.observe(this) {
            updateHorizontalItems(it)
        }
        viewModel.footerItems.observe(this) {
            updateVerticalItems(it)
        }
        viewModel.usersEvent.observe(this) {
            openUsersList(it)
        }
        viewModel.servicesEvent.observe(this) {
            openAdditionalServices(it)
        }
        viewModel.myAccountEvent.observe(this) {
            openMyAccount(it)
        }
        viewModel.camerasEvent.observe(this) {
            openCameras(it)
        }
        viewModel.doorbellEvent.observe(this) {
            openEzloDoorbell(it)
        }
        viewModel.voiceAssistantsEvent.observe(this) {
            openVoiceAssistants(it)
        }
        viewModel.roomsEvent.observe(this) {
            openRooms(it)
        }
        viewModel.energyEvent.observe(this) {
            openEnergyMonitoring(it)
        }
        viewModel.alertsEvent.observe(this) {
            openAlerts(it)
        }
        viewModel.myControllersEvent.observe(this) {
            openMyControllers(it)
        }
        viewModel.settingsEvent.observe(this) {
            openSettings(it)
        }
        viewModel.helpEvent.observe(this) {
            openTechSupport(it)
        }
    }

    private fun updateHorizontalItems(items: List<MoreHorizontalItemView>?) {
        // A new three-column GridLayoutManager is attached on every emission, replacing the
        // previous one.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        horizontalItemsAdapter.submitList(items)
    }

    private fun updateVerticalItems(items: List<MoreVerticalItemView>?) {
        // A null list clears the footer rows.
        verticalItemsAdapter.submitList(items)
    }

    private fun openMyAccount(ignored: Boolean) {
        // Unlike the other destinations, this one is started with the target's own intent builder,
        // passing false.
        startActivity(MyAccountActivity.newIntent(this, false))
    }

    private fun openSettings(ignored: Boolean) {
        startNewActivity(SettingsActivity::class.java)
    }

    private fun openMyControllers(ignored: Boolean) {
        startNewActivity(ControllersListActivity::class.java)
    }

    private fun openTechSupport(ignored: Boolean) {
        startNewActivity(TechSupportActivity::class.java)
    }

    private fun openRooms(ignored: Boolean) {
        startNewActivity(RoomActivity::class.java)
    }

    private fun openUsersList(ignored: Boolean) {
        startNewActivity(UsersListActivity::class.java)
    }

    private fun openAdditionalServices(ignored: Boolean) {
        startNewActivity(AdditionalServicesActivity::class.java)
    }

    private fun openVoiceAssistants(ignored: Boolean) {
        startNewActivity(VoiceAssistantsActivity::class.java)
    }

    private fun openCameras(ignored: Boolean) {
        startNewActivity(CamerasActivity::class.java)
    }

    private fun openAlerts(ignored: Boolean) {
        startNewActivity(AlertsActivity::class.java)
    }

    private fun openEnergyMonitoring(ignored: Boolean) {
        startNewActivity(EnergyMonitoringActivity::class.java)
    }

    private fun openEzloDoorbell(ignored: Boolean) {
        startNewActivity(EzloDoorbellActivity::class.java)
    }

    /**
     * Scrolls the enclosing scroll view, not the recycler views, smoothly back to the top.
     */
    override fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the More tab stays checked and the back button stays hidden
        // after returning from any opened screen.
        setMoreItemChecked()
        setBackButtonNotVisible()
        if (FeatureFlags.isBottomNavigationEnabled()) {
            // Restart the screen when the language was changed meanwhile
            if (language != preferences.getString("SettingsLanguage", null).toString()) {
                // The intent is saved before finish() so the new instance starts with the same
                // intent and extras.
                val intent = intent
                finish()
                // The bottom navigation is rebuilt before the new instance starts, so the
                // restarted screen appears with the navigation already in the new language.
                recreateBottomNavigationWithNewLanguage()
                startActivity(intent)
            }
        }
    }
}
