/*
 * Converts Item objects to and from JSON for Moshi, handling the "value" field according to the
 * item's valueType and, for dictionaries, its name. fromJson reads the whole object into a generic
 * map, casts each known key and passes the raw value through convertValue, which turns it into
 * typed objects such as pin-code maps, RGB colours or button states. toJson writes every key in a
 * fixed order, and writeValue dispatches on the same valueType strings to helper writers that emit
 * the nested objects field by field. The companion constants are the JSON key names both
 * directions share.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToBoolean
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToFloat
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToInteger
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toAtomRGBColor
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toButtonState
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toCameraStreamItem
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toDailyRestrictionPinCodeMap
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toUserCodesMap
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toUserLockOperation
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toWeeklyRestrictionPinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.ButtonState
import com.lordemex.data.service.mios.ws.atom_device.CameraStreamItem
import com.lordemex.data.service.mios.ws.atom_device.Item
import com.lordemex.data.service.mios.ws.atom_device.RgbColor
import com.lordemex.data.service.mios.ws.atom_device.UserLockOperation
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionDailyPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionWeeklyPinCode
import com.lordemex.data.utils.Json
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ItemAdapter : JsonAdapter<Item>() {

    /**
     * JSON key names used by both fromJson and toJson. Some constants differ from their Kotlin
     * names, for example elementsMaxNumber maps to "elementsMaxNumberPerArray" and valueMin to
     * "minValue".
     */
    companion object {
        const val id = "_id"
        const val deviceId = "deviceId"
        const val deviceName = "deviceName"
        const val deviceArmed = "deviceArmed"
        const val enum = "enum"
        const val hasGetter = "hasGetter"
        const val hasSetter = "hasSetter"
        const val name = "name"
        const val show = "show"
        const val scale = "scale"
        const val value = "value"
        const val valueFormatted = "valueFormatted"
        const val valueType = "valueType"
        const val userCodeRestriction = "userCodeRestriction"
        const val elementsMaxNumber = "elementsMaxNumberPerArray"
        const val valueMin = "minValue"
        const val valueMax = "maxValue"
    }

    override fun fromJson(reader: JsonReader): Item {
        // readJsonValue builds plain Maps, Lists, Strings, Booleans and Doubles, so every JSON
        // number arrives as a Double. The cast is unchecked, and input that is not a JSON object
        // fails here.
        val map: Map<String, Any> = reader.readJsonValue() as Map<String, Any>
        // _id and name are cast to non-null String, so a missing or null key throws. The other
        // fields use nullable casts and become null when absent.
        val itemID = map[id] as String
        val _deviceId = map[deviceId] as String?
        val _deviceName = map[deviceName] as String?
        val _deviceArmed = map[deviceArmed] as Boolean?
        val _enum = map[enum] as List<String>?
        val _hasGetter = map[hasGetter] as Boolean?
        val _hasSetter = map[hasSetter] as Boolean?
        val itemName = map[name] as String
        val _show = map[show] as Boolean?
        val _scale = map[scale] as String?
        val _valueType = map[valueType] as String?
        val _valueFormatted = map[valueFormatted] as String?
        val _value = convertValue(map[value], _valueType, itemName)
        val _userCodeRestriction = map[userCodeRestriction] as String?
        val _elementsMaxNumber = map[elementsMaxNumber] as? Double
        // minValue and maxValue are read as Double like every number and narrowed to Float, so
        // 12.5 becomes 12.5f.
        val _valueMin = (map[valueMin] as? Double)?.toFloat()
        val _valueMax = (map[valueMax] as? Double)?.toFloat()
        // The arguments are positional, so their order must match the Item constructor's parameter
        // order.
        return Item(
            itemID,
            _deviceId,
            _deviceName,
            _deviceArmed,
            _enum,
            _hasGetter,
            _hasSetter,
            itemName,
            _show,
            _scale,
            _valueType,
            _valueFormatted,
            _value,
            _userCodeRestriction,
            _elementsMaxNumber?.toInt(),
            _valueMin,
            _valueMax
        )
    }

    /**
     * Writes the keys in the same set as fromJson reads, so output from this method can be parsed
     * back by fromJson.
     */
    override fun toJson(writer: JsonWriter, item: Item?) {
        writer.beginObject()
        writer.name(id).value(item?._id)
        writer.name(deviceId).value(item?.deviceId)
        writer.name(deviceName).value(item?.deviceName)
        writer.name(deviceArmed).value(item?.deviceArmed)
        writeEnum(writer, item)
        writer.name(hasGetter).value(item?.hasGetter)
        writer.name(hasSetter).value(item?.hasSetter)
        writer.name(name).value(item?.name)
        writer.name(show).value(item?.show)
        writer.name(scale).value(item?.scale)
        writer.name(valueType).value(item?.valueType)
        writer.name(valueFormatted).value(item?.valueFormatted)
        writeValue(writer, item)
        writer.name(userCodeRestriction).value(item?.userCodeRestriction)
        writer.name(elementsMaxNumber).value(item?.elementsMaxNumber)
        writer.name(valueMin).value(item?.valueMin)
        writer.name(valueMax).value(item?.valueMax)
        writer.endObject()
    }

    /**
     * Always emits an array. A null enum list, or a null item, is written as [] rather than null.
     */
    private fun writeEnum(writer: JsonWriter, item: Item?) {
        writer.name(enum)
        writer.beginArray()
        item?.enum?.forEach { writer.value(it) }
        writer.endArray()
    }

    /**
     * The valueType cases mirror convertValue, so each branch can cast the value to the typed
     * object that fromJson produced for it.
     */
    private fun writeValue(writer: JsonWriter, item: Item?) {
        val itemValue = item?.value
        writer.name(value)
        when (item?.valueType) {
            "bool" -> writer.value(itemValue?.convertToBoolean())
            "int" -> writer.value(itemValue?.convertToInteger())
            "int_array" -> if (itemValue is List<*>) {
                writer.beginArray()
                itemValue.forEach { writer.value(it as Number?) }
                writer.endArray()
            } else {
                writer.nullValue()
            }
            "float", "temperature" -> writer.value(itemValue?.convertToFloat())
            "dictionary" ->
                when (item.name) {
                    ItemsNames.PIN_CODES.itemName -> writeUserCodesMap(writer, itemValue)
                    ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.itemName -> writeWeeklyRestriction(
                        writer,
                        itemValue
                    )

                    ItemsNames.DAILY_RESTRICTION_PIN_CODE.itemName -> writeDailyRestriction(
                        writer,
                        itemValue
                    )

                    else -> Moshi.Builder().build().adapter(Any::class.java).toJson(writer, itemValue)
                }

            "user_lock_operation" -> writeUserLockOperation(writer, itemValue)
            "cameraStream" -> writeCameraStreamItem(writer, itemValue)
            "rgb" -> writeRgbColor(writer, itemValue)
            "button_state" -> writeButtonState(writer, itemValue)
            else -> {
                // Unknown types are written as text. List elements are written through toString,
                // so 3.0 becomes "3.0", and a null value becomes the string "null".
                if (itemValue is List<*>) {
                    writer.beginArray()
                    itemValue.forEach { writer.value(it.toString()) }
                    writer.endArray()
                } else {
                    writer.value(itemValue.toString())
                }
            }
        }
    }

    /**
     * Expects the PinCodeMap built by toUserCodesMap during reading. Each map key becomes a
     * property name whose value is a {name, code} object.
     */
    private fun writeUserCodesMap(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        (value as PinCodeMap).pinCodesMap.forEach {
            writer.name(it.key)
            writePinCode(writer, it.value)
        }
        writer.endObject()
    }

    private fun writePinCode(writer: JsonWriter, pinCode: PinCode) {
        writer.beginObject()
        writer.name("name").value(pinCode.name)
        writer.name("code").value(pinCode.code)
        writer.endObject()
    }

    /**
     * Each key holds a list of weekly restrictions. The cast of the entry value to that list type
     * is unchecked.
     */
    private fun writeWeeklyRestriction(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        (value as RestrictionPinCodeMap).mapRestriction.forEach {
            writer.name(it.key)
            writeWeeklyRestrictionItem(writer, it.value as List<RestrictionWeeklyPinCode>)
        }
        writer.endObject()
    }

    private fun writeWeeklyRestrictionItem(
        writer: JsonWriter,
        value: List<RestrictionWeeklyPinCode>
    ) {
        writer.beginArray()
        value.forEach {
            writer.beginObject()
            writer.name("startTime").value(it.startTime)
            // The model's endTime is written under the key "stopTime".
            writer.name("stopTime").value(it.endTime)
            // weekDays is serialized through Json.get() into a JSON string and written as a string
            // value, not as a nested array.
            writer.name("weekDays").value(Json.get().toJson(it.weekDays))
            writer.endObject()
        }
        writer.endArray()
    }

    /**
     * Same layout as the weekly writer, but the entries carry only start and end date-times.
     */
    private fun writeDailyRestriction(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        (value as RestrictionPinCodeMap).mapRestriction.forEach {
            writer.name(it.key)
            writeDailyRestrictionItem(writer, it.value as List<RestrictionDailyPinCode>)
        }
        writer.endObject()
    }

    private fun writeDailyRestrictionItem(
        writer: JsonWriter,
        value: List<RestrictionDailyPinCode>
    ) {
        writer.beginArray()
        value.forEach {
            writer.beginObject()
            // startTime and endTime are written under the keys startDateTime and stopDateTime.
            writer.name("startDateTime").value(it.startTime)
            writer.name("stopDateTime").value(it.endTime)
            writer.endObject()
        }
        writer.endArray()
    }

    /**
     * This writer and the rgb, cameraStream and user lock writers below cast value to one expected
     * type. A null value or a value of another type throws instead of writing.
     */
    private fun writeButtonState(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        val buttonState = value as ButtonState
        writer.name("button_number").value(buttonState.buttonNumber)
        writer.name("button_state").value(buttonState.buttonState)
        writer.endObject()
    }

    private fun writeRgbColor(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        val rgbColor = value as RgbColor
        // Writes the two white channels first, then red, green and blue, each under its own key.
        writer.name("wwhite").value(rgbColor.wwhite)
        writer.name("cwhite").value(rgbColor.cwhite)
        writer.name("red").value(rgbColor.red)
        writer.name("green").value(rgbColor.green)
        writer.name("blue").value(rgbColor.blue)
        writer.endObject()
    }

    private fun writeCameraStreamItem(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        val cameraStreamItem = value as CameraStreamItem
        writer.name("cloudLiveStreamUrl").value(cameraStreamItem.cloudLiveStreamUrl)
        writer.name("localRtspUrl").value(cameraStreamItem.localRtspUrl)
        writer.endObject()
    }

    private fun writeUserLockOperation(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        val operation = value as UserLockOperation
        writer.name("action").value(operation.action)
        writer.name("userId").value(operation.userId)
        writer.endObject()
    }

}

/**
 * Turns the raw value from readJsonValue into the typed form that Item holds, based on valueType
 * and, for dictionaries, itemName. For "int", a Double is truncated by toInt(), so 3.0 becomes 3.
 * For "bool" and "int", a null or mismatched value throws. The other branches pass null through.
 */
@SuppressLint("NewApi")
private fun convertValue(value: Any?, valueType: String?, itemName: String?) = when (valueType) {
    "int" -> (value as Double).toInt()
    "dictionary" -> when (itemName) {
        // Only these three dictionary names are turned into typed pin-code maps. Any other
        // dictionary keeps its generic map form.
        ItemsNames.PIN_CODES.itemName -> value?.toUserCodesMap()
        ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.itemName -> value?.toWeeklyRestrictionPinCodeMap()
        ItemsNames.DAILY_RESTRICTION_PIN_CODE.itemName -> value?.toDailyRestrictionPinCodeMap()
        else -> value
    }

    "bool" -> value as Boolean
    "user_lock_operation" -> value?.toUserLockOperation()
    "float", "temperature" -> DecimalFormat(
        "#.#",
        DecimalFormatSymbols(Locale.US)
    ).apply {
        // DOWN truncates toward zero, so 21.87 is formatted as "21.8" and -3.46 as "-3.4", where
        // the default rounding would give 21.9 and -3.5. The US symbols keep '.' as the decimal
        // separator, which lets toFloat() parse the formatted text.
        roundingMode = RoundingMode.DOWN
    }.format(value as Double).toFloat()

    "rgb" -> value?.toAtomRGBColor() ?: value
    "button_state" -> value?.toButtonState() ?: value
    "cameraStream" -> value?.toCameraStreamItem()
    else -> value
}
