/*
 * Maps hub broadcast message identifiers to enum constants, so incoming messages can be matched to
 * a type. Each constant may carry an identifier string, and it falls back to its own constant name
 * when it has none. getByValue searches all constants for an identifier and throws
 * UndefinedBroadcast when nothing matches. A nested enum lists backup and restore status words.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws

/**
 * The constructor argument is not a property itself; init copies it, or the constant name, into
 * the value property below.
 */
enum class BroadcastWs(value: String?) {
    broadcast(null),
    ui_broadcast(null),
    PluginUIBroadcast("hub.extensions.plugin.ui_broadcast"),
    BackupProgress(null), RoomCreated("hub.room.created"),
    RoomEdited("hub.room.edited"),
    RoomDeleted("hub.room.deleted"),
    RoomReordered("hub.room.reordered"),
    RestoreProgress(null),
    EzloPropertiesChanged(null),
    EzloDescriptionChanged(null),
    EzloImageChanged(null),
    EzloStateChanged(null),
    HubInfoChanged("hub.info.changed"),
    UpdatingFirmware(null),
    EzloUpdated(null),
    ZwaveNetworkDiscovered(null),
    DeviceAdded("hub.device.added"),
    ItemAdded("hub.item.added"),
    DeviceUpdated("hub.device.updated"),
    ItemUpdated("hub.item.updated"),
    DictionaryUpdated("hub.item.dictionary.updated"),
    DeviceSettingDictionaryUpdated("hub.device.setting.dictionary.updated"),
    DeviceSettingValueUpdated("hub.device.setting.updated"),
    DeviceRemoved("hub.device.removed"),
    ItemRemoved("hub.item.removed"),
    GatewayUpdated("hub.gateway.updated"),
    GatewayAdded("hub.gateway.added"),
    GatewayRemoved("hub.gateway.removed"),
    HubSettingUpdated("hub.setting.updated"),
    EzloDisabled(null),
    EzloShared(null),
    EzloUnshared(null),
    FavoriteDeviceAdded("hub.favorite.added"),
    FavoriteDeviceRemoved("hub.favorite.removed"),
    EzloPowerChanged(null),
    EzloAdded(null),
    EzloDeleted(null),
    ModesSwitched("hub.modes.switched"),
    ModesChanged("hub.modes.changed"),
    UserAddedToBeNotified("hub.modes.notifications.added"),
    UserRemovedToBeNotified("hub.modes.notifications.removed"),
    NotifyAllChanged("hub.modes.notifications.notify_all"),
    AddDeviceToDisarmed("hub.modes.disarmed_devices.added"),
    RemoveDeviceFromDisarmed("hub.modes.disarmed_devices.removed"),
    SetSirenDisarmed("hub.modes.alarms_off.added"),
    SetSirenArmed("hub.modes.alarms_off.removed"),
    SceneAdded("hub.scene.added"),
    SceneDeleted("hub.scene.deleted"),
    SceneChanged("hub.scene.changed"),
    SceneRun("hub.scene.run.progress"),
    EzloFirmwareUpdate("hub.firmware.update.progress"),
    H2UpdateActions("hub.software.update.actions"),
    PasswordChanged(null),
    SceneControllerActionsChanged("hub.scene.buttons.actions.changed"),
    ZwaveSmartStartProvisioningAdded("hub.addons.zwave.nodes.provisioning.added"),
    ZwaveSmartStartProvisioningRemoved("hub.addons.zwave.nodes.provisioning.removed"),
    ZwaveSmartStartProvisioningUpdated("hub.addons.zwave.nodes.provisioning.updated"),
    WifiScanProgress("hub.network.wifi.scan.progress"),
    NetworkChanged("hub.network.changed"),
    CandidateData("cloudvideo.forward.response");

    /**
     * Declared var and shared by every user of the constant, so reassigning it changes which
     * string getByValue matches.
     */
    var value: String?

    init {
        // Example: broadcast(null) gets value "broadcast", while RoomCreated keeps
        // "hub.room.created".
        this.value = value ?: this.name
    }

    companion object {
        /**
         * Uses exact, case-sensitive equality and returns the first match in declaration order.
         * Example: "hub.scene.added" gives SceneAdded, but "SceneAdded" throws, because that
         * constant has an explicit value.
         */
        fun getByValue(value: String): BroadcastWs =
            values().firstOrNull { it.value == value } ?: throw UndefinedBroadcast(value)
    }

    /**
     * Unchecked, so callers are not forced to catch it; the message carries the unmatched string.
     */
    class UndefinedBroadcast(value: String) : RuntimeException("Undefine broadcast $value")

    /**
     * The status field of BackupOrRestoreProgress is a plain String, not this enum.
     */
    enum class BackupOrRestoreStatus {
        started, process, aborted, finished
    }

}
