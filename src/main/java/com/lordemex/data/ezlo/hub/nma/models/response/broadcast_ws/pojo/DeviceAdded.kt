/*
 * Carries a broadcast device record and moves it across Android Parcels. writeToParcel writes each
 * field in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two must change together. Booleans travel as ints, and the nullable info map is preceded by a
 * presence flag. categoryId and subCategoryId turn the category strings into numbers through
 * lookup maps.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.DeviceStatus
import com.lordemex.data.ezlo.hub.nma.models.response.utils.NmaDeviceConstants

data class DeviceAdded(
        var _id: String = "",
        var parentDeviceId: String? = null,
        var category: String? = null,
        var subcategory: String? = null,
        var deviceTypeId: String? = null,
        var gatewayId: String? = null,
        var name: String = "",
        var type: String? = null,
        var batteryPowered: Boolean = false,
        var reachable: Boolean = false,
        var armed: Boolean = false,
        var roomId: String = "",
        var info: Map<String, String>? = null,
        var security: String? = null,
        var status: String = DeviceStatus.OK.value,
        var persistent: Boolean = false
) : Parcelable {

    /**
     * Falls back to 0 when the lookup yields null, as for a null or unmapped category;
     * subCategoryId does the same.
     */
    fun categoryId() = NmaDeviceConstants.CATEGORY_MAP[category] ?: 0

    fun subCategoryId() = NmaDeviceConstants.SUBCATEGORY_MAP[subcategory] ?: 0

    override fun describeContents() = 0

    /**
     * The field order here is the wire format, so any reordering or new field must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_id)
        writeString(parentDeviceId)
        writeString(category)
        writeString(subcategory)
        writeString(deviceTypeId)
        writeString(gatewayId)
        writeString(name)
        writeString(type)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        writeInt((if (batteryPowered) 1 else 0))
        writeInt((if (reachable) 1 else 0))
        writeInt((if (armed) 1 else 0))
        writeString(roomId)
        // A leading flag tells a null map (0) from a present one (1); an empty map writes 1, then
        // size 0, and reads back as an empty map, not null.
        if (info == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(info!!.size)
            info!!.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
        writeString(security)
        writeString(status)
        writeInt((if (persistent) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceAdded> = object : Parcelable.Creator<DeviceAdded> {
            override fun createFromParcel(source: Parcel): DeviceAdded = with(source) {
                // The non-null-asserted reads throw if the parcel holds null at that position,
                // which writeToParcel never writes for these non-null fields.
                DeviceAdded(
                        readString()!!,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString()!!,
                        readString(),
                        (readInt() != 0),
                        (readInt() != 0),
                        (readInt() != 0),
                        readString()!!,
                        if (readInt() == 0) null else {
                            mutableMapOf<String, String>().apply {
                                val size = readInt()
                                repeat(size) {
                                    // The key is read before the value, matching the write order.
                                    put(readString()!!, readString()!!)
                                }
                            }
                        },
                        readString(),
                        readString()!!,
                        (readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<DeviceAdded?> = arrayOfNulls(size)
        }
    }
}
