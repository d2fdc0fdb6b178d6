/*
 * Converts hub scene method objects between JSON and HubScenesMethod values, where each object
 * carries a "name" and an "args" object whose shape depends on that name. Reading takes the whole
 * object as a map, and readHubScenesArgs then picks a parser by name. Three argument types are
 * built by hand from the map, and the rest are turned back into JSON text and bound by Moshi
 * adapters for the class of the matching entry. Writing emits the name, then writeHubScenesArgs
 * chooses an adapter or a hand-written writer by the same name. The companion constants supply the
 * JSON keys the hand-written paths use.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs.*
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap.*
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import app.logging.Logger

/**
 * Custom HubScenesMethod adapter
 */
class HubScenesMethodAdapter : JsonAdapter<HubScenesMethod>() {


    @FromJson
    override fun fromJson(reader: JsonReader): HubScenesMethod? {
        // readJsonValue consumes the entire object, so the reader ends up past it and nested
        // values arrive as maps, lists, strings, Doubles, booleans or null.
        val jsonValue = reader.readJsonValue()
        val hubMethod = jsonValue as Map<*, *>
        // Both "name" and "args" are required: a missing key or a value of another JSON type makes
        // the cast throw instead of returning null.
        val name = hubMethod[NAME] as String
        val argsRaw = hubMethod[ARGS] as Map<*, *>
        // For a name that matches no known method, the args come back null, and the method is
        // still returned with null args.
        val argsMap = readHubScenesArgs(name, argsRaw)
        return HubScenesMethod(
            name = name,
            args = argsMap
        )
    }

    /**
     * Only "type" is required, and the other three keys may be absent, which gives null. For args
     * {"type": "t", "time": "10:00"} the result is IsDate(type = "t", time = "10:00", weekdays =
     * null, days = null). A present key that holds a non-string, such as a list, fails its cast.
     */
    private fun parseDate(args: Map<*, *>): IsDate {
        val type = args[TYPE] as String
        val time = args[TIME] as String?
        val weekdays = args[WEEKDAYS] as String?
        val days = args[DAYS] as String?
        return IsDate(
            type = type,
            time = time,
            weekdays = weekdays,
            days = days
        )
    }

    /**
     * All four keys must be present and hold strings. "parameters" is read as text, so an object
     * value there throws.
     */
    private fun parseSendCloudAbstractCommand(args: Map<*, *>): SendCloudAbstractCommand {
        val abstractId = args["abstractId"] as String
        val capability = args["capability"] as String
        val command = args["command"] as String
        val parameters = args["parameters"] as String
        return SendCloudAbstractCommand(
            abstractId = abstractId,
            capability = capability,
            command = command,
            parameters = parameters

        )
    }

    /**
     * Uses the same optional keys as parseDate, but the required key is "sunstate" and the result
     * is IsSunState.
     */
    private fun parseSunDate(args: Map<*, *>): HubScenesArgs {
        val sunState = args[SUNSTATE] as String
        val time = args[TIME] as String?
        val weekdays = args[WEEKDAYS] as String?
        val days = args[DAYS] as String?
        return IsSunState(
            sunstate = sunState,
            time = time,
            weekdays = weekdays,
            days = days
        )
    }

    /**
     * Returns null only when the name matches none of the listed methods. That case is logged
     * rather than thrown, so parsing of the surrounding JSON goes on.
     */
    private fun readHubScenesArgs(name: String, args: Map<*, *>): HubScenesArgs? {
        var argument: HubScenesArgs? = null
        when (name) {
            IS_DATE.methodName -> {
                argument = parseDate(args)
            }
            IS_SUN_STATE.methodName -> {
                argument = parseSunDate(args)
            }
            SEND_CLOUD_ABSTRACT_COMMAND.methodName -> {
                argument = parseSendCloudAbstractCommand(args)
            }
            else -> {
                // Other names go through a JSON round trip: the map is written back to a string so
                // that a typed Moshi adapter can bind it. A new Moshi with no added adapters is
                // built on each call, and numbers pass through as the Doubles that readJsonValue
                // produced.
                val moshi = Moshi.Builder().build()
                val jsonMapRaw = moshi.adapter(Map::class.java).toJson(args)
                when (name) {
                    IS_ITEM_STATE.methodName -> {
                        // The !! turns a JSON null result into an exception. The same holds for
                        // every branch below.
                        argument = moshi.adapter(IS_ITEM_STATE.java).fromJson(jsonMapRaw)!!
                    }
                    IS_BUTTON_STATE.methodName -> {
                        argument = moshi.adapter(IS_BUTTON_STATE.java).fromJson(jsonMapRaw)!!
                    }
                    COMPARE_NUMBERS.methodName -> {
                        argument = moshi.adapter(COMPARE_NUMBERS.java).fromJson(jsonMapRaw)!!
                    }
                    OR.methodName -> {
                        argument = moshi.adapter(OR.java).fromJson(jsonMapRaw)!!
                    }
                    AND.methodName -> {
                        argument = moshi.adapter(AND.java).fromJson(jsonMapRaw)!!
                    }
                    NOT.methodName -> {
                        argument = moshi.adapter(NOT.java).fromJson(jsonMapRaw)!!
                    }
                    HAS_AT_LEAST_ONE_DICTIONARY_VALUE.methodName -> {
                        argument = moshi.adapter(HAS_AT_LEAST_ONE_DICTIONARY_VALUE.java).fromJson(jsonMapRaw)!!
                    }
                    IS_USER_LOCK_OPERATION.methodName -> {
                        argument = moshi.adapter(IS_USER_LOCK_OPERATION.java).fromJson(jsonMapRaw)!!
                    }
                    IS_INTERVAL.methodName -> {
                        argument = moshi.adapter(IS_INTERVAL.java).fromJson(jsonMapRaw)!!
                    }
                    IS_HOUSE_MODE_CHANGED_FROM.methodName -> {
                        argument = moshi.adapter(IS_HOUSE_MODE_CHANGED_FROM.java).fromJson(jsonMapRaw)!!
                    }
                    IS_HOUSE_MODE_CHANGED_TO.methodName -> {
                        argument = moshi.adapter(IS_HOUSE_MODE_CHANGED_TO.java).fromJson(jsonMapRaw)!!
                    }
                    IS_HOUSE_MODES.methodName -> {
                        argument = moshi.adapter(IS_HOUSE_MODES.java).fromJson(jsonMapRaw)!!
                    }
                    IS_ONCE.methodName -> {
                        argument = moshi.adapter(IS_ONCE.java).fromJson(jsonMapRaw)!!
                    }
                    SET_ITEM_VALUE.methodName -> {
                        argument = moshi.adapter(SET_ITEM_VALUE.java).fromJson(jsonMapRaw)!!
                    }
                    INCREASE_DIMMER.methodName -> {
                        argument = moshi.adapter(INCREASE_DIMMER.java).fromJson(jsonMapRaw)!!
                    }
                    DECREASE_DIMMER.methodName -> {
                        argument = moshi.adapter(DECREASE_DIMMER.java).fromJson(jsonMapRaw)!!
                    }
                    SET_DEVICE_ARMED.methodName -> {
                        argument = moshi.adapter(SET_DEVICE_ARMED.java).fromJson(jsonMapRaw)!!
                    }
                    SET_HOUSE_MODE.methodName -> {
                        argument = moshi.adapter(SET_HOUSE_MODE.java).fromJson(jsonMapRaw)!!
                    }
                    RUN_CUSTOM_SCRIPT_COMMAND.methodName -> {
                        argument = moshi.adapter(RUN_CUSTOM_SCRIPT_COMMAND.java).fromJson(jsonMapRaw)!!
                    }
                    SEND_HTTP_REQUEST_COMMAND.methodName -> {
                        argument = moshi.adapter(SEND_HTTP_REQUEST_COMMAND.java).fromJson(jsonMapRaw)!!
                    }
                    else -> {
                        // argument stays null here, and that null becomes the args of the returned
                        // HubScenesMethod.
                        Logger.error("readHubScenesArgs Unknown args method")
                    }
                }
            }
        }
        return argument
    }

    /**
     * A null value still writes an object with a null name and the "args" key; writeHubScenesArgs
     * then writes a null value for it.
     */
    override fun toJson(writer: JsonWriter, value: HubScenesMethod?) {
        writer.beginObject()
        writer.name(NAME).value(value?.name)
        writer.name(ARGS)
        // writeHubScenesArgs writes exactly one value after the "args" name, which keeps the
        // object well formed before endObject.
        writeHubScenesArgs(writer = writer, value = value)
        writer.endObject()
    }

    private fun writeHubScenesArgs(writer: JsonWriter, value: HubScenesMethod?) {
        // A new Moshi instance is built on each write. Each branch casts args to the class for its
        // name, so args of another class make the cast throw ClassCastException.
        val moshi = Moshi.Builder().build()
        // A name not listed here writes a null args value after the "args" key.
        when (value?.name) {
            SET_ITEM_VALUE.methodName -> {
                moshi.adapter(SetItemValue::class.java).toJson(writer, value.args as SetItemValue)
            }
            INCREASE_DIMMER.methodName -> {
                moshi.adapter(IncreaseDimmer::class.java).toJson(writer, value.args as IncreaseDimmer)
            }
            DECREASE_DIMMER.methodName -> {
                moshi.adapter(DecreaseDimmer::class.java).toJson(writer, value.args as DecreaseDimmer)
            }
            SET_DEVICE_ARMED.methodName -> {
                moshi.adapter(SetDeviceArmed::class.java).toJson(writer, value.args as SetDeviceArmed)
            }
            IS_INTERVAL.methodName -> {
                moshi.adapter(IsInterval::class.java).toJson(writer, value.args as IsInterval)
            }
            IS_SUN_STATE.methodName -> {
                // Sun state and date use hand-written writers that produce the key layout
                // parseSunDate and parseDate read.
                transformSunStateToJson(writer, value.args as IsSunState)
            }
            IS_DATE.methodName -> {
                transformDateToJson(writer, value.args as IsDate)
            }
            IS_ONCE.methodName -> {
                moshi.adapter(isOnce::class.java).toJson(writer, value.args as isOnce)
            }
            IS_HOUSE_MODE_CHANGED_FROM.methodName -> {
                moshi.adapter(IsHouseModeChangedFrom::class.java).toJson(writer, value.args as IsHouseModeChangedFrom)
            }
            IS_HOUSE_MODE_CHANGED_TO.methodName -> {
                moshi.adapter(IsHouseModeChangedTo::class.java).toJson(writer, value.args as IsHouseModeChangedTo)
            }
            IS_HOUSE_MODES.methodName -> {
                moshi.adapter(IsHouseModes::class.java).toJson(writer, value.args as IsHouseModes)
            }
            IS_ITEM_STATE.methodName -> {

                moshi.adapter(IsItemState::class.java).toJson(writer, value.args as IsItemState)
            }
            IS_BUTTON_STATE.methodName -> {
                // Button state is cast to IsItemState and written through the IsItemState adapter.
                moshi.adapter(IsItemState::class.java).toJson(writer, value.args as IsItemState)
            }
            COMPARE_NUMBERS.methodName -> {
                moshi.adapter(CompareNumbers::class.java).toJson(writer, value.args as CompareNumbers)
            }
            OR.methodName -> {
                // OR and AND both write a Blocks value, while NOT below writes a single Block.
                moshi.adapter(Blocks::class.java).toJson(writer, value.args as Blocks)
            }
            AND.methodName -> {
                moshi.adapter(Blocks::class.java).toJson(writer, value.args as Blocks)
            }
            NOT.methodName -> {
                moshi.adapter(Block::class.java).toJson(writer, value.args as Block)
            }
            HAS_AT_LEAST_ONE_DICTIONARY_VALUE.methodName -> {
                moshi.adapter(HasAtLeastOneDictionaryValue::class.java).toJson(
                    writer,
                    value.args as HasAtLeastOneDictionaryValue
                )
            }
            IS_USER_LOCK_OPERATION.methodName -> {
                moshi.adapter(IsUserLockOperation::class.java).toJson(writer, value.args as IsUserLockOperation)
            }
            SEND_CLOUD_ABSTRACT_COMMAND.methodName -> {
                moshi.adapter(SendCloudAbstractCommand::class.java).toJson(
                    writer,
                    value.args as SendCloudAbstractCommand
                )
            }
            SET_HOUSE_MODE.methodName -> {
                moshi.adapter(SetHouseMode::class.java).toJson(writer, value.args as SetHouseMode)
            }
            RUN_CUSTOM_SCRIPT_COMMAND.methodName -> {
                moshi.adapter(RunCustomScriptCommand::class.java).toJson(writer, value.args as RunCustomScriptCommand)
            }
            SEND_HTTP_REQUEST_COMMAND.methodName -> {
                moshi.adapter(SendHttpRequestCommand::class.java).toJson(writer, value.args as SendHttpRequestCommand)
            }
            else -> {
                // A null value also lands here, because value?.name is then null.
                writer.nullValue()
            }
        }
    }

    /**
     * Writes "type" always and adds time, days and weekdays only when they are non-null, so absent
     * fields are left out instead of being written as null. For IsDate(type = "t", time = "10:00",
     * weekdays = null, days = null) the output is {"type":"t","time":"10:00"}, which parseDate
     * reads back to the same value.
     */
    private fun transformDateToJson(writer: JsonWriter, isDate: IsDate) {
        writer.beginObject()
        writer.name(TYPE).value(isDate.type)
        isDate.time?.let { time -> writer.name(TIME).value(time) }
        isDate.days?.let { days -> writer.name(DAYS).value(days) }
        isDate.weekdays?.let { weekdays -> writer.name(WEEKDAYS).value(weekdays) }
        writer.endObject()
    }

    /**
     * Uses the same layout as transformDateToJson, with "sunstate" as the required key in place of
     * "type".
     */
    private fun transformSunStateToJson(writer: JsonWriter, isDate: IsSunState) {
        writer.beginObject()
        writer.name(SUNSTATE).value(isDate.sunstate)
        isDate.time?.let { time -> writer.name(TIME).value(time) }
        isDate.days?.let { days -> writer.name(DAYS).value(days) }
        isDate.weekdays?.let { weekdays -> writer.name(WEEKDAYS).value(weekdays) }
        writer.endObject()
    }

    /**
     * These JSON keys are shared by the reader and the hand-written writers, so changing one
     * changes both directions. The three hand-parsed types and their writers must agree on them
     * for a round trip to work.
     */
    companion object {
        const val ARGS = "args"
        const val NAME = "name"
        const val TYPE = "type"
        const val TIME = "time"
        const val DAYS = "days"
        const val WEEKDAYS = "weekdays"
        const val SUNSTATE = "sunstate"
    }
}
