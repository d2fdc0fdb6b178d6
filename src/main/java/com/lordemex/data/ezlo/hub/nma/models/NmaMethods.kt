/*
 * Collects dotted string identifiers for hub operations as compile-time constants in one stateless
 * object, so call sites refer to a name instead of repeating the literal. Most values sit under
 * the hub prefix and are grouped by area, such as rooms, devices, network, scenes and modes. A
 * nested object holds the Z-Wave SmartStart provisioning identifiers. Because each is a const val,
 * Kotlin copies the string into every call site at compile time, so changing a value means
 * recompiling every module that uses it.
 */
package com.lordemex.data.ezlo.hub.nma.models

object NmaMethods {

    const val SET_SCENE_CONTROLLER_ACTIONS = "hub.scenes.buttons.actions.set"
    const val GET_SCENE_CONTROLLER_ACTIONS = "hub.scenes.buttons.actions.list"
    const val RUN_PLUGIN_SCRIPT = "hub.extensions.plugin.run"
    const val TEST_SCENE_ACTION_BLOCK = "hub.scenes.action.block.test"
    const val GET_ITEMS = "hub.items.list"
    /**
     * The six Lua script constants here all sit under hub.scenes.scripts and differ only in the
     * final verb: set, list, get, run, add and delete.
     */
    const val UPDATE_LUA_SCRIPT = "hub.scenes.scripts.set"
    const val GET_LUA_SCRIPTS_LIST = "hub.scenes.scripts.list"
    const val GET_LUA_SCRIPT = "hub.scenes.scripts.get"
    const val RUN_LUA_SCRIPT = "hub.scenes.scripts.run"
    const val ADD_LUA_SCRIPT = "hub.scenes.scripts.add"
    const val DELETE_LUA_SCRIPT = "hub.scenes.scripts.delete"
    const val LIST_ROOMS = "hub.room.list"
    const val GET_DEVICES = "hub.devices.list"
    const val HUB_RESET = "hub.reset"
    const val HUB_SETTINGS_LIST = "hub.settings.list"
    const val HUB_SET_SETTING = "hub.setting.value.set"
    const val GET_HUB_INFO = "hub.info.get"
    const val GET_HUB_SOFTWARE_INFO = "hub.software.info.get"
    const val FIRMWARE_EXECUTE_UPDATE = "hub.software.update.execute"
    const val FIRMWARE_UPDATE_PLAN = "hub.software.update.plan"
    const val SET_ROOM_NAME = "hub.room.name.set"
    const val CREATE_ROOM = "hub.room.create"
    const val PLACE_DEVICE = "hub.device.room.set"
    const val DELETE_PAGE = "hub.room.delete"
    const val RENAME_DEVICE = "hub.device.name.set"
    const val DELETE_DEVICE = "hub.device.force_remove"
    const val UPDATE_FIRMWARE = "hub.firmwware.update"
    const val GET_DEVICE_SETTINGS = "hub.device.settings.list"
    const val RESET_DEVICE_SETTING = "hub.device.setting.reset"
    const val SET_DEVICE_SETTING_VALUE = "hub.device.setting.value.set"
    const val SET_DEVICE_SETTING_DICTIONARY_VALUE = "hub.device.setting.dictionary.value.set"
    const val GET_FEATURES = "hub.features.list"
    const val SET_FEATURE_STATUS = "hub.feature.status.set"
    const val GET_FAVORITES = "hub.favorite.list"
    const val SET_FAVORITE = "hub.favorite.set"
    const val GET_NETWORK = "hub.network.get"
    const val SET_NETWORK_ENABLED = "hub.network.enabled.set"
    const val RESET_NETWORK = "hub.network.reset"
    const val STOP_WIFI_SCAN = "hub.network.wifi.scan.stop"
    const val START_WIFI_SCAN = "hub.network.wifi.scan.start"
    const val CONNECT_TO_WIFI_NETWORK = "hub.network.wifi.try_connect"
    const val ALLOW_INSECURE_ACCESS = "hub.offline.insecure_access.enabled.set"
    const val ALLOW_ANONYMOUS_ACCESS = "hub.offline.anonymous_access.enabled.set"
    const val GET_SECURITY_LIST = "hub.network.wifi.try_connect.wifi.security.list"
    /**
     * This value, REGISTER_CONTROLLER_RELAY and UNREGISTER_CONTROLLER_RELAY are single bare words
     * with no dotted prefix, while REGISTER_CONTROLLER_LOCAL between them is a dotted hub.offline
     * path.
     */
    const val LOGIN_USER_MIOS_RELAY = "loginUserMios"
    const val REGISTER_CONTROLLER_LOCAL = "hub.offline.login.ui"
    const val REGISTER_CONTROLLER_RELAY = "register"
    const val UNREGISTER_CONTROLLER_RELAY = "unregister"
    const val SET_PIN_CODE = "hub.network.modem.pin_code.set"
    const val SET_LOCATION = "hub.coordinates.set"
    const val SET_SUPPORT_STATUS = "hub.ssh_tunnel.support.enabled.set"
    /**
     * The getter sits under hub.time, while the setter and the detailed list below use the
     * nma.timezones prefix, so the three do not share one namespace.
     */
    const val TIMEZONE_GET = "hub.time.location.get"
    const val TIMEZONE_SET = "nma.timezones.set"
    const val TIMEZONES_GET_LIST = "nma.timezones.detailed.list"

    /**
     * The basic scene constants share the hub.scenes prefix, which the scene scripts and button
     * actions above also use with deeper paths.
     */
    const val SCENES_LIST = "hub.scenes.list"
    const val SCENES_GET = "hub.scenes.get"
    const val SCENES_CREATE = "hub.scenes.create"
    const val SCENES_RUN = "hub.scenes.run"
    const val SCENES_EDIT = "hub.scenes.edit"
    const val SCENES_DELETE = "hub.scenes.delete"
    const val ENABLE_SCENE = "hub.scenes.enabled.set"
    const val GET_SCENE_BLOCKS = "hub.scenes.blocks.list"
    const val GET_TRIGGER_CAPABLE_DEVICES = "hub.scenes.trigger.devices.list"
    const val MODES_SWITCH = "hub.modes.switch"
    const val MODES_GET = "hub.modes.get"
    const val MODES_PROTECT_SET = "hub.modes.protect.set"
    const val MODES_SWITCH_TO_DELAY = "hub.modes.switch_to_delay.set"
    const val MODES_DELAY_NOTIFIED_USER = "hub.modes.alarm_delay.set"
    const val MODES_SET_NOTIFIED_USERS = "hub.modes.notifications.set"
    const val MODES_NOTIFIED_ALL_USERS = "hub.modes.notifications.notify_all.set"

    /**
     * Holds the same string as MODES_SET_NOTIFIED_USERS, so either name produces an identical
     * identifier.
     */
    const val MODES_SET_USER_TO_BE_NOTIFIED = "hub.modes.notifications.set"
    const val MODES_CANCEL_SWITCH = "hub.modes.cancel_switch"
    const val MODES_DEFAULT_DISARMED_DEVICE = "hub.modes.disarmed_default.set"
    const val MODES_ADD_DEVICE_DISARMED = "hub.modes.disarmed_devices.add"
    const val MODES_REMOVE_DEVICE_DISARMED = "hub.modes.disarmed_devices.remove"

    const val MODES_ADD_ALARM = "hub.modes.alarms_off.add"
    const val MODES_REMOVE_ALARM = "hub.modes.alarms_off.remove"
    const val SET_ARMED_SENSOR = "hub.device.armed.set"

    const val SET_ITEM_VALUE = "hub.item.value.set"
    const val GET_GATEWAYS_LIST = "hub.gateways.list"
    const val GET_GATEWAY_SETTINGS = "hub.gateway.settings.list"
    /**
     * A bare word without a dotted prefix, like the register values above.
     */
    const val SET_ITEM_SHOW = "setItemShow"
    const val DATA_LIST = "hub.data.list"
    /**
     * These three use the generic hub.item.dictionary.value operations, so nothing in the strings
     * is specific to pin codes; only the constant names are.
     */
    const val REMOVE_PIN_CODE = "hub.item.dictionary.value.remove"
    const val EDIT_PIN_CODE = "hub.item.dictionary.value.set"
    const val ADD_NEW_PIN_CODE = "hub.item.dictionary.value.add"
    /**
     * This value is under hub, while the cloudvideo value below uses a different top-level prefix
     * for the other streaming URL.
     */
    const val GET_HUB_STREAMING_URL = "hub.videoforward"
    const val GET_REMOTE_STREAMING_URL = "cloudvideo.forward"

    /**
     * Nested so that callers write NmaMethods.ZwaveSmartStart.LIST_PROVISIONING. All four values
     * share the hub.addons.zwave.nodes.provisioning prefix and end in list, add, set or remove.
     */
    object ZwaveSmartStart {
        const val LIST_PROVISIONING = "hub.addons.zwave.nodes.provisioning.list"
        const val ADD_PROVISIONING = "hub.addons.zwave.nodes.provisioning.add"
        const val UPDATE_PROVISIONING = "hub.addons.zwave.nodes.provisioning.set"
        const val REMOVE_PROVISIONING = "hub.addons.zwave.nodes.provisioning.remove"
    }
}
