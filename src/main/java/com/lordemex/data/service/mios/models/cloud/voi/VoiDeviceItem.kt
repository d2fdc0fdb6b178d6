/*
 * Holds one device that Jackson maps from JSON and that can also travel between Android components
 * as a Parcelable. It matches VirtualDeviceItem but has no details block and no PAAS filter, so
 * its parcel format is just four fields.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class VoiDeviceItem(
        @param:JsonProperty("uuid") @get:JsonProperty("uuid")
        val uuid: String,
        @param:JsonProperty("name") @get:JsonProperty("name")
        val name: String,
        @param:JsonProperty("capabilities") @get:JsonProperty("capabilities")
        val capabilities: List<String>? = null,
        @param:JsonProperty("return") @get:JsonProperty("return")
        val returnValue: String? = null
) : Parcelable {

    /**
     * The field order here must match createFromParcel. Capabilities and returnValue may be null
     * and are written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeStringList(capabilities)
        parcel.writeString(returnValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val GOOGLE_FLAG = "ui_flag_google_account"
        const val ALEXA_FLAG = "ui_flag_alexa_account"

        @JvmField
        val CREATOR: Parcelable.Creator<VoiDeviceItem> = object : Parcelable.Creator<VoiDeviceItem> {
            // The !! on uuid and name makes a parcel holding null in either slot throw rather than
            // yield an item.
            override fun createFromParcel(parcel: Parcel): VoiDeviceItem {
                return VoiDeviceItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VoiDeviceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
