/*
 * Keys for navigation menu entries; NavigationMenu maps a subset of them to FeatureData holding a
 * menu resource id and a numeric entry id.
 */
package com.prilenia.util;

public enum NavigationItem {
    DASHBOARD_PRO,
    DASHBOARD_LEGACY,
    DASHBOARD_CUSTOM,
    DEVICES,
    CAMERAS,
    DOORBELL,
    GEOFENCING,
    SCENES,
    VOICE_ASSISTANTS,
    ROOMS,
    ADDITIONAL_SERVICES_ACCOUNT,
    ADDITIONAL_SERVICES,
    CONTROLLERS,
    LANGUAGES,
    UNIT_SETTINGS,
    LEARNING_MODE,
    SECURITY,
    CUSTOMER_CARE,
    LOGS,
    FEEDBACK,
    PIN_CODES,
    ALERTS,
    SMART_START,
    ZWAVE_SETTINGS,
    BATTERY_MANAGEMENT,
    ENERGY_MONITORING,
    NOTIFICATIONS,
    NETWORK,
    LUA_SCRIPTS,
    VIRTUAL_DEVICES;

}
