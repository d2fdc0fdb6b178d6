/*
 * Turns hub-style scene "then" blocks into HTTP scene actions grouped by delay. mapThens sends
 * each Then through mapThen, which picks a builder by the runtime type of the block's method args
 * and wraps at most one HttpActionData with the delay in seconds. It then merges actions that
 * share a delay and adds a SwitchPower1 copy of the dimming action for dimmable lights.
 * Set-item-value actions find the target item among the supplied devices and translate it through
 * SceneDictionary. The devices list is only read for lookups, and the mapper keeps no state
 * between calls.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames.DOOR_LOCK_ITEM_NAME
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames.THERMOSTAT_SET_POINT_ITEM_NAME
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Delay
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.DecreaseDimmer
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.IncreaseDimmer
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.ItemArgs
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.RunCustomScriptCommand
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.SendCloudAbstractCommand
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.SendHttpRequestCommand
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.SetDeviceArmed
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.SetHouseMode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.SetItemValue
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Then
import com.lordemex.data.service.mios.models.cloud.voi.Parameters
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.CredentialsValue
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam
import com.lordemex.data.service.mios.ws.atom_device.Item
import com.lordemex.domain.util.DeviceConstants
import com.prilenia.util.Logger

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
class NmaToMmsActionMapper {

    /**
     * Result of findDeviceItem: the device together with the one of its items whose id matched.
     */
    data class DeviceItem(val device: EzloDevice, val item: Item)

    /**
     * groupBy keeps first-appearance order, so thens with delays 0, 5, 0 give two results: delay 0
     * with the first and third actions, then delay 5 with the second.
     */
    @SuppressLint("UseSparseArrays")
    fun mapThens(thens: List<Then>, devices: List<EzloDevice>): List<HttpSceneAction> {
        return thens.map { mapThen(it, devices) }
            .groupBy { it.delay }
            .map { (delay, sceneActions) ->
                val actions: MutableList<HttpActionData> = ArrayList()
                for (sceneAction in sceneActions) {
                    // The actions list is nullable on HttpSceneAction, so null lists are skipped
                    // rather than added.
                    sceneAction.actions?.let { actions.addAll(it) }
                }
                // Built from a snapshot before any copies are added, so appending to actions
                // inside the loop does not change what is iterated; actions with no device id
                // share the null key.
                val mapByDeviceId: MutableMap<String?, List<HttpActionData>> =
                    actions.groupBy { it.deviceId }.toMutableMap()
                // Dimmable lights additionally get a SwitchPower1 copy of their dimming action
                for (actionList in mapByDeviceId.values) {
                    // A group qualifies only if it has a Dimming1 action and one of its device ids
                    // matches a device whose type is DimmableLight:1.
                    if (actionList.any { it.service == "urn:upnp-org:serviceId:Dimming1" } &&
                        actionList.any { action ->
                            devices.any { it._id == action.deviceId && it.type == "urn:schemas-upnp-org:device:DimmableLight:1" }
                        }
                    ) {
                        // Only the first Dimming1 action of a device gets a copy, even when the
                        // group has several.
                        val dimmingSource = actionList.first { it.service == "urn:upnp-org:serviceId:Dimming1" }
                        var dimmingAction = dimmingSource.copy()
                        // Replaces the arguments map with a new HashMap so that writing Value
                        // below leaves the source action's arguments unchanged.
                        dimmingAction.argumentsMap = HashMap<String, String>(dimmingSource.argumentsMap)
                        // Only an exact "0" stays off; any other level, such as "40", or a missing
                        // Value becomes "99".
                        if (dimmingSource.argumentsMap["Value"] == "0") {
                            dimmingAction.argumentsMap["Value"] = "0"
                        } else {
                            dimmingAction.argumentsMap["Value"] = "99"
                        }
                        dimmingAction.service = "urn:upnp-org:serviceId:SwitchPower1"
                        actions.add(dimmingAction)
                    }
                }
                // The action list for this delay holds the merged actions plus any SwitchPower1
                // copies added above.
                HttpSceneAction(delay, actions)
            }
    }

    /**
     * The list is empty when the builder returns null; a builder that throws makes this call throw
     * too.
     */
    fun mapThen(then: Then, devices: List<EzloDevice>): HttpSceneAction {
        val actions: MutableList<HttpActionData> = ArrayList()
        buildActionData(then, devices)?.let {
            actions.add(it)
        }
        return HttpSceneAction(delayToSeconds(then.delay), actions)
    }

    /**
     * A missing delay means 0; for example, 1 day, 2 hours, 3 minutes and 4 seconds gives 86400 +
     * 7200 + 180 + 4 = 93784.
     */
    private fun delayToSeconds(delay: Delay?): Int {
        if (delay == null) return 0
        return delay.seconds + delay.minutes * 60 + delay.hours * 3600 + delay.days * 86400
    }

    /**
     * Args types not listed here fall to else and give null, so the Then produces no action.
     */
    private fun buildActionData(then: Then, devices: List<EzloDevice>): HttpActionData? {
        val args = then.blockOptions.method.args
        return when (args) {
            is SendCloudAbstractCommand -> buildSendCloudAction(then, devices)
            is RunCustomScriptCommand -> buildRunScriptAction(then)
            is SendHttpRequestCommand -> buildHttpRequestAction(then)
            is SetItemValue -> buildSetItemValueAction(args, then, devices)
            is SetDeviceArmed -> buildSetArmedAction(args, then)
            is IncreaseDimmer -> buildDimmerAction(then, devices, true)
            is DecreaseDimmer -> buildDimmerAction(then, devices, false)
            is SetHouseMode -> buildSetHouseModeAction(then, args)
            else -> null
        }
    }

    /**
     * Every call throws, so any IncreaseDimmer or DecreaseDimmer then makes mapThen and mapThens
     * throw.
     */
    private fun buildDimmerAction(then: Then, devices: List<EzloDevice>, increase: Boolean): HttpActionData {
        throw RuntimeException("Not for MVP")
    }

    /**
     * The "abstract" field supplies the device id and the "parameters" field must already hold a
     * Parameters object, or the cast throws. An unknown or absent device id makes the slug
     * "voi_control", and the slug serves as both service and action.
     */
    private fun buildSendCloudAction(then: Then, devices: List<EzloDevice>): HttpActionData {
        var deviceId = ""
        var parameters: Parameters? = null
        for (field in then.fields) {
            when (field.name) {
                "abstract" -> deviceId = field.value.toString()
                "parameters" -> parameters = field.value as Parameters
            }
        }
        val text: String = parameters?.text ?: ""
        val slug = devices.firstOrNull { it._id == deviceId }?.type ?: "voi_control"
        return HttpActionData(
            deviceId,
            slug,
            slug,
            arrayListOf(ActionParam("text", text))
        )
    }

    /**
     * If several "script" fields appear, the last one wins; with none, Value is empty. The device
     * id is always empty.
     */
    private fun buildRunScriptAction(then: Then): HttpActionData {
        var value: String? = null
        for (field in then.fields) {
            if (field.name == "script") {
                value = field.value.toString()
            }
        }
        return HttpActionData(
            "",
            HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName,
            HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName,
            arrayListOf(ActionParam("Value", value ?: ""))
        )
    }

    /**
     * Recognised fields become parameters in the order they appear, and unknown names are dropped.
     * If reading the credential JSON or its user and password throws, the error is printed and
     * only those two parameters are left out.
     */
    private fun buildHttpRequestAction(then: Then): HttpActionData {
        val params: MutableList<ActionParam> = ArrayList()
        for (field in then.fields) {
            when (field.name) {
                "credential" -> try {
                    val credential = Gson().fromJson<CredentialsValue>(field.value.toString(),
                        CredentialsValue::class.java)
                    params.add(ActionParam("user", credential.user))
                    params.add(ActionParam("password", credential.password))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                "contentType" -> params.add(ActionParam("contentType", field.value.toString()))
                "skipSecurity" -> params.add(ActionParam("skipSecurity", field.value.toString()))
                "url" -> params.add(ActionParam("url", field.value.toString()))
                "headers" -> params.add(ActionParam("headers", field.value.toString()))
                "content" -> params.add(ActionParam("content", field.value.toString()))
                "request" -> params.add(ActionParam("request", field.value.toString()))
            }
        }
        return HttpActionData(
            "",
            HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName,
            HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName,
            params
        )
    }

    /**
     * The field names come from args.device and args.deviceFlag. A missing field makes the !!
     * throw, a non-String device value or non-Boolean flag makes the cast throw, and a null flag
     * counts as disarmed.
     */
    private fun buildSetArmedAction(args: SetDeviceArmed, then: Then): HttpActionData {
        val deviceId = then.fields.firstOrNull { it.name == args.device }!!.value as String
        val isArmed = (then.fields.firstOrNull { it.name == args.deviceFlag }!!.value as Boolean?) ?: false
        return HttpActionData(
            deviceId,
            "urn:micasaverde-com:serviceId:SecuritySensor1",
            "SetArmed",
            arrayListOf(ActionParam("Value", if (isArmed) "1" else "0"))
        )
    }

    /**
     * A missing house-mode field or a null value gives an empty Value.
     */
    private fun buildSetHouseModeAction(then: Then, args: SetHouseMode): HttpActionData {
        val mode = then.fields.firstOrNull { it.name == args.houseMode }?.value?.toString() ?: ""
        // The device id keeps its default value
        return HttpActionData(
            service = HubScenesArgsMap.SET_HOUSE_MODE.methodName,
            action = HubScenesArgsMap.SET_HOUSE_MODE.methodName,
            arguments = listOf(ActionParam("Value", mode))
        )
    }

    /**
     * Returns null when no item matches the field's id or when the item's name has no
     * SceneDictionary entry.
     */
    private fun buildSetItemValueAction(
        args: SetItemValue,
        then: Then,
        devices: List<EzloDevice>
    ): HttpActionData? {
        val deviceItem = findDeviceItem(args, then.fields, devices) ?: return null
        // Takes the first dictionary entry whose atomItemName equals the item name.
        val dictionary = SceneDictionary.entries.firstOrNull { it.atomItemName == deviceItem.item.name }
        Logger.log("The scene dictionary was found: $dictionary")

        if (dictionary == null) return null

        var additionalParam: String? = null
        val params = mutableListOf<ActionParam>()
        val value = then.fields.firstOrNull { it.name == args.value }?.value?.toString()

        // Without a value field, the parameters are just the trailing "item" entry.
        value?.let {
            // For door-lock devices, only "secured" maps to "true"; any other value maps to
            // "false".
            val param = if (deviceItem.device.category == DOOR_LOCK_ITEM_NAME.itemName) {
                ActionParam("Value", if (value == "secured") "true" else "false")
            } else {
                ActionParam("Value", value)
            }
            params.add(param)
            // HVAC devices get the setpoint parameters after Value, and the current setpoint is
            // passed only for the setpoint item with a non-null value.
            if (deviceItem.device.category == "hvac") {
                val currentSetpoint =
                    if (deviceItem.item.name == THERMOSTAT_SET_POINT_ITEM_NAME.itemName &&
                        deviceItem.item.value != null
                    ) deviceItem.item.value.toString() else null

                params.addAll(
                    buildSetpointParams(
                        value,
                        deviceItem.item.valueType,
                        currentSetpoint,
                        dictionary.veraAction
                    )
                )
            }

        }
        // The item id is always added last, whether or not a value was found.
        params.add(ActionParam("item", deviceItem.item._id))
        // The identifier is set only for the HVAC_UserOperatingMode1 service with the
        // SetPointModeProgram action.
        additionalParam =
            if (dictionary.veraService == "urn:upnp-org:serviceId:HVAC_UserOperatingMode1" &&
                dictionary.veraAction == "SetPointModeProgram"
            ) DeviceConstants.MODE_TARGET_ACTION else null

        val data = HttpActionData(
            deviceItem.device._id,
            dictionary.veraService,
            dictionary.veraAction,
            params
        )
        additionalParam?.let {
            data.identifier = it
        }
        return data
    }

    /**
     * With SetPointModeProgram and value "72", the list is Name=newTargetValue, NewModeTarget=72
     * and ValueType. With another action, value "72" and current "70", it is Name,
     * NewCurrentSetpoint=72, CurrentSetpoint=70 and ValueType, and ValueType is left out when
     * null.
     */
    private fun buildSetpointParams(
        value: String,
        valueType: String?,
        fieldCurrentSetpoint: String?,
        action: String
    ): MutableList<ActionParam> {
        val params = mutableListOf<ActionParam>()
        params.add(ActionParam("Name", "newTargetValue"))
        if (action == "SetPointModeProgram") {
            params.add(ActionParam("NewModeTarget", value))
        } else {
            params.add(ActionParam("NewCurrentSetpoint", value))
            fieldCurrentSetpoint?.let {
                params.add(ActionParam("CurrentSetpoint", it))
            }
        }
        valueType?.let {
            params.add(ActionParam("ValueType", it))
        }
        return params
    }

    /**
     * The field named by args.item holds the item id, and a non-String value makes the cast throw.
     * Devices are searched in list order, so the first device holding that id wins. Returns null
     * when the field is absent or no device has the item.
     */
    fun findDeviceItem(
        args: ItemArgs,
        fields: List<SceneField>,
        devices: List<EzloDevice>
    ): DeviceItem? {
        val itemId = fields.firstOrNull { it.name == args.item }?.value as String?
            ?: return null
        for (device in devices) {
            val item = device.items.firstOrNull { it._id == itemId }
            item?.let {
                return DeviceItem(device, it)
            }
        }
        return null
    }
}
