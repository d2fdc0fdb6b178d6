/*
 * Converts scene action groups (HttpSceneAction holding HttpActionData) into hub "then" blocks,
 * using a list of EzloDevice to resolve device and item ids. mapScenes turns each group's delay in
 * seconds into a Delay and hands the group's actions to mapActions. mapActions drops some
 * redundant per-device actions, then sends device actions through buildThen and script, HTTP
 * request and house mode actions through their own builders. Each builder returns a MappingAction
 * (hub method plus fields), which is wrapped in a Then with block type "then" and the group's
 * delay. The class keeps no state between calls.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.prilenia.devicecommands.ControlStateCommands
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertTo
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToBoolean
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.BlockOptions
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Delay
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Then
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.CredentialsValue
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.ws.atom_device.Item
import com.prilenia.util.Logger

class SceneActionMapper {
    private class HeadersTypeToken : TypeToken<Map<String, Any>>()

    /**
     * Splits a delay in seconds into seconds, minutes, hours and days; for example 90061 gives
     * Delay(1, 1, 1, 1). Zero returns null, so the block carries no delay.
     */
    private fun toDelay(delay: Int): Delay? {
        if (delay == 0) return null

        val totalMinutes = delay / 60
        val s = delay % 60

        val totalHours = totalMinutes / 60
        val m = totalMinutes % 60

        val totalDays = totalHours / 24
        val h = totalHours % 24

        val d = totalDays

        return Delay(s, m, h, d)
    }

    /**
     * Returns the first device whose _id equals the action's deviceId, or null when no device
     * matches.
     */
    private fun findDevice(data: HttpActionData?, devices: List<EzloDevice>): EzloDevice? {
        return devices.firstOrNull { it._id == (data?.deviceId ?: false) }
    }

    /**
     * A device with a single item always uses that item. With several items, the "item" argument
     * must match an item _id. When it is absent or matches nothing, the fallback below is used.
     */
    private fun findItem(data: HttpActionData, device: EzloDevice): Item? {
        val items = device.items
        if (items.isNullOrEmpty()) {
            Logger.log("Device item can't be found, item list is empty")
            return null
        }
        val found = if (items.size == 1) {
            items[0]
        } else if (data.argumentsMap.containsKey("item")) {
            items.firstOrNull { it._id == data.argumentsMap["item"] }
        } else {
            null
        }
        if (found != null) {
            return found
        }
        // Fall back to the first item whose name is a known scene item name
        return items.firstOrNull {
            // Matches when any SceneDictionary entry's atomItemName equals the item name, so the
            // result depends on the order of the device's items.
            SceneDictionary.entries.any { item -> item.atomItemName == it.name }
        }
    }

    /**
     * Action names that buildThen routes to buildSetItemValue.
     */
    private fun isItemValueAction(action: String): Boolean {
        return listOf(
            "SetTarget",
            "SetLoadLevelTarget",
            "SetPointModeProgram",
            "SetCurrentSetpoint",
            "SetColorRGB",
            "ArchiveVideo"
        ).contains(action)
    }

    /**
     * Intermediate result shared by all builders: the hub method and the ordered fields it takes.
     */
    private data class MappingAction(val method: HubScenesMethod, val fields: List<SceneField>)

    /**
     * The checks run in order: SetArmed, then the item-value names, then an action equal to the
     * device type or "voi_control", which is sent as a cloud command. A null action is treated as
     * an empty name.
     */
    private fun buildThen(delay: Delay?, data: HttpActionData, device: EzloDevice): Then? {
        val action = data.action ?: ""
        val mappingAction = when {
            action == "SetArmed" -> buildArmed(data, device)
            isItemValueAction(action) -> buildSetItemValue(data, device)
            action == device.type || action == "voi_control" -> buildSendCloudCommand(data, device)
            else -> {
                // Script and HTTP request actions return their Then directly. Any other action
                // name gives null, so mapActions drops that action.
                return when (action) {
                    HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName -> {
                        buildScriptThen(delay, data)
                    }

                    HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName -> {
                        buildHttpRequestThen(delay, data)
                    }

                    else -> null
                }
            }
        }
        /**
         * The mapping is null when buildSetItemValue finds no item, and then no block is produced.
         */
        mappingAction?.let {
            return Then(
                blockOptions = BlockOptions(method = it.method),
                blockType = "then",
                delay = delay,
                fields = it.fields
            )
        }
        return null
    }

    /**
     * Unlike buildThen, this wrapper and the two other ...Then builders never return null.
     */
    private fun buildHouseModeThen(delay: Delay?, data: HttpActionData): Then {
        val mappingAction = buildHouseMode(data)
        mappingAction.let {
            return Then(
                blockOptions = BlockOptions(method = it.method),
                blockType = "then",
                delay = delay,
                fields = it.fields
            )
        }
    }

    private fun buildHttpRequestThen(delay: Delay?, data: HttpActionData): Then {
        val mappingAction = buildHttpRequest(data)
        mappingAction.let {
            return Then(
                blockOptions = BlockOptions(method = it.method),
                blockType = "then",
                delay = delay,
                fields = it.fields
            )
        }
    }

    /**
     * Sends the whole argumentsMap unchanged as the "parameters" object, addressed to the device
     * id through the "text_command" capability with command "send".
     */
    private fun buildSendCloudCommand(data: HttpActionData, device: EzloDevice): MappingAction {
        val deviceId = device._id
        val args = HubScenesArgs.SendCloudAbstractCommand()
        val method = HubScenesArgsMap.SEND_CLOUD_ABSTRACT_COMMAND.methodName
        val scenesMethod = HubScenesMethod(method, args)

        val arguments = data.argumentsMap

        val fields = listOf(
            SceneField("abstract", null, "string", deviceId),
            SceneField("capability", null, "string", "text_command"),
            SceneField("command", null, "string", "send"),
            SceneField("parameters", null, "object", arguments)
        )

        return MappingAction(scenesMethod, fields)
    }

    private fun buildHttpRequest(data: HttpActionData): MappingAction {
        // The headers argument is expected to be JSON text for an object.
        val headersJson = data.argumentsMap["headers"]
        val headersMap: Map<String, String> = try {
            GsonBuilder()
                .create()
                .fromJson(headersJson.toString(), HeadersTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
        // Fields are added in a fixed order: url, optional credential, request, optional headers,
        // skipSecurity.
        val fields = mutableListOf<SceneField>().apply {
            add(SceneField("url", null, "string", data.argumentsMap["url"]))
            // A credential field is added only when "user" is present. The password is passed as
            // found, even if it is missing.
            if (data.argumentsMap["user"] != null) {
                val credentials = CredentialsValue(
                    data.argumentsMap["user"],
                    data.argumentsMap["password"]
                )
                add(SceneField("credential", null, "credential", credentials))
            }
            add(SceneField("request", null, "string", data.argumentsMap["request"]))
            if (headersMap.isNotEmpty()) {
                add(SceneField("headers", null, "dictionary", headersMap))
            }
            add(
                SceneField(
                    "skipSecurity",
                    null,
                    "bool",
                    data.argumentsMap["skipSecurity"]?.convertToBoolean() ?: false
                )
            )
        }
        return MappingAction(
            HubScenesMethod(
                HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName,
                HubScenesArgs.SendHttpRequestCommand()
            ), fields
        )
    }

    private fun buildScriptCommand(data: HttpActionData): MappingAction {
        val method =
            HubScenesMethod(
                name = HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName,
                args = HubScenesArgs.RunCustomScriptCommand()
            )
        // The script id comes from the "Value" argument.
        val fields = listOf(
            SceneField(
                name = "script",
                type = "scriptId",
                value = data.argumentsMap["Value"]
            )
        )
        return MappingAction(method, fields)
    }

    private fun buildScriptThen(delay: Delay?, data: HttpActionData): Then {
        val mappingAction = buildScriptCommand(data)
        mappingAction.let {
            return Then(
                blockOptions = BlockOptions(
                    method = it.method
                ),
                blockType = "then",
                delay = delay,
                fields = it.fields
            )
        }
    }

    /**
     * The "Value" argument is converted to the deviceFlag boolean. When it is missing the flag is
     * false.
     */
    private fun buildArmed(data: HttpActionData, device: EzloDevice): MappingAction {
        val deviceId = device._id
        val args = HubScenesArgs.SetDeviceArmed()
        val method = HubScenesArgsMap.SET_DEVICE_ARMED.methodName
        val scenesMethod = HubScenesMethod(method, args)

        val arguments = data.argumentsMap

        val fields = listOf(
            SceneField(
                "device",
                null,
                "device",
                deviceId
            ),
            SceneField(
                "deviceFlag",
                null,
                "bool",
                arguments["Value"]?.convertToBoolean() ?: false
            )
        )

        return MappingAction(scenesMethod, fields)
    }

    private fun buildHouseMode(data: HttpActionData): MappingAction {
        val args = HubScenesArgs.SetHouseMode()
        val method = HubScenesArgsMap.SET_HOUSE_MODE.methodName
        val scenesMethod = HubScenesMethod(method, args)

        // The field name comes from SetHouseMode.houseMode. When "Value" is missing, the mode
        // falls back to the HOME mode value.
        val fields = listOf(
            SceneField(
                args.houseMode,
                null,
                "houseModeId",
                data.argumentsMap["Value"] ?: HouseMode.ModeType.HOME.value
            )
        )

        return MappingAction(scenesMethod, fields)
    }

    /**
     * Returns null when no item can be resolved, and buildThen then yields no block for the
     * action.
     */
    private fun buildSetItemValue(data: HttpActionData, device: EzloDevice): MappingAction? {
        val item = findItem(data, device)

        Logger.log("Item for SetValueItem method found: $item")

        if (item == null) return null
        val type = item.valueType
        val args = HubScenesArgs.SetItemValue()
        val method = HubScenesArgsMap.SET_ITEM_VALUE.methodName
        val scenesMethod = HubScenesMethod(method, args)

        // The value field uses the item's valueType. Door lock devices map "Value" through
        // lockStateLabels and default to "unsecured". Other devices convert "Value" to the item
        // type using the action's service, defaulting to "0".
        val fields = listOf(
            SceneField("item", null, "item", item._id),
            if (device.category == ItemsNames.DOOR_LOCK_ITEM_NAME.itemName) SceneField(
                "value",
                null,
                type,
                ControlStateCommands.factory.lockStateLabels[data.argumentsMap["Value"]] ?: "unsecured"
            ) else SceneField(
                "value",
                null,
                type,
                data.argumentsMap["Value"]?.convertTo(type, data.service) ?: "0"
            )
        )

        return MappingAction(scenesMethod, fields)
    }

    /**
     * Every Then built from a group gets that group's delay. Groups are processed in list order,
     * and a null action list counts as empty.
     */
    fun mapScenes(groups: List<HttpSceneAction>, devices: List<EzloDevice>): List<Then> {
        val thenList = mutableListOf<Then>()
        groups.forEach {
            val delay = toDelay(it.delay)
            val actions = it.actions ?: arrayListOf()

            val newThen = mapActions(delay, actions, devices)

            thenList.addAll(newThen)
        }
        return thenList
    }

    /**
     * Output is ordered by kind, not by input: device blocks first, then scripts, HTTP requests
     * and house mode.
     */
    fun mapActions(
        delay: Delay?,
        actions: List<HttpActionData>,
        devices: List<EzloDevice>
    ): List<Then> {
        var actionList = actions.toMutableList()

        // Pruning works per deviceId, with actions that have a null deviceId forming one group.
        // The groups are computed once, so removals from actionList do not change the groups.
        actionList
            .groupBy { it.deviceId }
            .values
            .forEach { dataList ->
                if (dataList.any { it.service == "urn:upnp-org:serviceId:Dimming1" }) {
                    if (dataList.any { it.service == "urn:upnp-org:serviceId:SwitchPower1" }) {
                        val switchPowerData =
                            dataList.firstOrNull { it.service == "urn:upnp-org:serviceId:SwitchPower1" }

                        actionList.remove(switchPowerData)
                    }
                }
                val hvacUserOperatingModeData =
                    dataList.firstOrNull { it.service == "urn:upnp-org:serviceId:HVAC_UserOperatingMode1" }

                // When the device's HVAC operating mode value starts with "off", its first
                // TemperatureSetpoint1 action is removed.
                if (hvacUserOperatingModeData != null && hvacUserOperatingModeData.argumentsMap["Value"]?.startsWith(
                        "off"
                    ) == true
                ) {
                    val temperatureSetpointData =
                        dataList.firstOrNull { it.service == "urn:upnp-org:serviceId:TemperatureSetpoint1" }

                    temperatureSetpointData?.let {
                        actionList.remove(it)
                    }
                }
            }

        // Actions with a null or empty deviceId skip device mapping, but can still match the
        // service filters below.
        val actionsWithDeviceId = actionList
            .filter { !it.deviceId.isNullOrEmpty() }

        // Actions whose device is not in the list are dropped, as are actions for which buildThen
        // returns null.
        val actionsToDeviceMapThen = actionsWithDeviceId
            .mapNotNull { data -> findDevice(data, devices)?.let { data to it } }
            .mapNotNull { (data, device) -> buildThen(delay, data, device) }

        // These filters match on service, while buildThen matches on action. An action can
        // therefore be caught by both paths.
        val scriptsToThen = actionList
            .filter { it.service == HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName }
            .map { buildScriptThen(delay, it) }

        val httpRequestsToThen = actionList
            .filter { it.service == HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.methodName }
            .map { buildHttpRequestThen(delay, it) }

        val houseModeToThen = actionList
            .filter { it.service == HubScenesArgsMap.SET_HOUSE_MODE.methodName }
            .map { buildHouseModeThen(delay, it) }

        return actionsToDeviceMapThen
            .plus(scriptsToThen)
            .plus(httpRequestsToThen)
            .plus(houseModeToThen)
    }
}
