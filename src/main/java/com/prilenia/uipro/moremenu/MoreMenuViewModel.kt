/*
 * Builds the two lists the menu screen shows, and turns taps on their entries into one-shot
 * signals. At construction, init fills menuItems and footerItems from resource flags, HubState
 * features and controller checks. Each entry carries a click lambda that calls a private handler.
 * The handler may log an analytics event, then sets its SingleLiveEvent to true for an observer to
 * act on. The two DiffUtil callbacks are exposed for the adapters that bind these lists.
 */
package com.prilenia.uipro.moremenu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.core.DeviceChecks
import com.prilenia.ui8.dashboard.actions.AlertsEvent
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.ui8.dashboard.actions.CustomerCareEvent
import com.prilenia.ui8.dashboard.actions.MyAccountEvent
import com.prilenia.ui8.dashboard.actions.ServicesEvent
import com.prilenia.ui8.dashboard.actions.SettingsEvent
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.util.NavigationItem.ADDITIONAL_SERVICES
import com.prilenia.util.NavigationItem.ALERTS
import com.prilenia.util.NavigationItem.CAMERAS
import com.prilenia.util.NavigationItem.CUSTOMER_CARE
import com.prilenia.util.NavigationItem.DOORBELL
import com.prilenia.util.NavigationItem.ENERGY_MONITORING
import com.prilenia.util.NavigationItem.ROOMS
import com.prilenia.util.NavigationItem.VOICE_ASSISTANTS
import com.prilenia.util.HubState
import com.lordemex.android.R
import com.lordemex.data.application.Injection

class MoreMenuViewModel(
    application: Application,
    private val analyticsManager: AnalyticsTracker
) :
    BaseViewModel(application) {

    /**
     * Entries are matched by itemName, so two entries with the same name would be treated as one
     * item by the adapter.
     */
    val menuItemDiffCallback: DiffUtil.ItemCallback<MoreHorizontalItemView> = MenuItemDiffCallback()
    val footerItemDiffCallback: DiffUtil.ItemCallback<MoreVerticalItemView> = FooterItemDiffCallback()
    /**
     * Both lists start empty and are filled once by init, and nothing else in this class rewrites
     * them. Later changes to HubState or the controllers show up only in a new instance.
     */
    val menuItems = MutableLiveData<List<MoreHorizontalItemView>>(emptyList())
    val footerItems = MutableLiveData<List<MoreVerticalItemView>>(emptyList())
    /**
     * Each event is only ever set to true; the value carries no data, and the emission itself is
     * the signal.
     */
    val usersEvent = SingleLiveEvent<Boolean>()
    val servicesEvent = SingleLiveEvent<Boolean>()
    val myAccountEvent = SingleLiveEvent<Boolean>()
    val camerasEvent = SingleLiveEvent<Boolean>()
    val doorbellEvent = SingleLiveEvent<Boolean>()
    val voiceAssistantsEvent = SingleLiveEvent<Boolean>()
    val roomsEvent = SingleLiveEvent<Boolean>()
    val energyEvent = SingleLiveEvent<Boolean>()
    val alertsEvent = SingleLiveEvent<Boolean>()
    val myControllersEvent = SingleLiveEvent<Boolean>()
    val settingsEvent = SingleLiveEvent<Boolean>()
    val helpEvent = SingleLiveEvent<Boolean>()

    /**
     * Both builders assign LiveData.value, which must happen on the main thread, so this view
     * model has to be created there.
     */
    init {
        buildMenuItems()
        buildFooterItems()
    }

    /**
     * The Alerts, Help, Services, Settings and My Account handlers log analytics before setting
     * their signal; the other handlers only signal.
     */
    private fun navigateToAlerts() {
        analyticsManager.logEvent(AlertsEvent)
        alertsEvent.value = true
    }

    private fun showCameras() {
        camerasEvent.value = true
    }

    private fun showMyControllers() {
        myControllersEvent.value = true
    }

    private fun showDoorbells() {
        doorbellEvent.value = true
    }

    private fun showEnergy() {
        energyEvent.value = true
    }

    private fun showVoiceAssistants() {
        voiceAssistantsEvent.value = true
    }

    private fun showHelp() {
        analyticsManager.logEvent(CustomerCareEvent)
        helpEvent.value = true
    }

    private fun showRooms() {
        roomsEvent.value = true
    }

    private fun showServices() {
        analyticsManager.logEvent(ServicesEvent)
        servicesEvent.value = true
    }

    private fun showSettings() {
        analyticsManager.logEvent(SettingsEvent)
        settingsEvent.value = true
    }

    private fun showUsers() {
        usersEvent.value = true
    }

    private fun navigateToMyAccount() {
        analyticsManager.logEvent(MyAccountEvent)
        myAccountEvent.value = true
    }

    /**
     * Entries are appended in a fixed order: users, voice assistants, services and my account,
     * rooms, cameras, doorbells, energy. That gives at most eight entries, in this sequence
     * regardless of which checks pass.
     */
    private fun buildMenuItems() {
        val items = mutableListOf<MoreHorizontalItemView>()
        if (getResources().getBoolean(R.bool.hasAdditionalUsers)) {
            items.add(
                MoreHorizontalItemView(
                    R.drawable.user_nav_icon,
                    getString(R.string.ui8_nav_users)
                ) { showUsers() })
        }

        // The entry needs both the hub feature and the resource flag; if either is false, the
        // entry is left out.
        if (HubState.hasFeature(VOICE_ASSISTANTS) && getResources().getBoolean(R.bool.hasVoiceAssistants)) {
            items.add(
                MoreHorizontalItemView(
                    R.drawable.ezlo_voi_nav_icon,
                    getString(R.string.ui8_nav_ezlo_voi)
                ) { showVoiceAssistants() })
        }

        // Services and My Account share one condition, so they appear or disappear together, and
        // only on a local controller.
        if (HubState.hasFeature(ADDITIONAL_SERVICES)
            && getResources().getBoolean(R.bool.isCMSAvailable)
            && ControllerUtils.isLocalController()
        ) {
            items.add(
                MoreHorizontalItemView(
                    R.drawable.services_nav_icon,
                    getString(R.string.ui8_nav_services)
                ) { showServices() })
            items.add(
                MoreHorizontalItemView(
                    R.drawable.user_nav_icon,
                    getString(R.string.ui7_my_account)
                ) { navigateToMyAccount() })
        }

        if (HubState.hasFeature(ROOMS)
            && getResources().getBoolean(R.bool.has_menu_room_support)
        ) {
            items.add(
                MoreHorizontalItemView(
                    R.drawable.rooms_nav_icon,
                    getString(R.string.ui8_nav_rooms)
                ) { showRooms() })
        }

        // The resource flag gates the whole camera entry. Inside it, && binds tighter than ||, so
        // the entry is added when (on 2G and canAccessUnitOn2G is false) or (the hub has CAMERAS
        // and the controller is not RTOS). For example, off 2G with CAMERAS present on a non-RTOS
        // controller, it is added.
        if (getResources().getBoolean(R.bool.hasCameraSupport)) {
            if (DeviceChecks.isUsing2G() && !getResources().getBoolean(R.bool.canAccessUnitOn2G)
                || (HubState.hasFeature(CAMERAS) && !ControllerUtils.isRtosController())
            ) {
                items.add(
                    MoreHorizontalItemView(
                        R.drawable.cameras_nav_icon,
                        getString(R.string.ui8_nav_cameras)
                    ) { showCameras() })
            }
        }

        // This entry depends only on the hub feature, with no resource flag check.
        if (HubState.hasFeature(DOORBELL)) {
            items.add(
                MoreHorizontalItemView(
                    R.drawable.cameras_nav_icon,
                    getString(R.string.ui7_category_doorbells)
                ) { showDoorbells() })
        }

        if (HubState.hasFeature(ENERGY_MONITORING)
            && getResources().getBoolean(R.bool.hasEnergyMonitoring)
        ) {
            items.add(
                MoreHorizontalItemView(
                    R.drawable.energy_management_icon,
                    getString(R.string.ui8_energy_monitoring_title)
                ) { showEnergy() })
        }

        // A single assignment after all checks means observers receive the finished list in one
        // update.
        menuItems.value = items
    }

    /**
     * The footer holds two to four entries in this order: Alerts and Help only when their
     * conditions hold, and My Controllers and Settings always.
     */
    private fun buildFooterItems() {
        val items = mutableListOf<MoreVerticalItemView>()
        // Alerts is offered only when the current controller key is not a key in the map returned
        // by getBleControllers().
        val controllers = Injection.provideBleDiscoveryManager().getBleControllers()
        val key = Injection.provideControllerKey()
        if (!controllers.containsKey(key)) {
            if (HubState.hasFeature(ALERTS)
                && getResources().getBoolean(R.bool.has_menu_alert_support)
            ) {
                items.add(MoreVerticalItemView(getString(R.string.ui8_nav_alerts)) { navigateToAlerts() })
            }
        }

        items.add(
            MoreVerticalItemView(
                getString(R.string.ui8_nav_my_controllers)
            ) { showMyControllers() })

        items.add(MoreVerticalItemView(getString(R.string.ui8_nav_settings)) { showSettings() })

        // Help needs both the CUSTOMER_CARE feature and the has_tech_support flag.
        if (HubState.hasFeature(CUSTOMER_CARE)
            && getResources().getBoolean(R.bool.has_tech_support)
        ) {
            items.add(MoreVerticalItemView(getString(R.string.ui8_nav_help)) { showHelp() })
        }

        footerItems.value = items
    }
}
