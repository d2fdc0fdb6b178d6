/*
 * Builds the row list for a settings menu and turns row taps into events that the hosting screen
 * observes. On creation, the init block either subscribes to hub info, when battery management is
 * available and enabled, or builds the list at once. Each battery update or failure refreshes the
 * battery icon and text, then rebuilds the whole list. buildNavItems fills navItems with headers
 * (type 0), rows (type 1) and a log-out footer (type 2), choosing one of two layouts from a
 * boolean resource and including each row only when its hub feature and resource flags allow it.
 */
package com.prilenia.uipro.settingsmenu

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.language.Language
import com.prilenia.localization.LocaleUtils
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.util.HubState
import com.prilenia.util.NavigationItem
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.models.pojo.Battery
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo
import com.lordemex.data.persistence.Persister

/**
 * Handles data for the settings menu screen and sends events back to the parent.
 */

class SettingsViewModel(application: Application, private val nmaDataSource: EzloHubRepository) : BaseViewModel(application) {
    // Battery management
    private var batteryIcon = 0
    /**
     * Subtitle of the battery row; init sets it to an empty string before any list is built, and
     * the battery callbacks overwrite it.
     */
    private var batteryStatusText: String
    /**
     * Stays null until hub info arrives; updateBatteryStatus reads its status and stateOfCharge.
     */
    private var battery: Battery? = null

    /**
     * A DiffUtil callback for checking if RecyclerView items are the same or not
     */
    val itemCallback: DiffUtil.ItemCallback<SettingsItem<*>> = object : DiffUtil.ItemCallback<SettingsItem<*>>() {
        // Items match by type alone, so any two rows of type 1 count as the same item, and
        // DiffUtil then decides whether to redraw by calling areContentsTheSame.
        override fun areItemsTheSame(oldItem: SettingsItem<*>, newItem: SettingsItem<*>): Boolean {
            return oldItem.type == newItem.type
        }

        // Relies on SettingsItem's equals; whether this compares labels, icons and click lambdas
        // depends on how that class defines equality.
        override fun areContentsTheSame(oldItem: SettingsItem<*>, newItem: SettingsItem<*>): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Assigned an empty list in init; buildNavItems later replaces the whole list rather than
     * changing it in place.
     */
    val navItems: MutableLiveData<ArrayList<SettingsItem<*>>>

    // Events
    val batteryEvent = SingleLiveEvent<Boolean>()
    /**
     * Each tap handler in buildNavItems sets one of these to true; the screen observes them to
     * open the matching page.
     */
    val dashboardEvent = SingleLiveEvent<Boolean>()
    val energyMonitoringEvent = SingleLiveEvent<Boolean>()
    val geofencingEvent = SingleLiveEvent<Boolean>()
    /**
     * Unlike the events above, these two are plain LiveData, so they keep their last value; the
     * public setters below let the screen reset them to false.
     */
    val languageRequested = MutableLiveData<Boolean>()
    val logOutRequested = MutableLiveData<Boolean>()
    val networkEvent = SingleLiveEvent<Boolean>()
    val learningModeEvent = SingleLiveEvent<Boolean>()
    val notificationsEvent = SingleLiveEvent<Boolean>()
    val smartStartEvent = SingleLiveEvent<Boolean>()
    val unitSettingsEvent = SingleLiveEvent<Boolean>()
    val zwaveSettingsEvent = SingleLiveEvent<Boolean>()


    // Item types: 0 = header, 1 = row, 2 = footer
    private fun buildNavItems() {

        // A fresh list on each build, so observers and the DiffUtil callback always get a new
        // instance to compare against the old one.
        val newNavigationItems = ArrayList<SettingsItem<*>>()
        // Boolean resources read below act as per-build switches that decide which rows appear.
        val resources = getResources()


        // The General header appears only when the current controller key is not among the BLE
        // controllers.
        if (!Injection.provideBleDiscoveryManager().getBleControllers().containsKey(Injection.provideControllerKey())) {
            newNavigationItems.add(SettingsItem(
                    0, SettingsMenuViewModel(getString(R.string.ui8_nav_general))))
        }

        // This boolean resource selects one of two layouts; both branches end with the same
        // log-out footer.
        if (resources.getBoolean(R.bool.isNewOrderOnSettingsScreen)) {
            // Notification
            if (!Injection.provideBleDiscoveryManager().getBleControllers().containsKey(Injection.provideControllerKey())) {
                // Guarded by the same BLE check as the General header, so this row appears only
                // when that header does.
                newNavigationItems.add(
                        SettingsItem(1,
                                SettingsButtonItem(getString(R.string.ui8_nav_notifications),
                                        R.drawable.notifications_nav_icon,
                                        null) { emitNotificationsEvent() }))
                                           }
            // Controller

            newNavigationItems.add(SettingsItem(0, SettingsMenuViewModel(getString(R.string.ui8_nav_controller))))



            // Stays true unless some row is added under the Controller header just added above.
            var allSectionsEmpty = true
            // Unit settings
            if (HubState.hasFeature(NavigationItem.UNIT_SETTINGS)) {
                allSectionsEmpty = false
                newNavigationItems.add(
                        SettingsItem(
                                1,
                                SettingsButtonItem(
                                        getString(R.string.ui7_unit_settings),
                                        R.drawable.location_nav_icon,
                                        null) { emitUnitSettingsEvent() }))
            }

            // Battery
            if (HubState.hasFeature(NavigationItem.BATTERY_MANAGEMENT)
                    && resources.getBoolean(R.bool.hasBatteryManagement)
                    && isBatteryManagementEnabled) {
                allSectionsEmpty = false
                newNavigationItems.add(SettingsItem(1,
                        SettingsButtonItem(getString(R.string.ui8_nav_battery),
                                batteryIcon,
                                batteryStatusText) { emitBatteryEvent() }))
            }
            // Smart Start
            if (HubState.hasFeature(NavigationItem.SMART_START) && resources.getBoolean(R.bool.hasSmartStart)) {
                allSectionsEmpty = false
                newNavigationItems
                        .add(SettingsItem(1,
                                SettingsButtonItem(getString(R.string.ui8_smart_start_list_title),
                                        R.drawable.zwave_smart_start_nav_icon,
                                        null) { emitSmartStartEvent() }))
            }
            // Z-Wave settings
            if (HubState.hasFeature(NavigationItem.ZWAVE_SETTINGS) && resources.getBoolean(R.bool.hasZwaveSettings)) {
                allSectionsEmpty = false
                newNavigationItems.add(SettingsItem(1,
                        SettingsButtonItem(getString(R.string.ui7_z_wave_settings),
                                R.drawable.zwave_nav_icon,
                                null) { emitZwaveSettingsEvent() }))
            }
            // Network settings
            if (HubState.hasFeature(NavigationItem.NETWORK)) {
                if (!Injection.provideBleDiscoveryManager().getBleControllers().containsKey(Injection.provideControllerKey())) {
                    allSectionsEmpty = false
                    newNavigationItems.add(SettingsItem(1,
                            SettingsButtonItem(getString(R.string.ui8_nav_network),
                                    R.drawable.network_nav_icon,
                                    null) { emitNetworkEvent() }))
                }
            }
            // drop the controller header when it has no rows
            if (allSectionsEmpty) {
                // The last element is still the Controller header, because no row followed it.
                // With no controller features, for example, [General, Notifications, Controller]
                // becomes [General, Notifications].
                newNavigationItems.removeLast()
            }

            // Other
            newNavigationItems.add(SettingsItem(0, SettingsMenuViewModel(getString(R.string.ui8_nav_other))))
        } else {
            // In this layout, rows before the Controller header have no section header of their
            // own.
            if (resources.getBoolean(R.bool.showPickDashboardOption)) {
                newNavigationItems.add(
                        SettingsItem(1,
                                SettingsButtonItem(getString(R.string.ui8_nav_dashboard),
                                        R.drawable.dashboard_more_icon,
                                        null) { emitDashboardEvent() }))
            }
            // Unit settings
            if (HubState.hasFeature(NavigationItem.UNIT_SETTINGS)) {
                // Same unit-settings event as in the other layout, but labelled as location and
                // given a description subtitle.
                newNavigationItems.add(
                        SettingsItem(
                                1,
                                SettingsButtonItem(
                                        getString(R.string.ui8_nav_location),
                                        R.drawable.location_nav_icon,
                                        getString(R.string.ui8_nav_location_description)) { emitUnitSettingsEvent() }))
            }
            // Notification
            newNavigationItems.add(
                    SettingsItem(1,
                            SettingsButtonItem(getString(R.string.ui8_nav_notifications),
                                    R.drawable.notifications_nav_icon,
                                    null) { emitNotificationsEvent() }))
            // Energy monitoring and geofencing rows exist only in this layout, and each needs both
            // its hub feature and its resource flag.
            if (HubState.hasFeature(NavigationItem.ENERGY_MONITORING) && resources.getBoolean(R.bool.hasEnergyMonitoring)) {
                newNavigationItems.add(
                        SettingsItem(1,
                                SettingsButtonItem(getString(R.string.ui8_energy_monitoring_title),
                                        R.drawable.energy_management_icon,
                                        null) { emitEnergyMonitoringEvent() }))
            }
            if (HubState.hasFeature(NavigationItem.GEOFENCING) && resources.getBoolean(R.bool.isGeofenceAvailable)) {
                newNavigationItems.add(
                        SettingsItem(1,
                                SettingsButtonItem(getString(R.string.ui8_nav_geofencing),
                                        R.drawable.geofencing_nav_icon,
                                        null) { emitGeofencingEvent() }))
            }

            // Controller
            newNavigationItems.add(SettingsItem(0, SettingsMenuViewModel(getString(R.string.ui8_nav_controller))))

            // Same header-dropping logic as in the other layout, but it covers the battery,
            // network, Smart Start, Z-Wave and learning-mode rows.
            var allSectionsEmpty = true
            // Battery
            if (HubState.hasFeature(NavigationItem.BATTERY_MANAGEMENT)
                    && resources.getBoolean(R.bool.hasBatteryManagement)
                    && isBatteryManagementEnabled) {
                allSectionsEmpty = false
                newNavigationItems.add(SettingsItem(1,
                        SettingsButtonItem(getString(R.string.ui8_nav_battery),
                                batteryIcon,
                                batteryStatusText) { emitBatteryEvent() }))
            }
            // Network settings
            if (HubState.hasFeature(NavigationItem.NETWORK)) {
                // Unlike the other layout, the network row here is not hidden for BLE controllers.
                allSectionsEmpty = false
                newNavigationItems.add(SettingsItem(1,
                        SettingsButtonItem(getString(R.string.ui8_nav_network),
                                R.drawable.network_nav_icon,
                                null) { emitNetworkEvent() }))
            }
            // Smart Start
            if (HubState.hasFeature(NavigationItem.SMART_START) && resources.getBoolean(R.bool.hasSmartStart)) {
                allSectionsEmpty = false
                newNavigationItems
                        .add(SettingsItem(1,
                                SettingsButtonItem(getString(R.string.ui8_smart_start_list_title),
                                        R.drawable.zwave_smart_start_nav_icon,
                                        null) { emitSmartStartEvent() }))
            }
            // Z-Wave settings
            if (HubState.hasFeature(NavigationItem.ZWAVE_SETTINGS) && resources.getBoolean(R.bool.hasZwaveSettings)) {
                allSectionsEmpty = false
                newNavigationItems.add(SettingsItem(1,
                        SettingsButtonItem(getString(R.string.ui7_z_wave_settings),
                                R.drawable.zwave_nav_icon,
                                null) { emitZwaveSettingsEvent() }))
            }
            // The learning-mode row appears only in this layout.
            if (HubState.hasFeature(NavigationItem.LEARNING_MODE) && resources.getBoolean(R.bool.hasLearningMode)) {
                allSectionsEmpty = false
                newNavigationItems.add(SettingsItem(1,
                        SettingsButtonItem(getString(R.string.ui8_nav_learning_mode),
                                R.drawable.learning_mode_nav_icon,
                                null) { emitLearningModeEvent() }))
            }

            // drop the controller header when it has no rows
            if (allSectionsEmpty)
                // Removes the Controller header added just before the battery checks, because no
                // row followed it.
                newNavigationItems.removeLast()


            // Other
            newNavigationItems.add(SettingsItem(0, SettingsMenuViewModel(getString(R.string.ui8_nav_other))))

            // The language row shows the saved language's name as its subtitle.
            if (HubState.hasFeature(NavigationItem.LANGUAGES) && resources.getBoolean(R.bool.hasLanguageSupport)) {
                val language: Language = LocaleUtils.getSavedLanguage(appContext)
                @DrawableRes var languageIcon = 0
                // Only "en", "es" and "fr" get an icon; any other code leaves languageIcon at 0.
                when (language.code) {
                    "en" -> languageIcon = R.drawable.english_language_icon
                    "es" -> languageIcon = R.drawable.spanish_language_icon
                    "fr" -> languageIcon = R.drawable.french_language_icon
                }

                newNavigationItems.add(
                        SettingsItem(1,
                                SettingsButtonItem(getString(R.string.ui8_nav_language),
                                        languageIcon,
                                        getString(language.nameRes)) { emitLanguageEvent() }))
            }
        }
        // The footer is added in both layouts and has no icon or subtitle.
        newNavigationItems.add(SettingsItem(2,
                SettingsButtonItem(getString(R.string.ui8_nav_log_out), null, null) { emitLogOutEvent() }))

        // Publishes the list with setValue, which LiveData allows only on the main thread.
        navItems.value = newNavigationItems

    }

    /**
     * Each emit method sets its event to true, so the screen receives a signal, not data.
     */
    private fun emitBatteryEvent() {
        batteryEvent.value = true
    }

    private fun emitDashboardEvent() {
        dashboardEvent.value = true
    }

    private fun emitEnergyMonitoringEvent() {
        energyMonitoringEvent.value = true
    }

    private fun emitGeofencingEvent() {
        geofencingEvent.value = true
    }

    /**
     * Goes through the public setter, so the language request stays in languageRequested until the
     * screen resets it.
     */
    private fun emitLanguageEvent() {
        setLanguageRequested(true)
    }

    private fun emitLearningModeEvent() {
        learningModeEvent.value = true
    }

    private fun emitUnitSettingsEvent() {
        unitSettingsEvent.value = true
    }

    /**
     * Like the language request, the log-out request keeps its value until the screen clears it
     * with setLogOutRequested.
     */
    private fun emitLogOutEvent() {
        setLogOutRequested(true)
    }

    private fun emitNetworkEvent() {
        networkEvent.value = true
    }

    private fun emitNotificationsEvent() {
        notificationsEvent.value = true
    }

    private fun emitSmartStartEvent() {
        smartStartEvent.value = true
    }

    private fun emitZwaveSettingsEvent() {
        zwaveSettingsEvent.value = true
    }

    /**
     * Sets only the icon, except in the "missing" case, which also replaces the percentage text
     * that onBatteryInfoLoaded set. If no branch matches, the previous icon stays, which starts as
     * 0.
     */
    private fun updateBatteryStatus() {
        // A null battery makes both status checks false and falls through to the charging branch.
        if (battery?.status == "missing") {
            batteryIcon = R.drawable.battery_missing_icon
            batteryStatusText = getString(R.string.ui8_not_connected_status)
        } else if (battery?.status == "discharging") {
            val stateOfCharge = battery?.stateOfCharge
            // A null charge matches no range. For example, a charge of 40 while discharging
            // selects the 26–50 icon, while 0 or any value above 100 leaves the icon unchanged.
            if (stateOfCharge in 1..25) {
                batteryIcon = R.drawable.black_battery_1_25
            } else if (stateOfCharge in 26..50) {
                batteryIcon = R.drawable.black_battery_26_50
            } else if (stateOfCharge in 51..75) {
                batteryIcon = R.drawable.black_battery_51_75
            } else if (stateOfCharge in 76..100) {
                batteryIcon = R.drawable.black_battery_76_100
            }
        } else {
            // Any status other than "missing" or "discharging" is treated as charging. For
            // example, 100 gives the charged icon, 57 gives the charging icon, and null leaves the
            // icon as it was.
            val stateOfCharge = battery?.stateOfCharge
            if (stateOfCharge in 0..99) {
                batteryIcon = R.drawable.black_battery_charging_0_99
            } else if (stateOfCharge == 100) {
                batteryIcon = R.drawable.black_battery_charged_100
            }
        }
    }

    private fun loadBatteryInfo() {
        // The hub-info stream goes to safeSubscribe with a success and an error handler, and every
        // item it emits causes a full rebuild of the list.
        safeSubscribe(nmaDataSource.observeHubInfo(), { hubInfo: EzloHubInfo -> onBatteryInfoLoaded(hubInfo) },
                { throwable: Throwable -> onBatteryInfoError(throwable) })
    }

    private fun onBatteryInfoLoaded(hubInfo: EzloHubInfo) {
        battery = hubInfo.battery
        // Formats the percentage text before updateBatteryStatus runs, so the "missing" case can
        // replace it with the not-connected text.
        batteryStatusText = String.format(getString(R.string.ui8_battery_percent),
                battery?.stateOfCharge)
        updateBatteryStatus()
        // Rebuilds the list so the battery row shows the new icon and text.
        buildNavItems()
    }

    private fun onBatteryInfoError(throwable: Throwable) {
        // Falls back to the missing icon and not-connected text, then still builds the list so the
        // screen gets rows, and only after that reports the error.
        batteryIcon = R.drawable.battery_missing_icon
        batteryStatusText = getString(R.string.ui8_not_connected_status)
        buildNavItems()
        showError(getString(R.string.kUnexpectedErrorHappend))
    }

    // whether battery management is enabled for the current controller
    private val isBatteryManagementEnabled: Boolean
        get() = java.lang.Boolean.valueOf(Injection.providePersister()[Persister.Keys.HasBatteryManagement])


    /**
     * Public so the screen can clear the request, for example by passing false after handling it.
     */
    fun setLanguageRequested(requested: Boolean) {
        languageRequested.value = requested
    }

    fun setLogOutRequested(requested: Boolean) {
        logOutRequested.value = requested
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block runs after
     * every field above exists, and buildNavItems can safely use them.
     */
    init {
        navItems = MutableLiveData<ArrayList<SettingsItem<*>>>(ArrayList())
        // Must be set before the first build, because the battery row reads it and the property
        // has no initializer.
        batteryStatusText = ""


        // The same three conditions that guard the battery row; when the row cannot appear, the
        // list is built at once without waiting for hub info.
        if (HubState.hasFeature(NavigationItem.BATTERY_MANAGEMENT)
                && getResources().getBoolean(R.bool.hasBatteryManagement)
                && isBatteryManagementEnabled
        ) {
            // In this case no list is built here; the first list comes from onBatteryInfoLoaded or
            // onBatteryInfoError, so navItems stays empty until one of them runs.
            loadBatteryInfo()
        } else {
            buildNavItems()
        }
    }
}
