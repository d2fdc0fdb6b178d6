/*
 * Converts one device setting between JSON and the DeviceSetting model for Moshi. fromJson reads
 * the whole object into plain maps, lists, strings, Doubles and Booleans, then builds the model
 * field by field. It passes value and valueDefault through convertValue, so their Kotlin type
 * follows valueType and, for dictionaries, elementType. Any cast failure on that path is caught
 * and yields a null setting instead of an exception. toJson writes the fields back in a fixed
 * order, with helpers emitting the info, label and enum objects.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.lordemex.data.ezlo.hub.nma.models.pojo.CustomDeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toAtomRGBColor
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toButtonState
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toUserLockOperation
import com.lordemex.data.service.mios.models.Text

/**
 * Typed on nullable DeviceSetting, so a malformed item decodes to null.
 */
class DeviceSettingAdapter: JsonAdapter<DeviceSetting?>() {

    /**
     * These key names are shared by reading and writing. NUMBER, SIZE, FORMAT, NAME, DESCRIPTION,
     * STATUS and VALUE are also looked up inside each zwave_configuration dictionary entry.
     */
    private companion object {
        const val ID = "_id"
        const val DEVICE_ID = "deviceId"
        const val STATUS = "status"
        const val INFO = "info"
        const val LABEL = "label"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val VALUE_TYPE = "valueType"
        const val VALUE_MIN = "valueMin"
        const val VALUE_MAX = "valueMax"
        const val SCALE = "scale"
        const val VALUE_DEFAULT = "valueDefault"
        const val VALUE = "value"
        const val ELEMENT_TYPE = "elementType"
        const val ELEMENTS_MAX_NUMBER = "elementsMaxNumber"
        const val ENUM = "enum"
        const val TEXT = "text"
        const val LANG_TAG = "lang_tag"

            /* *
             * for ZWAVE_CONFIGURATION
             * */
        const val SIZE = "size"
        const val FORMAT = "format"
        const val NUMBER = "number"
    }

    /**
     * readJsonValue gives every number as a Double, so "int" truncates (5.0 gives 5, 2.9 gives 2),
     * while "float" and "temperature" narrow to Float. A null or mistyped value for int, float or
     * bool throws here, and fromJson catches it. An unknown valueType returns the value unchanged.
     */
    private fun convertValue(value: Any?, valueType: String?, elementType: String?): Any? {
        return when(valueType) {
            "int" -> (value as Double).toInt()
            "float" -> (value as Double).toFloat()
            "temperature" -> (value as Double).toFloat()
            "array" -> {
                val list: MutableList<String> = ArrayList()
                // A value that is not a list yields an empty list. Elements are added without
                // checking that they are strings.
                if (value is List<*>){
                    for (o in value as List<String>) {
                        list.add(o)
                    }
                }
                list
            }
            "bool" -> value as Boolean
            "rgb" -> value?.let { it.toAtomRGBColor() ?: it  }
            "button_state" -> value?.let { it.toButtonState() ?: it }
            "user_lock_operation" -> value?.let { value.toUserLockOperation() }
            "dictionary" -> {
                when(elementType){
                    "zwave_configuration" ->{
                        // A value that is not a map makes the converted result null. Each entry
                        // becomes one CustomDeviceSetting under its map key: {"p3": {"number":
                        // 3.0, "size": 1.0, ...}} gives key "p3", parameterId 3 and size 1. A
                        // missing or mistyped field in any entry throws.
                        val map = value as? Map<String, Map<*, *>> ?: return null
                        map.map {
                            val item = it.value
                            CustomDeviceSetting(
                                key = it.key,
                                parameterId = (item[NUMBER] as Double).toInt(),
                                name = item[NAME] as String,
                                description = item[DESCRIPTION] as String,
                                size = (item[SIZE] as Double).toInt(),
                                value = (item[VALUE] as Double).toInt(),
                                status = item[STATUS] as String,
                                format = item[FORMAT] as String
                            )
                        }
                    }
                    else -> value
                }
            }
            else -> value
        }
    }

    /**
     * Turns {"key": {"lang_tag": ..., "text": ...}} into a map of Text. Input that is not a map
     * gives an empty map, never null. A non-string lang_tag or text throws.
     */
    private fun readEnum(map: Any?): Map<String, Text> {
        val data = map as? Map<String, Map<*, *>>
        val result = hashMapOf<String, Text>()
        data?.mapValues {
            val item = it.value
            Text(
                item[LANG_TAG] as String?,
                item[TEXT] as String?
            )
        }?.let { result.putAll(it) }
        return result
    }

    /**
     * A null map still writes an empty enum object. Each value is written as its toString()
     * string.
     */
    private fun writeEnum(writer: JsonWriter, map: Map<String, Any>?){
        writer.name(ENUM)      // ENUM
        writer.beginObject()
        map?.entries?.forEach {
            writer.name(it.key).value(it.value.toString())
        }
        writer.endObject()
    }

    /**
     * A null label still writes an object, with lang_tag and text passed as null.
     */
    private fun writeLabel(labelName: String, writer: JsonWriter, label: Text?){
        writer.name(labelName)
        writer.beginObject()
        writer.name(LANG_TAG).value(label?.langTag)
        writer.name(TEXT).value(label?.text)
        writer.endObject()
    }

    private fun writeInfo(writer: JsonWriter, info: Map<String, String>?){
        writer.name(INFO)      // INFO
        writer.beginObject()
        info?.entries?.forEach {
            writer.name(it.key).value(it.value)
        }
        writer.endObject()
    }

    /**
     * _id, deviceId, label and valueType are cast without '?', so if any of them is missing or
     * mistyped the whole setting becomes null. The other fields are optional.
     */
    override fun fromJson(reader: JsonReader): DeviceSetting? {
        try {
            // readJsonValue consumes the whole object. A token that is not an object fails this
            // cast and ends in null.
            val item = reader.readJsonValue() as Map<*, *>
            return DeviceSetting(
                _id = item[ID] as String,
                deviceId = item[DEVICE_ID] as String,
                status = item[STATUS] as? String,
                label = Text.fromJsonMap(item[LABEL] as MutableMap<String, String>),
                description = (item[DESCRIPTION] as? MutableMap<String, String>)?.let { Text.fromJsonMap(it) },
                valueType = item[VALUE_TYPE] as String,
                info = (item[INFO] as? Map<String, String>)?.mapValues { it.value },
                valueMin = (item[VALUE_MIN] as? Double)?.toInt(),
                valueMax = (item[VALUE_MAX] as? Double)?.toInt(),
                scale = item[SCALE] as? String,
                elementType = item[ELEMENT_TYPE] as? String,
                elementsMaxNumber = (item[ELEMENTS_MAX_NUMBER] as? Double)?.toInt(),
                enum = readEnum(item[ENUM]),
                value = convertValue(item[VALUE], valueType = item[VALUE_TYPE] as String, elementType = item[ELEMENT_TYPE] as? String),
                valueDefault = if (item.containsKey(VALUE_DEFAULT)) convertValue(item[VALUE_DEFAULT], valueType = item[VALUE_TYPE] as String, elementType = item[ELEMENT_TYPE] as? String) else null
            )
        } catch (e: Exception){
            // The failure is printed and swallowed, so callers see only null.
            e.printStackTrace()
            return null
        }
    }

    /**
     * A null value still produces an object, with every field written as null.
     */
    override fun toJson(writer: JsonWriter, value: DeviceSetting?) {
        writer.beginObject()

        writer.name(ID).value(value?._id)
        writer.name(DEVICE_ID).value(value?.deviceId)
        writer.name(STATUS).value(value?.status)
        writeInfo(writer, value?.info)
        writeLabel(LABEL, writer, value?.label)
        writeLabel(DESCRIPTION, writer, value?.description)

        writer.name(VALUE_TYPE).value(value?.valueType)
        writer.name(VALUE_MIN).value(value?.valueMin)
        writer.name(VALUE_MAX).value(value?.valueMax)

        writer.name(VALUE)
        writeByType(valueType = value?.valueType, valueDefault = value?.value, writer = writer)
        writer.name(VALUE_DEFAULT)
        writeByType(valueType = value?.valueType, valueDefault = value?.valueDefault, writer = writer)

        writer.name(ELEMENT_TYPE).value(value?.elementType)
        writer.name(ELEMENTS_MAX_NUMBER).value(value?.elementsMaxNumber)
        writeEnum(writer, value?.enum)

        writer.endObject()
    }

    private fun writeByType(valueType: String?, valueDefault: Any?, writer: JsonWriter) {
        // Writes nothing.
    }
}
