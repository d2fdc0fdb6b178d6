/*
 * Turns each hub operation into a WsRequestBody. Every public method builds one request pojo from
 * its arguments and serializes that pojo to a JSON string with a freshly built Moshi instance. It
 * then passes the string to getWsBody, which pairs it with the pojo's own id and method. The
 * object keeps no state, so calls are independent and may be made in any order. Most methods use
 * Moshi with only its default adapters; the restriction pin-code builders add
 * RestrictionPinCodeAdapter and the scene builders add HubScenesMethodAdapter and
 * HubScenesFieldAdapter. deleteDevice is the only method that picks between two pojo types at
 * runtime.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.builder

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AddAlarmToBeArmed
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AddDeviceToBeDisarmed
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AllowAnonymousAccess
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AllowInsecureAccess
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.CancelSwitch
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.CreateRoomReqBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.DefaultDisarmedDevice
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.DelayToBeNotifiedUser
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.DelayToSwitchMode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.DeleteDevice
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.DeleteRoomReqBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.DeleteZigbeeDevice
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.DeviceSettings
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.Devices
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.EzloSoftReset
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.Favorites
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.Feature
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.Features
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetCameraInfo
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetEcobeeAuthUrl
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetFirmwareUpdatePlan
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetGatewaySettings
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetGatewaysList
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetHubData
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetHubInformation
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetHubSettings
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetRemoteStreamingUrl
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetWebrtcStreamingUrl
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.Items
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ListOfRooms
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.MakeSignalingAnswerRequest
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.MakeSignalingCandidatesRequest
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ModesGet
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ModesSwitch
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.NotifiedAllUsers
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.PlaceDeviceIntoRoom
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.RemoveAlarmToBeArmed
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.RemoveDeviceFromDisarmed
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ResetAllDeviceSettings
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ResetSetting
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SaveCameraInfo
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SceneBlocks
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SceneControllerActions
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetArmedSensor
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceFavorite
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceName
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceSettingDictionaryValue
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceSettingValue
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetEzloProtectToHouseMode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetFeatureStatus
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetHubSetting
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetItemValue
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetSceneControllerActions
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetSupportStatus
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetUnitLocation
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetUsersToBeNotified
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartBroadlinkUdpDiscovery
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartEzvizDhcpDiscovery
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartEzvizUdpDiscovery
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartFoscamDiscovery
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.TimezoneSet
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.TriggerCapableDevices
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.UnlinkEcobeeAccount
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.UpdateFirmware
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.UpdateRoomNameReqBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.UpgradeLatestH2Firmware
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddNewPinCode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionPinCode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.DeletePinCode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.EditPinCode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.UpdateRestrictionPinCode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.AddLuaScript
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.CreateSceneReqBod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.DeleteLuaScript
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.DeleteSceneReqBod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.EditSceneReqBod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.EnabledSceneReqBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.GetLuaScript
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.GetSceneList
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.GetSceneReqBod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.GetScriptsList
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScene
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubSceneCreate
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.RunLuaScript
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.RunSceneReqBod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.TestSceneActionBlock
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Then
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.UpdateLuaScript
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.HubScenesFieldAdapter
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.HubScenesMethodAdapter
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.RestrictionPinCodeAdapter
import com.lordemex.data.models.devices.DeviceProtocol
import com.lordemex.data.models.devices.pincodes.PinCode
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap
import com.lordemex.data.service.mios.ws.scene_controller_item.SceneControllerItemAction

/**
 * As an object it has a single instance and no fields; every method returns a new WsRequestBody,
 * and nothing built by one call is reused by a later one.
 */
internal object HubReqBodyBuilder {
    /**
     * Reads id and method from the request pojo it is called on and passes them to the
     * WsRequestBody constructor with the serialized JSON between them. Callers reach it inside
     * with(body), so the receiver is the same pojo whose JSON was just produced, and id, payload
     * and method always come from one object.
     */
    private fun IRequestBody.getWsBody(s: String) = WsRequestBody(id, s, method)

    /**
     * Shows the pattern most builders repeat: construct the pojo, then inside with(body) serialize
     * this with a Moshi that has no extra adapters. Each call builds its own Moshi, so no adapter
     * cache is shared between calls.
     */
    fun addAlarmToBeArmed(modeId: String, deviceId: String): WsRequestBody {
        val body = AddAlarmToBeArmed(modeId, deviceId)
        // Inside with, this is body, so toJson(this) and the getWsBody receiver are the same pojo.
        return with(body) { getWsBody(Moshi.Builder().build().adapter(AddAlarmToBeArmed::class.java).toJson(this)) }
    }

    /**
     * Mode id comes first and device id second; both are plain strings, so swapping them still
     * compiles but builds a different request.
     */
    fun addDeviceToBeDisarmed(modeId: String, deviceId: String): WsRequestBody {
        val body = AddDeviceToBeDisarmed(modeId, deviceId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(AddDeviceToBeDisarmed::class.java).toJson(this)
            )
        }
    }

    /**
     * Name and script source are passed unchanged; the code travels as a JSON string value, so
     * Moshi escapes any quotes or line breaks in it.
     */
    fun addLuaScript(name: String, code: String): WsRequestBody {
        val body = AddLuaScript(name, code)
        return with(body) { getWsBody(Moshi.Builder().build().adapter(AddLuaScript::class.java).toJson(this)) }
    }

    /**
     * Pairs a PinCode model with the item id it belongs to; removePinCode takes the same two
     * arguments, while editPinCode takes only the PinCode.
     */
    fun addNewPinCode(pinCode: PinCode, itemId: String): WsRequestBody {
        val body = AddNewPinCode(pinCode, itemId)
        return with(body) { getWsBody(Moshi.Builder().build().adapter(AddNewPinCode::class.java).toJson(this)) }
    }

    /**
     * Combines the new restriction with the existing restriction map and two item ids, one for
     * daily and one for weekly restrictions, so a single request can refer to either kind.
     */
    fun addRestrictionPinCode(
        restrictionModel: AddRestrictionModel,
        oldPinCodeRestriction: RestrictionPinCodeMap,
        itemDaily: String,
        itemWeekly: String
    ): WsRequestBody {
        // Arguments go to the pojo in the same order as the parameters, daily item before weekly
        // item.
        val body = AddRestrictionPinCode(restrictionModel, oldPinCodeRestriction, itemDaily, itemWeekly)
        return with(body) {
            // RestrictionPinCodeAdapter is registered for the exact type
            // MutableList<RestrictionPinCode>; Moshi picks adapters by matching the declared type,
            // so a field declared with another list type would not use it.
            getWsBody(
                Moshi.Builder()
                    .add(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            RestrictionPinCode::class.java
                        ), RestrictionPinCodeAdapter()
                    )
                    .build().adapter(AddRestrictionPinCode::class.java).toJson(this)
            )
        }
    }

    /**
     * Wraps one boolean; allowInsecureAccess and setSupportStatus build requests of the same
     * one-flag shape.
     */
    fun allowAnonymousAccess(allowAnonymousAccess: Boolean): WsRequestBody {
        val body = AllowAnonymousAccess(allowAnonymousAccess)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(AllowAnonymousAccess::class.java).toJson(this)
            )
        }
    }

    /**
     * Same one-flag shape as allowAnonymousAccess, but with the AllowInsecureAccess pojo and its
     * own method.
     */
    fun allowInsecureAccess(allowInsecureAccess: Boolean): WsRequestBody {
        val body = AllowInsecureAccess(allowInsecureAccess)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(AllowInsecureAccess::class.java).toJson(this)
            )
        }
    }

    /**
     * Takes no arguments, so the request is whatever CancelSwitch holds by default; devices,
     * favorites, features, items and the other no-argument builders work the same way.
     */
    fun cancelModeSwitch(): WsRequestBody {
        val body = CancelSwitch()
        return with(body) { getWsBody(Moshi.Builder().build().adapter(CancelSwitch::class.java).toJson(this)) }
    }

    /**
     * Only the room name is supplied; no room id is sent with a create request.
     */
    fun createRoom(roomName: String): WsRequestBody {
        val body = CreateRoomReqBody(roomName)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(CreateRoomReqBody::class.java).toJson(this)
            )
        }
    }

    /**
     * Takes a HubSceneCreate, while editScene takes a HubScene plus a separate id.
     */
    fun createScene(hubScene: HubSceneCreate): WsRequestBody {
        val body = CreateSceneReqBod(hubScene)
        return with(body) {
            // Both scene adapters are added here, as in editScene and testSceneActionBlock;
            // without them, HubScenesMethod and SceneField values would be left to Moshi's default
            // handling.
            getWsBody(
                Moshi.Builder()
                    .add(HubScenesMethod::class.java, HubScenesMethodAdapter())
                    .add(SceneField::class.java, HubScenesFieldAdapter())
                    .build().adapter(CreateSceneReqBod::class.java).toJson(this)
            )
        }
    }

    /**
     * The delay is passed as given; no range check is made here, so zero or negative values reach
     * the hub unchanged.
     */
    fun delayToBeNotifiedUser(delayToBeNotified: Int): WsRequestBody {
        val body = DelayToBeNotifiedUser(delayToBeNotified)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DelayToBeNotifiedUser::class.java).toJson(this)
            )
        }
    }

    /**
     * Compares protocol with the string form of DeviceProtocol.ZigBee.protocolOrdinal. For
     * example, if that ordinal were 3, only the string "3" selects DeleteZigbeeDevice, while a
     * protocol name such as "ZigBee" would not.
     */
    fun deleteDevice(id: String, protocol: String?): WsRequestBody {
        // Kotlin == on strings compares content, and a null protocol never equals the ordinal
        // string, so null takes the else branch.
        return if (protocol == DeviceProtocol.ZigBee.protocolOrdinal.toString()) {
            val body = DeleteZigbeeDevice(id)
            with(body) {
                getWsBody(
                    Moshi.Builder().build().adapter(DeleteZigbeeDevice::class.java).toJson(this)
                )
            }
        } else {
            // Any protocol that is not the ZigBee ordinal, including null, gets the generic
            // DeleteDevice request.
            val body = DeleteDevice(id)
            with(body) {
                getWsBody(Moshi.Builder().build().adapter(DeleteDevice::class.java).toJson(this))
            }
        }
    }

    /**
     * Identifies the script only by id; getLuaScript, runLuaScript and updateLuaScript use the
     * same id.
     */
    fun deleteLuaScript(scriptId: String): WsRequestBody {
        val body = DeleteLuaScript(scriptId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DeleteLuaScript::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds an UpdateRestrictionPinCode, not a separate delete pojo. The restriction to drop is
     * identified by restrictionId together with isWeeklyRestriction, and the existing restriction
     * map is passed along with them.
     */
    fun deleteRestrictionPinCode(
        itemId: String,
        userCode: String,
        restrictionId: Int,
        isWeeklyRestriction: Boolean,
        oldPinCodeRestriction: RestrictionPinCodeMap
    ): WsRequestBody {
        // Arguments keep the parameter order: item, user code, restriction id, weekly flag, old
        // map.
        val body = UpdateRestrictionPinCode(
            itemId,
            userCode,
            restrictionId,
            isWeeklyRestriction,
            oldPinCodeRestriction
        )
        return with(body) {
            // Registers the same RestrictionPinCodeAdapter as addRestrictionPinCode, so both
            // requests write RestrictionPinCode lists the same way.
            getWsBody(
                Moshi.Builder()
                    .add(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            RestrictionPinCode::class.java
                        ), RestrictionPinCodeAdapter()
                    )
                    .build().adapter(UpdateRestrictionPinCode::class.java).toJson(this)
            )
        }
    }

    /**
     * Deletes by room id alone; updateRoomName uses the same id together with a new name.
     */
    fun deleteRoom(id: String): WsRequestBody {
        val body = DeleteRoomReqBody(id)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DeleteRoomReqBody::class.java).toJson(this)
            )
        }
    }

    /**
     * Deletes by scene id; getScene, runScene and enableScene address scenes by the same id.
     */
    fun deleteScene(id: String): WsRequestBody {
        val body = DeleteSceneReqBod(id)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DeleteSceneReqBod::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request; the pojo supplies everything sent.
     */
    fun devices(): WsRequestBody {
        val body = Devices()
        return with(body) { getWsBody(Moshi.Builder().build().adapter(Devices::class.java).toJson(this)) }
    }

    /**
     * Unlike addNewPinCode and removePinCode, no item id is passed, so the pojo relies on the
     * PinCode model alone.
     */
    fun editPinCode(pinCode: PinCode): WsRequestBody {
        val body = EditPinCode(pinCode)
        return with(body) { getWsBody(Moshi.Builder().build().adapter(EditPinCode::class.java).toJson(this)) }
    }

    /**
     * The scene id is passed separately from the HubScene content, and both go into
     * EditSceneReqBod.
     */
    fun editScene(id: String, hubScene: HubScene): WsRequestBody {
        val body = EditSceneReqBod(id, hubScene)
        return with(body) {
            getWsBody(
                Moshi.Builder()
                    .add(HubScenesMethod::class.java, HubScenesMethodAdapter())
                    .add(SceneField::class.java, HubScenesFieldAdapter())
                    .build().adapter(EditSceneReqBod::class.java).toJson(this)
            )
        }
    }

    /**
     * One builder covers enabling and disabling; isEnabled decides which is sent.
     */
    fun enableScene(id: String, isEnabled: Boolean): WsRequestBody {
        val body = EnabledSceneReqBody(id, isEnabled)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(EnabledSceneReqBody::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request; the parameters sent are those the pojo sets by default.
     */
    fun ezloSoftReset(): WsRequestBody {
        val body = EzloSoftReset()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(EzloSoftReset::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default Favorites pojo.
     */
    fun favorites(): WsRequestBody {
        val body = Favorites()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(Favorites::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default Features pojo; setEzloProtectStatus changes one of
     * these features.
     */
    fun features(): WsRequestBody {
        val body = Features()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(Features::class.java).toJson(this)
            )
        }
    }

    /**
     * Reads camera data for one device id; saveCameraInfo writes it.
     */
    fun getCameraInfo(deviceId: String): WsRequestBody {
        val body = GetCameraInfo(deviceId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetCameraInfo::class.java).toJson(this)
            )
        }
    }

    /**
     * Fetches settings for one device; resetAllDeviceSettings works on the same device id.
     */
    fun getDeviceSettings(deviceId: String): WsRequestBody {
        val body = DeviceSettings(deviceId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DeviceSettings::class.java).toJson(this)
            )
        }
    }

    /**
     * Despite the name, builds a SceneBlocks request for the given device id.
     */
    fun getDeviceTriggers(deviceId: String): WsRequestBody {
        val body = SceneBlocks(deviceId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SceneBlocks::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request; unlinkEcobeeAccount is the matching builder for removing the link.
     */
    fun getEcobeeAuthUrl(): WsRequestBody {
        val body = GetEcobeeAuthUrl()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetEcobeeAuthUrl::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default GetFirmwareUpdatePlan pojo.
     */
    fun getFirmwareUpdatePlan(): WsRequestBody {
        val body = GetFirmwareUpdatePlan()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetFirmwareUpdatePlan::class.java).toJson(this)
            )
        }
    }

    /**
     * Asks for the settings of the gateway whose id is given.
     */
    fun getGatewaySettings(gatewayId: String): WsRequestBody {
        val body = GetGatewaySettings(gatewayId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetGatewaySettings::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds a GetGatewaysList pojo with no arguments.
     */
    fun getGateways(): WsRequestBody {
        val body = GetGatewaysList()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetGatewaysList::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default GetHubData pojo.
     */
    fun getHubData(): WsRequestBody {
        val body = GetHubData()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetHubData::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default GetHubInformation pojo.
     */
    fun getHubInformation(): WsRequestBody {
        val body = GetHubInformation()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetHubInformation::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request; setHubSetting changes one of these settings by name.
     */
    fun getHubSettings(): WsRequestBody {
        val body = GetHubSettings()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetHubSettings::class.java).toJson(this)
            )
        }
    }

    /**
     * Asks for one script by id; getScriptsList returns all of them.
     */
    fun getLuaScript(scriptId: String): WsRequestBody {
        val body = GetLuaScript(scriptId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetLuaScript::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds a ModesGet pojo with no arguments; switchModes and cancelModeSwitch act on the same
     * modes.
     */
    fun getModes(): WsRequestBody {
        val body = ModesGet()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(ModesGet::class.java).toJson(this)
            )
        }
    }

    /**
     * Both ids go to the pojo in parameter order, stream item first and controller second.
     */
    fun getRemoteStreamingUrl(streamItemId: String, controllerUuid: String): WsRequestBody {
        val body = GetRemoteStreamingUrl(streamItemId, controllerUuid)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetRemoteStreamingUrl::class.java).toJson(this)
            )
        }
    }

    /**
     * Asks for one scene by id; getScenesList returns all of them.
     */
    fun getScene(id: String): WsRequestBody {
        val body = GetSceneReqBod(id)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetSceneReqBod::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default GetSceneList pojo.
     */
    fun getScenesList(): WsRequestBody {
        val body = GetSceneList()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetSceneList::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default GetScriptsList pojo.
     */
    fun getScriptsList(): WsRequestBody {
        val body = GetScriptsList()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetScriptsList::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds a TriggerCapableDevices pojo with no arguments.
     */
    fun getTriggerCapableDevices(): WsRequestBody {
        val body = TriggerCapableDevices()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(TriggerCapableDevices::class.java).toJson(this)
            )
        }
    }

    /**
     * Unlike getRemoteStreamingUrl, this one also carries a localMode flag, placed before the two
     * ids.
     */
    fun getWebrtcStreamingUrl(
        localMode: Boolean,
        streamItemId: String,
        controllerUuid: String
    ): WsRequestBody {
        val body = GetWebrtcStreamingUrl(localMode, streamItemId, controllerUuid)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(GetWebrtcStreamingUrl::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default Items pojo.
     */
    fun items(): WsRequestBody {
        val body = Items()
        return with(body) { getWsBody(Moshi.Builder().build().adapter(Items::class.java).toJson(this)) }
    }

    /**
     * No-argument request built from a default ListOfRooms pojo.
     */
    fun listOfRooms(): WsRequestBody {
        val body = ListOfRooms()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(ListOfRooms::class.java).toJson(this)
            )
        }
    }

    /**
     * Passes seven values to the pojo in the same order as the parameters; rndClientId and
     * candidateLabel are the two Ints, and the rest are the mode flag and strings.
     */
    fun makeSignalingCandidatesRequest(
        isLocalMode: Boolean,
        controllerUuid: String,
        rndClientId: Int,
        streamItemId: String,
        candidateId: String,
        candidateLabel: Int,
        candidateValue: String
    ): WsRequestBody {
        // Order matters because the constructor is called positionally; several adjacent
        // parameters are Strings, so a swap would still compile.
        val body = MakeSignalingCandidatesRequest(
            isLocalMode,
            controllerUuid,
            rndClientId,
            streamItemId,
            candidateId,
            candidateLabel,
            candidateValue
        )
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(MakeSignalingCandidatesRequest::class.java).toJson(
                    this
                )
            )
        }
    }

    /**
     * Builds a MakeSignalingAnswerRequest from the SDP, so the method sent is the one that pojo
     * defines.
     */
    fun makeSignalingOfferRequest(
        isLocalMode: Boolean,
        controllerUuid: String,
        rndClientId: Int,
        streamItemId: String,
        sdp: String
    ): WsRequestBody {
        // The same identifying values as makeSignalingCandidatesRequest come first, followed by
        // the SDP string instead of candidate fields.
        val body =
            MakeSignalingAnswerRequest(isLocalMode, controllerUuid, rndClientId, streamItemId, sdp)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(MakeSignalingAnswerRequest::class.java)
                    .toJson(this)
            )
        }
    }

    /**
     * Sets for one mode whether all users are notified; setUsersToBeNotified sets this flag
     * together with a user id list.
     */
    fun notifiedAllUsers(modeId: String, isNotifiedAllUsers: Boolean): WsRequestBody {
        val body = NotifiedAllUsers(modeId, isNotifiedAllUsers)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(NotifiedAllUsers::class.java).toJson(this)
            )
        }
    }

    /**
     * Undoes addAlarmToBeArmed for the same mode id and device id pair.
     */
    fun removeAlarmToBeArmed(modeId: String, deviceId: String): WsRequestBody {
        val body = RemoveAlarmToBeArmed(modeId, deviceId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(RemoveAlarmToBeArmed::class.java).toJson(this)
            )
        }
    }

    /**
     * Undoes addDeviceToBeDisarmed for the same mode id and device id pair.
     */
    fun removeDeviceFromDisarmed(modeId: String, deviceId: String): WsRequestBody {
        val body = RemoveDeviceFromDisarmed(modeId, deviceId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(RemoveDeviceFromDisarmed::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds a DeletePinCode pojo from the same PinCode and item id that addNewPinCode takes.
     */
    fun removePinCode(pinCode: PinCode, itemId: String): WsRequestBody {
        val body = DeletePinCode(pinCode, itemId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DeletePinCode::class.java).toJson(this)
            )
        }
    }

    /**
     * Resets every setting of one device, while resetDeviceSetting targets a single setting id.
     */
    fun resetAllDeviceSettings(deviceId: String): WsRequestBody {
        val body = ResetAllDeviceSettings(deviceId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(ResetAllDeviceSettings::class.java).toJson(this)
            )
        }
    }

    /**
     * Identifies the setting by its own id, with no device id.
     */
    fun resetDeviceSetting(settingId: String): WsRequestBody {
        val body = ResetSetting(settingId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(ResetSetting::class.java).toJson(this)
            )
        }
    }

    /**
     * Runs a stored script by id; the script is not sent in the request.
     */
    fun runLuaScript(scriptId: String): WsRequestBody {
        val body = RunLuaScript(scriptId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(RunLuaScript::class.java).toJson(this)
            )
        }
    }

    /**
     * Runs a stored scene by id.
     */
    fun runScene(id: String): WsRequestBody {
        val body = RunSceneReqBod(id)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(RunSceneReqBod::class.java).toJson(this)
            )
        }
    }

    /**
     * Five strings go to the pojo in parameter order; the username and password are written into
     * the JSON as given.
     */
    fun saveCameraInfo(
        cameraId: String,
        cameraIp: String,
        cameraUsername: String,
        cameraPassword: String,
        rtspUrlPath: String
    ): WsRequestBody {
        val body = SaveCameraInfo(cameraId, cameraIp, cameraUsername, cameraPassword, rtspUrlPath)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SaveCameraInfo::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default SceneControllerActions pojo;
     * setSceneControllerActions writes them.
     */
    fun sceneControllerActions(): WsRequestBody {
        val body = SceneControllerActions()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SceneControllerActions::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds a SetItemValue pojo, so deviceId is used as the item it targets; value is typed Any,
     * so the caller decides whether a number, boolean, string or other object is sent.
     */
    fun sendCommandToDevice(deviceId: String, value: Any): WsRequestBody {
        val body = SetItemValue(deviceId, value)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetItemValue::class.java).toJson(this)
            )
        }
    }

    /**
     * Arms or disarms one sensor by device id, depending on the armed flag.
     */
    fun setArmedSensor(deviceId: String, armed: Boolean): WsRequestBody {
        val body = SetArmedSensor(deviceId, armed)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetArmedSensor::class.java).toJson(this)
            )
        }
    }

    /**
     * Sets the default disarmed flag for the given mode.
     */
    fun setDefaultDisarmedDevice(modeId: String, defaultDisarmed: Boolean): WsRequestBody {
        val body = DefaultDisarmedDevice(modeId, defaultDisarmed)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DefaultDisarmedDevice::class.java).toJson(this)
            )
        }
    }

    /**
     * The delay is passed unchanged to the pojo, with no range check.
     */
    fun setDelayToSwitchModes(switchToDelay: Int): WsRequestBody {
        val body = DelayToSwitchMode(switchToDelay)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(DelayToSwitchMode::class.java).toJson(this)
            )
        }
    }

    /**
     * SetDeviceFavorite takes a list, so the single device is wrapped in a one-element list; for
     * example, ("d1", true) becomes a list holding Device("d1", true).
     */
    fun setDeviceFavorite(deviceId: String, favorite: Boolean): WsRequestBody {
        val devices = mutableListOf<SetDeviceFavorite.Device>()
        devices.add(SetDeviceFavorite.Device(deviceId, favorite))

        // Exactly one Device is in the list, so each call changes only one device.
        val body = SetDeviceFavorite(devices)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetDeviceFavorite::class.java).toJson(this)
            )
        }
    }

    /**
     * Renames one device; the name is passed without trimming or checks.
     */
    fun setDeviceName(deviceId: String, name: String): WsRequestBody {
        val body = SetDeviceName(deviceId, name)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetDeviceName::class.java).toJson(this)
            )
        }
    }

    /**
     * The value may be null; whether a null value is written or left out depends on how
     * SetDeviceSettingDictionaryValue is serialized.
     */
    fun setDeviceSettingDictionaryValue(
        settingId: String,
        key: String,
        value: SetDeviceSettingDictionaryValue.Value?
    ): WsRequestBody {
        val body = SetDeviceSettingDictionaryValue(settingId, key, value)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetDeviceSettingDictionaryValue::class.java)
                    .toJson(this)
            )
        }
    }

    /**
     * Value is Any?, so the caller picks its type; null is passed through to the pojo as is.
     */
    fun setDeviceSettingValue(settingId: String, value: Any?): WsRequestBody {
        val body = SetDeviceSettingValue(settingId, value)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetDeviceSettingValue::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds a PlaceDeviceIntoRoom pojo with the device id first and the room id second.
     */
    fun setDeviceToRoom(deviceId: String, roomId: String): WsRequestBody {
        val body = PlaceDeviceIntoRoom(deviceId, roomId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(PlaceDeviceIntoRoom::class.java).toJson(this)
            )
        }
    }

    /**
     * The feature name comes from Feature.EZLO_PROTECT, so callers only choose the status; other
     * features would need their own builder.
     */
    fun setEzloProtectStatus(status: Boolean): WsRequestBody {
        val body = SetFeatureStatus(Feature.EZLO_PROTECT.feature, status)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetFeatureStatus::class.java).toJson(this)
            )
        }
    }

    /**
     * Turns the protect feature on or off for the given mode.
     */
    fun setEzloProtectToHouseMode(modeId: String, enabled: Boolean): WsRequestBody {
        val body = SetEzloProtectToHouseMode(modeId, enabled)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetEzloProtectToHouseMode::class.java).toJson(this)
            )
        }
    }

    /**
     * Both name and value are strings, so non-string settings must be turned into text by the
     * caller.
     */
    fun setHubSetting(name: String, value: String): WsRequestBody {
        val body = SetHubSetting(name, value)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetHubSetting::class.java).toJson(this)
            )
        }
    }

    /**
     * Sends the whole action list for one item; the list is passed as given, so an empty list is
     * sent as empty.
     */
    fun setSceneControllerActions(
        actionsList: List<SceneControllerItemAction>,
        itemId: String
    ): WsRequestBody {
        val body = SetSceneControllerActions(actionsList, itemId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetSceneControllerActions::class.java).toJson(this)
            )
        }
    }

    /**
     * One-flag request with the same shape as allowAnonymousAccess.
     */
    fun setSupportStatus(status: Boolean): WsRequestBody {
        val body = SetSupportStatus(status)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetSupportStatus::class.java).toJson(this)
            )
        }
    }

    /**
     * Timezone value first, controller id second, both passed to TimezoneSet unchanged.
     */
    fun setTimezone(timezoneValue: String, controllerId: String): WsRequestBody {
        val body = TimezoneSet(timezoneValue, controllerId)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(TimezoneSet::class.java).toJson(this)
            )
        }
    }

    /**
     * Latitude and longitude are passed as given; no range check is done here.
     */
    fun setUnitLocation(latitude: Double, longitude: Double): WsRequestBody {
        val body = SetUnitLocation(latitude, longitude)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetUnitLocation::class.java).toJson(this)
            )
        }
    }

    /**
     * Sends the all flag and the explicit user list together, so the hub gets both values in one
     * request.
     */
    fun setUsersToBeNotified(modeId: String, all: Boolean, userIds: List<String>): WsRequestBody {
        val body = SetUsersToBeNotified(modeId, all, userIds)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(SetUsersToBeNotified::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request to start discovery; the pojo sets the details.
     */
    fun startBroadlinkUdpDiscovery(): WsRequestBody {
        val body = StartBroadlinkUdpDiscovery()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(StartBroadlinkUdpDiscovery::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default StartEzvizDhcpDiscovery pojo.
     */
    fun startEzvizDhcpDiscovery(): WsRequestBody {
        val body = StartEzvizDhcpDiscovery()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(StartEzvizDhcpDiscovery::class.java).toJson(this)
            )
        }
    }

    /**
     * The only discovery builder that takes an argument; model may be null and is passed through
     * as given.
     */
    fun startEzvizUdpDiscovery(model: String?): WsRequestBody {
        val body = StartEzvizUdpDiscovery(model)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(StartEzvizUdpDiscovery::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default StartFoscamDiscovery pojo.
     */
    fun startFoscamDiscovery(): WsRequestBody {
        val body = StartFoscamDiscovery()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(StartFoscamDiscovery::class.java).toJson(this)
            )
        }
    }

    /**
     * ModesSwitch takes a string, so the mode type's value is converted with toString; for
     * example, a value of 2 is sent as "2".
     */
    fun switchModes(houseModeType: HouseMode.ModeType): WsRequestBody {
        val body = ModesSwitch(houseModeType.value.toString())
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(ModesSwitch::class.java).toJson(this)
            )
        }
    }

    /**
     * Tests a single Then block without saving a scene.
     */
    fun testSceneActionBlock(
        block: Then
    ): WsRequestBody {
        val body = TestSceneActionBlock(block)
        return with(body) {
            // Uses the same two scene adapters as createScene and editScene, so the block is
            // written the same way as in a saved scene.
            getWsBody(
                Moshi.Builder()
                    .add(HubScenesMethod::class.java, HubScenesMethodAdapter())
                    .add(SceneField::class.java, HubScenesFieldAdapter())
                    .build().adapter(TestSceneActionBlock::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request built from a default UnlinkEcobeeAccount pojo.
     */
    fun unlinkEcobeeAccount(): WsRequestBody {
        val body = UnlinkEcobeeAccount()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(UnlinkEcobeeAccount::class.java).toJson(this)
            )
        }
    }

    /**
     * No-argument request; unlike updateLatestH2Firmware, it sends no source or version.
     */
    fun updateFirmware(): WsRequestBody {
        val body = UpdateFirmware()
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(UpdateFirmware::class.java).toJson(this)
            )
        }
    }

    /**
     * Builds an UpgradeLatestH2Firmware pojo with source first and version second.
     */
    fun updateLatestH2Firmware(source: String, version: String): WsRequestBody {
        val body = UpgradeLatestH2Firmware(source, version)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(UpgradeLatestH2Firmware::class.java).toJson(this)
            )
        }
    }

    /**
     * Unlike addLuaScript, this also takes the script id, so it changes an existing script.
     */
    fun updateLuaScript(scriptId: String, name: String, code: String): WsRequestBody {
        val body = UpdateLuaScript(scriptId, name, code)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(UpdateLuaScript::class.java).toJson(this)
            )
        }
    }

    /**
     * Both values are strings passed in order, room id first and new name second.
     */
    fun updateRoomName(id: String, roomName: String): WsRequestBody {
        val body = UpdateRoomNameReqBody(id, roomName)
        return with(body) {
            getWsBody(
                Moshi.Builder().build().adapter(UpdateRoomNameReqBody::class.java).toJson(this)
            )
        }
    }
}
