/*
 * Holds one device item as mutable fields, merges partial updates into it, applies single pin code
 * and restriction entries to its map-shaped value, and carries it across Android parcels.
 * writeToParcel and the parcel constructor must keep the same field order. Each nullable number
 * and scale is preceded by a flag byte, and the item name is written a second time just before the
 * value so readValue can choose a class loader from it. Equality and hashing rest on _id alone.
 */
package com.lordemex.data.service.mios.ws.atom_device

import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNull
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemDictionaryUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.PinCodeElement
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.RestrictionsElement
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap

/**
 * Item contents data information
 */
data class Item(
    var _id: String = "",
    var deviceId: String? = null,
    var deviceName: String? = null,
    var deviceArmed: Boolean? = null,
    var enum: List<String>? = null,
    var hasGetter: Boolean? = null,
    var hasSetter: Boolean? = null,
    var name: String = "",
    var show: Boolean? = null,
    var scale: String? = null,
    var valueType: String? = null,
    var valueFormatted: String? = null,
    var value: Any? = null,
    var userCodeRestriction: String? = null,
    var elementsMaxNumber: Int? = null,
    var valueMin: Float? = null,
    var valueMax: Float? = null,
) : Parcelable, IResult {
    /**
     * Reads fields in the order writeToParcel writes them. For scale, valueMin, valueMax and
     * elementsMaxNumber, a flag byte of 1 means null with no payload after it, and 0 means the
     * payload follows. enum, hasGetter, hasSetter and valueFormatted are not parceled, so they
     * come back as their defaults.
     */
    constructor(parcel: Parcel) : this(
        _id = parcel.readString()!!,
        deviceId = parcel.readString(),
        deviceName = parcel.readString(),
        deviceArmed = parcel.readByte() == 1.toByte(),
        name = parcel.readString()!!,
        show = parcel.readByte() == 1.toByte(),
        scale = if (parcel.readByte() == 1.toByte()) null else parcel.readString(),
        valueType = parcel.readString(),
        // the item name written before the value selects the class loader
        value = readValue(parcel),
        valueMin = if (parcel.readByte() == 1.toByte()) null else parcel.readFloat(),
        valueMax = if (parcel.readByte() == 1.toByte()) null else parcel.readFloat(),
        userCodeRestriction = parcel.readString(),
        elementsMaxNumber = if (parcel.readByte() == 1.toByte()) null else parcel.readInt()
    )

    /**
     * A nullable Boolean is written as 0 when it is null or false, so a null deviceArmed or show
     * reads back as false. For example, scale = null writes only the byte 1, while scale =
     * "celsius" writes byte 0 and then the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(_id)
        parcel?.writeString(deviceId)
        parcel?.writeString(deviceName)
        parcel?.writeByte(if (deviceArmed == true) 1 else 0)
        parcel?.writeString(name)
        parcel?.writeByte(if (show == true) 1 else 0)
        parcel?.writeByte((if (scale == null) 1 else 0).toByte())
        scale?.let { parcel?.writeString(it) }
        parcel?.writeString(valueType)
        // name is written again because the reader consumes this copy inside readValue to pick the
        // class loader for the value that follows.
        parcel?.writeString(name)
        parcel?.writeValue(value)
        parcel?.writeByte((if (valueMin == null) 1 else 0).toByte())
        valueMin?.let { parcel?.writeFloat(it) }
        parcel?.writeByte((if (valueMax == null) 1 else 0).toByte())
        valueMax?.let { parcel?.writeFloat(it) }
        parcel?.writeString(userCodeRestriction)
        parcel?.writeByte((if (elementsMaxNumber == null) 1 else 0).toByte())
        elementsMaxNumber?.let { parcel?.writeInt(it) }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compare items with other ones based on the unique [_id]
     */
    override fun equals(other: Any?): Boolean {
        // Equality looks only at _id, and the value hashCode below returns depends only on _id.
        return _id == (other as Item)._id
    }


    /**
     * Only non-null fields of newItem overwrite this item, so a null in the update never clears a
     * value. _id, deviceId, name, enum, the getter and setter flags, valueFormatted,
     * userCodeRestriction and elementsMaxNumber are left untouched. For example, an update with
     * value = 5 and show = null sets value to 5 and keeps the current show.
     */
    fun update(newItem: Item) {
        newItem.deviceName?.let { deviceName = it }
        newItem.deviceArmed?.let { deviceArmed = it }
        newItem.show?.let { show = it }
        newItem.scale?.let { scale = it }
        newItem.valueType?.let { valueType = it }
        newItem.value?.let { value = it }
        newItem.valueMin?.let { valueMin = it }
        newItem.valueMax?.let { valueMax = it }
    }


    /**
     * A pin code is stored under its id only when value is already a PinCodeMap with a non-null
     * map, and is dropped otherwise. A restriction entry is stored under its id. If value is null
     * or of another type, it is first replaced by an empty RestrictionPinCodeMap, but only for the
     * weekly or daily restriction item names.
     */
    fun addDictionaryValue(newItem: ItemDictionaryUpdated) {
        val itemObject = newItem.element
        if (itemObject is PinCodeElement) {// Single pin code updated
            val pinCodeNumber = itemObject.id
            val pinCode = itemObject.pinCodeElementValue.pinCode
            val currentValue = value
            if (currentValue is PinCodeMap) {
                currentValue.pinCodesMap?.put(pinCodeNumber, pinCode)
            }
        }

        if (itemObject is RestrictionsElement) {// Single user restriction updated
            val date = itemObject.id
            var restrictionValue = value
            if ((restrictionValue.isNull() || restrictionValue !is RestrictionPinCodeMap)
                && (newItem.name == ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.itemName || newItem.name == ItemsNames.DAILY_RESTRICTION_PIN_CODE.itemName)
            ) {
                // initiate a new record with data restriction
                value = RestrictionPinCodeMap()
                // restrictionValue is reassigned so the type check below sees the new map instead
                // of the old value.
                restrictionValue = value
            }
            if (restrictionValue is RestrictionPinCodeMap) {
                // The restrictions are copied with toMutableList before being stored, keyed by the
                // element id.
                restrictionValue.mapRestriction?.put(
                    date,
                    itemObject.restrictionsElementValue.restrictions.toMutableList()
                )
            }
        }
    }

    /**
     * Nothing happens when the id is null, the element is not a pin code, or value is not a
     * PinCodeMap.
     */
    fun removePinCode(newItem: ItemDictionaryUpdated) {
        val itemObject = newItem.element
        if (itemObject is PinCodeElement) {// Single pin code removed
            itemObject.id?.let { pinCodeNumber ->
                (value as? PinCodeMap)?.let {
                    it.pinCodesMap?.remove(pinCodeNumber)
                }
            }
        }
    }

    /**
     * Mirrors the restriction branch of addDictionaryValue: the entry under the element id is
     * inserted or replaced with a copy of its restrictions list. Pin code elements are ignored
     * here.
     */
    fun updateRestriction(newItem: ItemDictionaryUpdated) {
        val itemObject = newItem.element
        if (itemObject is RestrictionsElement) {// Single user restriction updated
            val date = itemObject.id
            var restrictionValue = value
            if ((restrictionValue.isNull() || restrictionValue !is RestrictionPinCodeMap)
                && (newItem.name == ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.itemName || newItem.name == ItemsNames.DAILY_RESTRICTION_PIN_CODE.itemName)
            ) {
                // initiate a new record with data restriction
                value = RestrictionPinCodeMap()
                restrictionValue = value
            }
            if (restrictionValue is RestrictionPinCodeMap) {
                restrictionValue.mapRestriction?.set(
                    date,
                    itemObject.restrictionsElementValue.restrictions.toMutableList()
                )
            }
        }
    }

    override fun toString(): String {
        return "Item(_id=$_id, deviceId=$deviceId, deviceName=$deviceName, deviceArmed=$deviceArmed, enum=$enum, hasGetter=$hasGetter, hasSetter=$hasSetter, name=$name, show=$show, scale=$scale, valueType=$valueType, valueFormatted=$valueFormatted, value=$value, userCodeRestriction=$userCodeRestriction, elementsMaxNumber=$elementsMaxNumber, valueMin=$valueMin, valueMax=$valueMax)"
    }

    override fun hashCode(): Int {
        return _id.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Consumes the name string written before the value and picks the class loader of the type
         * that item name carries, so custom values can be rebuilt. Both camera stream names map to
         * CameraStreamItem, and both interval names map to RestrictionPinCodeMap. Any other name,
         * or a null string, falls back to Any's class loader.
         */
        private fun readValue(parcel: Parcel): Any? {
            return when (parcel.readString()) {
                "button_state" -> parcel.readValue(ButtonState::class.java.classLoader)
                "rgbcolor" -> parcel.readValue(RgbColor::class.java.classLoader)
                "camera_stream" -> parcel.readValue(CameraStreamItem::class.java.classLoader)
                "camera_stream_low" -> parcel.readValue(CameraStreamItem::class.java.classLoader)
                "user_lock_operation" -> parcel.readValue(UserLockOperation::class.java.classLoader)
                "user_codes" -> parcel.readValue(PinCodeMap::class.java.classLoader)
                "weekly_user_code_intervals" -> parcel.readValue(RestrictionPinCodeMap::class.java.classLoader)
                "daily_user_code_intervals" -> parcel.readValue(RestrictionPinCodeMap::class.java.classLoader)
                else -> parcel.readValue(Any::class.java.classLoader)
            }
        }
    }
}
