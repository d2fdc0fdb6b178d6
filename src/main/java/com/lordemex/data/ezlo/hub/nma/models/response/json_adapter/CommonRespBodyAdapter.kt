/*
 * Turns a raw hub response into a CommonRespBody whose result has a concrete type picked from the
 * method of the request that produced it. The adapter holds that request in reqBody. fromJson
 * copies id and error, turns the loosely typed result (a map or a list) back into JSON text, then
 * parses that text again with a target type chosen by the request's method name. That parse uses
 * either a plain Moshi or the one from provideAdapters, which carries custom adapters for nested
 * types. reqBody has to be set before a response is parsed, or every result falls through to the
 * generic ResultCommon shape.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.lordemex.data.ezlo.hub.nma.models.pojo.CommonRespBody
import com.lordemex.data.ezlo.hub.nma.models.pojo.CommonRespBodyRaw
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceCapableTriggers
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSettingsResult
import com.lordemex.data.ezlo.hub.nma.models.pojo.DevicesOfEzlo
import com.lordemex.data.ezlo.hub.nma.models.pojo.Error
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubData
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubSettings
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubSoftwareInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloRoom
import com.lordemex.data.ezlo.hub.nma.models.pojo.Favorite
import com.lordemex.data.ezlo.hub.nma.models.pojo.Feature
import com.lordemex.data.ezlo.hub.nma.models.pojo.GatewaySettings
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateways
import com.lordemex.data.ezlo.hub.nma.models.pojo.HouseModeResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces
import com.lordemex.data.ezlo.hub.nma.models.pojo.ItemsOfDevice
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkErrorType
import com.lordemex.data.ezlo.hub.nma.models.pojo.RemoteStreamResult
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon
import com.lordemex.data.ezlo.hub.nma.models.pojo.SceneControllerItems
import com.lordemex.data.ezlo.hub.nma.models.pojo.SecurityList
import com.lordemex.data.ezlo.hub.nma.models.pojo.SignInNma
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning
import com.lordemex.data.ezlo.hub.nma.models.pojo.SwitchHouseModeResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.SwitchModeCanceledResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.TimezoneController
import com.lordemex.data.ezlo.hub.nma.models.pojo.TimezoneItem
import com.lordemex.data.ezlo.hub.nma.models.pojo.Triggers
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScene
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenes
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Script
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.ws.atom_device.Item
import timber.log.Timber

/**
 * reqBody is mutable so a caller can point one adapter instance at the request whose reply comes
 * next; when it is null, requestBody?.reqMethod is null and the generic fallback branch is taken.
 */
class CommonRespBodyAdapter(var reqBody: WsRequestBody? = null) {

    /**
     * Moshi first decodes the wire JSON into CommonRespBodyRaw and then hands it to this method,
     * so the result field arrives as plain maps, lists or primitives rather than typed objects.
     */
    @FromJson
    fun fromJson(response: CommonRespBodyRaw): CommonRespBody {
        // A new body is built for each response, and any Exception raised while typing the result
        // is caught below, so the caller always gets an object back.
        return CommonRespBody().apply {
            id = response.id
            error = response.error
            // requestBody is assigned before the try block because the method switch below reads
            // it from the body, not from reqBody directly.
            requestBody = reqBody

            try {
                // A null result skips all parsing and leaves result at whatever CommonRespBody
                // sets by default.
                val respResult = response.result

                //converting hub result to json
                if (respResult != null) {
                    // This Moshi has no custom adapters registered; methods whose types need them
                    // call provideAdapters instead.
                    val specialMoshi = Moshi.Builder()
                        .build()
                    // This flag records whether the raw result was a JSON array, so the fallback
                    // branch can choose between a list and a single object.
                    var isListResult = false
                    // Only maps and lists are serialized back. Any other result, such as a bare
                    // number, string or boolean, becomes "{}", so the target type is parsed from
                    // an empty object and the scalar value is dropped.
                    val json = when (respResult) {
                        is Map<*, *> -> {
                            // The raw Map adapter writes the decoded map back out as a JSON
                            // object, ready for a second, typed decode.
                            specialMoshi.adapter(Map::class.java).toJson(respResult)
                        }
                        is List<*> -> {
                            isListResult = true
                            specialMoshi.adapter(List::class.java).toJson(respResult)
                        }
                        else -> "{}"
                    }
                    // the requested method decides the shape of the result
                    result = when (requestBody?.reqMethod) {
                        "loginUserMios" -> specialMoshi.adapter(SignInNma::class.java).fromJson(json)
                        "hub.devices.list" -> specialMoshi.adapter(DevicesOfEzlo::class.java).fromJson(json)
                        "hub.room.list" -> specialMoshi.adapter<List<EzloRoom>>(Types.newParameterizedType(List::class.java, EzloRoom::class.java)).fromJson(json)
                        "hub.favorite.list" -> specialMoshi.adapter(Favorite::class.java).fromJson(json)
                        "hub.items.list" -> provideAdapters().adapter(ItemsOfDevice::class.java).fromJson(json)
                        "hub.scenes.trigger.devices.list" -> provideAdapters().adapter(DeviceCapableTriggers::class.java).fromJson(json)
                        "hub.scenes.blocks.list" -> provideAdapters().adapter(Triggers::class.java).fromJson(json)
                        "hub.features.list" -> specialMoshi.adapter(Feature::class.java).fromJson(json)
                        "hub.offline.login.ui" -> specialMoshi.adapter(CommonRespBody::class.java).fromJson(json)
                        "hub.modes.get" -> specialMoshi.adapter(HouseModeResponse::class.java).fromJson(json)
                        "hub.modes.switch" -> specialMoshi.adapter(SwitchHouseModeResponse::class.java).fromJson(json)
                        "hub.modes.cancel_switch" -> specialMoshi.adapter(SwitchModeCanceledResponse::class.java).fromJson(json)
                        "nma.timezones.detailed.list" -> specialMoshi.adapter<List<TimezoneItem>>(
                            Types.newParameterizedType(List::class.java, TimezoneItem::class.java)
                        ).fromJson(json)
                        "hub.firmwware.update" -> specialMoshi.adapter(CommonRespBody::class.java).fromJson(json)
                        "hub.scenes.scripts.list" -> specialMoshi.adapter<List<Script>>(
                            Types.newParameterizedType(List::class.java, Script::class.java)
                        ).fromJson(json)
                        "hub.scenes.scripts.get" -> specialMoshi.adapter(Script::class.java).fromJson(json)
                        "hub.scenes.get" -> provideAdapters().adapter(HubScene::class.java).fromJson(json)
                        "register" -> specialMoshi.adapter(CommonRespBody::class.java).fromJson(json)
                        "unregister" -> specialMoshi.adapter(CommonRespBody::class.java).fromJson(json)
                        "hub.data.list" -> specialMoshi.adapter(EzloHubData::class.java).fromJson(json)
                        "hub.scenes.list" -> provideAdapters().adapter(HubScenes::class.java).fromJson(json)
                        "hub.gateways.list" -> specialMoshi.adapter(Gateways::class.java).fromJson(json)
                        "hub.gateway.settings.list" -> specialMoshi.adapter(GatewaySettings::class.java).fromJson(json)
                        "hub.info.get" -> specialMoshi.adapter(EzloHubInfo::class.java).fromJson(json)
                        "hub.settings.list" -> specialMoshi.adapter(EzloHubSettings::class.java).fromJson(json)
                        "hub.software.info.get" -> specialMoshi.adapter(EzloHubSoftwareInfo::class.java).fromJson(json)
                        "hub.time.location.get" -> specialMoshi.adapter(TimezoneController::class.java).fromJson(json)
                        "hub.network.get" -> provideAdapters().adapter(Interfaces::class.java).fromJson(json)
                        "hub.addons.zwave.nodes.provisioning.list" -> specialMoshi.adapter(SmartStartProvisioning::class.java).fromJson(json)
                        "hub.videoforward" -> specialMoshi.adapter(RemoteStreamResult::class.java).fromJson(json)
                        "hub.scenes.buttons.actions.list" -> specialMoshi.adapter(SceneControllerItems::class.java).fromJson(json)
                        "cloudvideo.forward" -> specialMoshi.adapter(RemoteStreamResult::class.java).fromJson(json)
                        "hub.network.wifi.try_connect.wifi.security.list" -> specialMoshi.adapter(SecurityList::class.java).fromJson(json)
                        "hub.device.settings.list" -> provideAdapters().adapter(DeviceSettingsResult::class.java).fromJson(json)
                        else -> {
                            // Methods not listed above fall back by shape. For example, an unknown
                            // method whose result was an array yields List<ResultCommon>, and one
                            // whose result was an object yields a single ResultCommon. If any
                            // branch's adapter returns null, the trailing elvis stores an empty
                            // ResultCommon instead.
                            if (isListResult) {
                                specialMoshi.adapter<List<ResultCommon>>(Types.newParameterizedType(List::class.java, ResultCommon::class.java)).fromJson(json)
                            } else {
                                specialMoshi.adapter(ResultCommon::class.java).fromJson(json)
                            }
                        }
                    } ?: ResultCommon()
                }

            } catch (ex: Exception) {
                // id was set before the try block, so the log line can always show which response
                // failed to parse.
                Timber.e("CommonRespBodyAdapter the id value is ${this.id} ${ex.message}")
                // The server's own error is replaced with a generic code-0 parse error only when a
                // request body is attached; without one, response.error is kept as copied. If the
                // exception came from the method switch, result is never assigned on that path.
                if (reqBody != null) {
                    this.error = Error(0, "Error while parsing server response.", "Error while parsing server response.")
                }
            }
        }
    }

    /**
     * A new Moshi is built on each call. It carries five custom adapters for nested types found in
     * scene, item, device-setting and network results, which the plain Moshi above cannot decode
     * on its own.
     */
    fun provideAdapters(): Moshi = Moshi.Builder()
        .add(HubScenesMethod::class.java, HubScenesMethodAdapter())
        .add(SceneField::class.java, HubScenesFieldAdapter())
        .add(Item::class.java, ItemAdapter())
        .add(DeviceSetting::class.java, DeviceSettingAdapter())
        .add(NetworkErrorType::class.java, NetworkErrorTypeAdapter())
        .build()
}
