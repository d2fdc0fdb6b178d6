/*
 * Each event's name and bundle keys are fixed here. AnalyticsTracker.logEvent prints the name and
 * every bundle entry as key=value, so these strings are exactly what reaches the log.
 */
package com.prilenia.ui8.dashboard.actions

import androidx.core.os.bundleOf

// The app's analytics events (see AnalyticsEvent): events without parameters are single
// instances; the others carry their values in the parameters bundle.

object LoginEvent : AnalyticsEvent("Login")

/**
 * The name string is the only thing that identifies an object event in the log, so two events
 * given the same name could not be told apart.
 */
object HomeDashboardMenuEvent : AnalyticsEvent("Home_Dashboard_Menu")

object DevicesEvent : AnalyticsEvent("Devices")

object ScenesEvent : AnalyticsEvent("Scenes")

object MenuMoreEvent : AnalyticsEvent("Menu_More")

object AlertsEvent : AnalyticsEvent("Alerts")

object CustomerCareEvent : AnalyticsEvent("Customer_Care")

object ServicesEvent : AnalyticsEvent("Services")

object SettingsEvent : AnalyticsEvent("Settings")

object MyAccountEvent : AnalyticsEvent("My_Account")

object ScenesOpenEvent : AnalyticsEvent("Scenes_Open")

object AddNewSceneEvent : AnalyticsEvent("Add_New_Scene")

object DeleteSceneEvent : AnalyticsEvent("Delete_Scene")

object AddNewDeviceEvent : AnalyticsEvent("Add_New_Device")

object AddSmartStartDeviceEvent : AnalyticsEvent("Add_Smart_Start_Device")

object AddNewHubEvent : AnalyticsEvent("Add_New_Hub")

object HubsLearnMoreEvent : AnalyticsEvent("Hubs_Learn_More")

object UserAddEvent : AnalyticsEvent("User_Add")

object UserRemoveEvent : AnalyticsEvent("User_Remove")

object DashboardManageDevicesEvent : AnalyticsEvent("Dashboard_Manage_Devices")

object ConstellationConnectEvent : AnalyticsEvent("Constellation_Connect")

/** A house-mode change asked for on the dashboard, from one mode to another. */
class DashboardModesEvent(currentMode: String, selectedMode: String) :
    AnalyticsEvent("Dashboard_Modes", bundleOf("current_mode" to currentMode, "selected_mode" to selectedMode))

/**
 * Unlike DashboardModesEvent, only the mode chosen is recorded, under the key mode.
 */
class ChangeModeEvent(mode: String) : AnalyticsEvent("Change_Mode", bundleOf("mode" to mode))

/**
 * The bundle holds the constant's name, not its ordinal, so MODE_DELAY is logged as
 * configuration=MODE_DELAY, and renaming a constant changes the logged value.
 */
class ConfigureModesEvent(configurationType: ConfigurationType) :
    AnalyticsEvent("Configure_Modes", bundleOf("configuration" to configurationType.name)) {

    enum class ConfigurationType {
        ARMED_SENSORS,
        NOTIFIERS,
        MODE_DELAY
    }
}

/**
 * alarmType is stored as given, with no check of its value.
 */
class ProfessionalMonitoringPanicButtonEvent(alarmType: String) :
    AnalyticsEvent("Professional_Monitoring_Panic_Button", bundleOf("alarm_type" to alarmType))
