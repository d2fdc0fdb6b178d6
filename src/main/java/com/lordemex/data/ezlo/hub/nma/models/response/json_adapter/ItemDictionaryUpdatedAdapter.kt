/*
 * Converts the hub's item-dictionary-updated message between JSON and ItemDictionaryUpdated using
 * Moshi's streaming reader and writer. fromJson reads the whole object as a generic map, casts the
 * flat fields, and hands the raw element to convertValue, which picks a typed element from the
 * item name. toJson writes the same keys back, and writeElement uses the same item name to choose
 * how element is cast and written, so the name and element type must agree.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemDictionaryUpdated
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode

class ItemDictionaryUpdatedAdapter : JsonAdapter<ItemDictionaryUpdated>() {

    override fun fromJson(reader: JsonReader): ItemDictionaryUpdated? {
        // A top-level value that is not a JSON object fails this cast with an exception rather
        // than returning null.
        val value = reader.readJsonValue() as Map<*, *>

        // Each of these casts throws when its key is missing or holds another JSON type, so every
        // field except notifications is required.
        val id = value[id] as String
        val deviceId = value[deviceId] as String
        val deviceName = value[deviceName] as String
        val deviceCategory = value[deviceCategory] as String
        val deviceSubcategory = value[deviceSubcategory] as String
        val serviceNotification = value[serviceNotification] as Boolean
        val roomName = value[roomName] as String
        val userNotification = value[userNotification] as Boolean
        // A missing or null notifications key yields null; the item type inside the list is not
        // checked here.
        val notifications = value[notifications] as ArrayList<String>?

        val itemName = value[name] as String
        val operation = value[operation] as String

        // The item name is read first because it selects the conversion: a PIN-code name turns a
        // map into PinCodeElement, a weekly or daily restriction name turns it into
        // RestrictionsElement, and any other name keeps the raw value.
        val elementValue = value[element].convertValue(itemName)

        return ItemDictionaryUpdated(
            _id = id,
            deviceId = deviceId,
            deviceName = deviceName,
            deviceCategory = deviceCategory,
            deviceSubcategory = deviceSubcategory,
            serviceNotification = serviceNotification,
            roomName = roomName,
            userNotification = userNotification,
            notifications = notifications,
            name = itemName,
            operation = operation,
            element = elementValue
        )
    }

    /**
     * A null value still produces an object with every key, each given a null value.
     */
    override fun toJson(writer: JsonWriter, value: ItemDictionaryUpdated?) {
        writer.beginObject()
        writer.name(id).value(value?._id)
        writer.name(deviceId).value(value?.deviceId)
        writer.name(deviceName).value(value?.deviceName)
        writer.name(deviceCategory).value(value?.deviceCategory)
        writer.name(deviceSubcategory).value(value?.deviceSubcategory)
        writer.name(serviceNotification).value(value?.serviceNotification)
        writer.name(roomName).value(value?.roomName)
        writer.name(userNotification).value(value?.userNotification)
        writeNotifications(writer, value)
        writer.name(name).value(value?.name)
        writer.name(operation).value(value?.operation)
        writeElement(writer, value)
        writer.endObject()
    }

    private fun writeElement(writer: JsonWriter, value: ItemDictionaryUpdated?) {
        writer.name(element)
        // This branch must match the one convertValue took in fromJson: the casts below throw if
        // element is not the typed object for that name, for instance when the input element was
        // not a map.
        when (value?.name) {
            ItemsNames.PIN_CODES.itemName -> writePinCodeElement(writer, value?.element as PinCodeElement)

            ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.itemName,
            ItemsNames.DAILY_RESTRICTION_PIN_CODE.itemName -> writeRestrictionPinCodeElement(writer, value?.element as RestrictionsElement)

            else -> {
                writer.beginObject()
                writer.endObject()
            }
        }
    }

    private fun writeNotifications(writer: JsonWriter, value: ItemDictionaryUpdated?) {
        writer.name(notifications)
        writer.beginArray()
        value?.notifications?.forEach {
            writer.value(it)
        }
        writer.endArray()
    }

    private fun writePinCode(writer: JsonWriter, pinCode: PinCode) {
        writer.beginObject()
        writer.name("name").value(pinCode.name)
        writer.name("code").value(pinCode.code)
        writer.endObject()
    }

    /**
     * Writes {id: {value: {name, code}}}, the same shape that getPinCode reads back.
     */
    private fun writePinCodeElement(writer: JsonWriter, pinCodeElement: PinCodeElement) {
        writer.beginObject()
        writer.name(pinCodeElement.id)

        writer.beginObject()
        writer.name("value")
        writePinCode(writer, pinCodeElement.pinCodeElementValue.pinCode)
        writer.endObject()

        writer.endObject()

    }

    private fun writeRestrictionPinCodeElement(writer: JsonWriter, restrictionsElement: RestrictionsElement) {
        writer.beginObject()
        writer.name(restrictionsElement.id)

        writer.beginObject()
        writer.name("value")
        writer.beginArray()

        // Each restriction writes itself straight into the array through writeToJson; no object
        // wrapper is added here.
        restrictionsElement.restrictionsElementValue.restrictions.forEach {
            it.writeToJson(writer)
        }

        writer.endArray()

        writer.endObject()
        writer.endObject()
    }

    /**
     * These keys are shared by fromJson and toJson, so renaming one changes both reading and
     * writing.
     */
    companion object {
        const val id = "_id"
        const val deviceId = "deviceId"
        const val deviceName = "deviceName"
        const val deviceCategory = "deviceCategory"
        const val deviceSubcategory = "deviceSubcategory"
        const val serviceNotification = "serviceNotification"
        const val roomName = "roomName"
        const val userNotification = "userNotification"
        const val notifications = "notifications"

        const val name = "name"
        const val operation = "operation"

        const val element = "element"
        const val value = "value"
    }
}
