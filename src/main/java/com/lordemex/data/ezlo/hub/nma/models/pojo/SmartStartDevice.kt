/*
 * Holds one provisioning entry mapped from JSON by Jackson property names and passed between
 * Android components as a Parcelable. The class overrides equals, hashCode and toString because
 * dsk is an IntArray, which the data-class defaults compare and print by reference. writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SmartStartDevice(
    @JsonProperty("_id")
    var _id: String? = null,

    @JsonProperty("addingMode")
    var addingMode: String? = null,

    @JsonProperty("dsk")
    val dsk: IntArray?,

    @JsonProperty("name")
    var name: String,

    @JsonProperty("room")
    var room: String? = null,

    @JsonProperty("maxRequestInterval")
    var maxRequestInterval: Int,

    @JsonProperty("securityModes")
    val securityModes: List<String>? = null,

    @JsonProperty("status")
    val status: String? = null

) : Parcelable {

    /**
     * Compares dsk by its contents, so two devices with separate arrays [1, 2] and [1, 2] are
     * equal. Two null arrays also match, but a null array never equals a non-null one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SmartStartDevice

        if (_id != other._id) return false
        if (addingMode != other.addingMode) return false
        if (dsk != null) {
            if (other.dsk == null) return false
            if (!dsk.contentEquals(other.dsk)) return false
        } else if (other.dsk != null) return false
        if (name != other.name) return false
        if (room != other.room) return false
        if (maxRequestInterval != other.maxRequestInterval) return false
        if (securityModes != other.securityModes) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Mirrors equals, using contentHashCode for dsk so equal devices hash alike. Null fields add 0
     * before each multiply by 31.
     */
    override fun hashCode(): Int {
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (addingMode?.hashCode() ?: 0)
        result = 31 * result + (dsk?.contentHashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (room?.hashCode() ?: 0)
        result = 31 * result + maxRequestInterval
        result = 31 * result + (securityModes?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * contentToString prints the dsk elements, such as [1, 2], instead of an array reference.
     */
    override fun toString(): String {
        return "SmartStartDevice(_id=$_id, addingMode=$addingMode, dsk=${dsk.contentToString()}, name=$name, room=$room, maxRequestInterval=$maxRequestInterval, securityModes=$securityModes, status=$status)"
    }

    /**
     * A null dsk or securityModes is written as a null marker that createIntArray and
     * createStringArrayList read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(addingMode)
        parcel.writeIntArray(dsk)
        parcel.writeString(name)
        parcel.writeString(room)
        parcel.writeInt(maxRequestInterval)
        parcel.writeStringList(securityModes)
        parcel.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartStartDevice> {
            // The arguments follow the write order exactly. name uses !! because the property is
            // non-null and is always written as a string.
            override fun createFromParcel(parcel: Parcel): SmartStartDevice {
                return SmartStartDevice(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createIntArray(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SmartStartDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
