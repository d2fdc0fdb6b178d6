/*
 * Turns a raw UI broadcast message into a typed broadcast body. It copies the id, maps
 * msg_subclass to a BroadcastWs type, writes the raw result map back out as JSON text, and parses
 * that text again with the pojo class chosen for that type. Most types use a plain Moshi instance.
 * Types whose pojos need custom adapters go through provideAdapters instead. EzloDisabled and
 * types with no branch keep the raw message itself as the result. Any exception is logged, and the
 * body is returned with whatever fields were set before the failure.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import app.logging.Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkErrorType
import com.lordemex.data.ezlo.hub.nma.models.pojo.UpdatedInterfaces
import com.lordemex.data.ezlo.hub.nma.models.pojo.WebRTCCandidatesResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiScanProgress
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.BroadcastWs
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ArmedSiren
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.BackupOrRestoreProgress
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAddedToDisarmed
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemovedFromDisarmed
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceSettingDictionaryValueUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceSettingValueUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DisarmedSiren
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.FavoriteAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.FavoriteRemoved
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HouseModeChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HubInfoChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HubModelUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HubSettingUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemDictionaryUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemGateWayUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemRemoved
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ModesSwitched
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.NotifyAllChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.PasswordChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RespBodyUiBroadcast
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RespRawUiBrodcast
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomCreated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomDeleted
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomEdited
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneControllerActionsChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneDeleted
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneRun
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SoftwareActions
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.UserAddedToBeNotified
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.UserRemovedToBeNotified
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZWaveNetworkDiscovered
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZwaveSmartStartProvisioningAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZwaveSmartStartProvisioningRemoved
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZwaveSmartStartProvisioningUpdated
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.ws.atom_device.Item

/**
 * Holds no state. Each fromJson call builds its own Moshi instances, so calls do not affect one
 * another.
 */
class UiBroadcastRespBodyAdapter {

    /**
     * Builds a Moshi that knows the custom adapters some broadcast pojos need, either for the
     * class itself or for fields of these types nested inside it. Item and ItemAdded share
     * ItemAdapter. A new instance is built on every call and is not kept, so each branch that uses
     * it pays the builder cost again.
     */
    private fun provideAdapters(): Moshi {
        return Moshi.Builder()
            .add(HubScenesMethod::class.java, HubScenesMethodAdapter())
            .add(SceneField::class.java, HubScenesFieldAdapter())
            .add(Item::class.java, ItemAdapter())
            .add(ItemAdded::class.java, ItemAdapter())
            .add(DeviceSetting::class.java, DeviceSettingAdapter())
            .add(NetworkErrorType::class.java, NetworkErrorTypeAdapter())
            .add(ItemDictionaryUpdated::class.java, ItemDictionaryUpdatedAdapter())
            .build()
    }

    /**
     * Moshi calls this when it must produce a RespBodyUiBroadcast. It first decodes the JSON into
     * RespRawUiBrodcast with its own delegate adapter, then passes that object here.
     */
    @FromJson
    fun fromJson(respRawUiBrodcast: RespRawUiBrodcast): RespBodyUiBroadcast {
        // The body is created and its id set before the try block. The id therefore survives any
        // failure in decoding the type or the result.
        val broadcast = RespBodyUiBroadcast()
        broadcast.id = respRawUiBrodcast.id

        try {
            // Parsing happens inside the try, so anything getByValue throws for an unexpected
            // msg_subclass is caught and logged. In that case broadcastType is never assigned.
            broadcast.broadcastType = BroadcastWs.getByValue(respRawUiBrodcast.msg_subclass)
            // This instance has no custom adapters registered. It serves both the map
            // re-serialization and every branch that does not call provideAdapters.
            val moshi = Moshi.Builder().build()
            // serializeNulls keeps keys whose value is null in the written JSON. The target pojo
            // then sees an explicit null instead of a missing key.
            val jsonAdapter: JsonAdapter<Map<*, *>> =
                moshi.adapter(Map::class.java).serializeNulls()

            // The result arrives as a generically decoded map, so it is turned back into text that
            // a typed adapter can read. A result that is not a map, including null, fails this
            // cast. Control then jumps to the catch, leaving result unassigned while broadcastType
            // stays set.
            val json: String = jsonAdapter.toJson(respRawUiBrodcast.result as Map<*, *>)
            // Each branch returns whatever its fromJson call returns. Because the input is always
            // an encoded map, a branch can only end in an object or an exception, never in a
            // literal null.
            broadcast.result = when (broadcast.broadcastType) {
                // The Ezlo hub events map onto nested classes of HubModelUpdated. Note that
                // EzloPropertiesChanged is read as Location rather than as a class of its own
                // name.
                BroadcastWs.EzloStateChanged -> moshi.adapter(HubModelUpdated.State::class.java)
                    .fromJson(json)
                BroadcastWs.EzloDescriptionChanged -> moshi.adapter(HubModelUpdated.Description::class.java)
                    .fromJson(json)
                BroadcastWs.EzloImageChanged -> moshi.adapter(HubModelUpdated.Image::class.java)
                    .fromJson(json)
                BroadcastWs.EzloDeleted -> moshi.adapter(HubModelUpdated.Deleted::class.java)
                    .fromJson(json)
                BroadcastWs.EzloAdded -> moshi.adapter(HubModelUpdated.Added::class.java)
                    .fromJson(json)
                BroadcastWs.EzloPropertiesChanged -> moshi.adapter(HubModelUpdated.Location::class.java)
                    .fromJson(json)
                BroadcastWs.EzloPowerChanged -> moshi.adapter(HubModelUpdated.PowerChanged::class.java)
                    .fromJson(json)
                // No pojo models this payload, so, like the unlisted broadcasts, it is passed on raw.
                BroadcastWs.EzloDisabled -> respRawUiBrodcast
                // Firmware update progress is read with the same BackupOrRestoreProgress model
                // that backup and restore progress use.
                BroadcastWs.EzloFirmwareUpdate -> moshi.adapter(BackupOrRestoreProgress::class.java)
                    .fromJson(json)
                BroadcastWs.H2UpdateActions -> moshi.adapter(SoftwareActions::class.java)
                    .fromJson(json)
                BroadcastWs.HubInfoChanged -> moshi.adapter(HubInfoChanged::class.java)
                    .fromJson(json)
                BroadcastWs.HubSettingUpdated -> moshi.adapter(HubSettingUpdated::class.java)
                    .fromJson(json)
                BroadcastWs.GatewayUpdated -> moshi.adapter(ItemGateWayUpdated::class.java)
                    .fromJson(json)
                BroadcastWs.DeviceAdded -> moshi.adapter(DeviceAdded::class.java)
                    .fromJson(json)
                // Plugin UI broadcasts are read as WizardEvent.
                BroadcastWs.PluginUIBroadcast -> moshi.adapter(WizardEvent::class.java)
                    .fromJson(json)
                // This branch uses the plain instance. The ItemAdapter registered for ItemAdded in
                // provideAdapters is therefore not applied here.
                BroadcastWs.ItemAdded -> moshi.adapter(ItemAdded::class.java)
                    .fromJson(json)
                BroadcastWs.DeviceRemoved -> moshi.adapter(DeviceRemoved::class.java)
                    .fromJson(json)
                BroadcastWs.ItemRemoved -> moshi.adapter(ItemRemoved::class.java)
                    .fromJson(json)
                BroadcastWs.DeviceUpdated -> moshi.adapter(DeviceUpdated::class.java)
                    .fromJson(json)
                // Item updates go through provideAdapters, so ItemAdapter, not Moshi's default
                // class handling, builds the Item.
                BroadcastWs.ItemUpdated -> provideAdapters().adapter(Item::class.java)
                    .fromJson(json)
                // Dictionary updates need ItemDictionaryUpdatedAdapter, which only the instance
                // from provideAdapters has.
                BroadcastWs.DictionaryUpdated -> provideAdapters().adapter(ItemDictionaryUpdated::class.java)
                    .fromJson(json)
                // Device setting changes arrive as two kinds: dictionary updates and plain value
                // updates, each with its own pojo.
                BroadcastWs.DeviceSettingDictionaryUpdated -> moshi.adapter(DeviceSettingDictionaryValueUpdated::class.java)
                    .fromJson(json)
                BroadcastWs.DeviceSettingValueUpdated -> moshi.adapter(DeviceSettingValueUpdated::class.java)
                    .fromJson(json)
                BroadcastWs.SceneControllerActionsChanged -> moshi.adapter(SceneControllerActionsChanged::class.java)
                    .fromJson(json)
                BroadcastWs.ZwaveNetworkDiscovered -> moshi.adapter(ZWaveNetworkDiscovered::class.java)
                    .fromJson(json)
                BroadcastWs.FavoriteDeviceAdded -> moshi.adapter(FavoriteAdded::class.java)
                    .fromJson(json)
                BroadcastWs.FavoriteDeviceRemoved -> moshi.adapter(FavoriteRemoved::class.java)
                    .fromJson(json)
                BroadcastWs.RoomCreated -> moshi.adapter(RoomCreated::class.java)
                    .fromJson(json)
                BroadcastWs.RoomDeleted -> moshi.adapter(RoomDeleted::class.java)
                    .fromJson(json)
                BroadcastWs.RoomEdited -> moshi.adapter(RoomEdited::class.java)
                    .fromJson(json)
                BroadcastWs.PasswordChanged -> moshi.adapter(PasswordChanged::class.java)
                    .fromJson(json)
                BroadcastWs.ModesSwitched -> moshi.adapter(ModesSwitched::class.java)
                    .fromJson(json)
                // ModesChanged is read as HouseModeChanged, unlike ModesSwitched just above, which
                // keeps its own class name.
                BroadcastWs.ModesChanged -> moshi.adapter(HouseModeChanged::class.java)
                    .fromJson(json)
                BroadcastWs.UserAddedToBeNotified -> moshi.adapter(UserAddedToBeNotified::class.java)
                    .fromJson(json)
                BroadcastWs.NotifyAllChanged -> moshi.adapter(NotifyAllChanged::class.java)
                    .fromJson(json)
                BroadcastWs.UserRemovedToBeNotified -> moshi.adapter(UserRemovedToBeNotified::class.java)
                    .fromJson(json)
                // The four disarmed-device and siren branches each map to their own pojo, so
                // adding or removing a device and arming or disarming the siren are never
                // confused.
                BroadcastWs.AddDeviceToDisarmed -> moshi.adapter(DeviceAddedToDisarmed::class.java)
                    .fromJson(json)
                BroadcastWs.RemoveDeviceFromDisarmed -> moshi.adapter(DeviceRemovedFromDisarmed::class.java)
                    .fromJson(json)
                BroadcastWs.SetSirenDisarmed -> moshi.adapter(DisarmedSiren::class.java)
                    .fromJson(json)
                BroadcastWs.SetSirenArmed -> moshi.adapter(ArmedSiren::class.java)
                    .fromJson(json)
                // Scene additions and changes use provideAdapters. Any HubScenesMethod or
                // SceneField values inside them are then read by the custom scene adapters. Scene
                // deletion and scene runs below use the plain instance.
                BroadcastWs.SceneAdded -> provideAdapters().adapter(SceneAdded::class.java)
                    .fromJson(json)
                BroadcastWs.SceneDeleted -> moshi.adapter(SceneDeleted::class.java)
                    .fromJson(json)
                BroadcastWs.SceneChanged -> provideAdapters().adapter(SceneChanged::class.java)
                    .fromJson(json)
                BroadcastWs.SceneRun -> moshi.adapter(SceneRun::class.java)
                    .fromJson(json)
                // All three Z-Wave SmartStart provisioning events are read through
                // provideAdapters, so any nested types with a registered adapter are handled by
                // it.
                BroadcastWs.ZwaveSmartStartProvisioningAdded -> provideAdapters().adapter(ZwaveSmartStartProvisioningAdded::class.java)
                    .fromJson(json)
                BroadcastWs.ZwaveSmartStartProvisioningRemoved -> provideAdapters().adapter(ZwaveSmartStartProvisioningRemoved::class.java).fromJson(
                    json
                )
                BroadcastWs.ZwaveSmartStartProvisioningUpdated -> provideAdapters().adapter(ZwaveSmartStartProvisioningUpdated::class.java)
                    .fromJson(json)
                // Wi-Fi scan progress uses the plain instance, unlike NetworkChanged below, which
                // goes through provideAdapters.
                BroadcastWs.WifiScanProgress -> moshi.adapter(WifiScanProgress::class.java)
                    .fromJson(json)
                // NetworkChanged is read as UpdatedInterfaces with the custom adapters available,
                // NetworkErrorTypeAdapter among them.
                BroadcastWs.NetworkChanged -> provideAdapters().adapter(UpdatedInterfaces::class.java)
                    .fromJson(json)
                // WebRTC candidate data is read through provideAdapters as
                // WebRTCCandidatesResponse.
                BroadcastWs.CandidateData -> provideAdapters().adapter(WebRTCCandidatesResponse::class.java)
                    .fromJson(json)
                else -> respRawUiBrodcast
            }
        } catch (e: Exception) {
            // The failure is logged and not rethrown, so Moshi still receives a body. Callers may
            // get one with only the id set, or with a type but no parsed result.
            Logger.error("UiBroadcastRespBodyAdapter Exception: $respRawUiBrodcast | $e ")
        }

        // The same object is returned on success and on failure. Which fields are filled in tells
        // the caller how far decoding got.
        return broadcast
    }
}
