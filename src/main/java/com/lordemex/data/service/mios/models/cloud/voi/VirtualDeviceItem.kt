/*
 * Holds one virtual device as Jackson reads it from JSON and writes it back, and lets it travel
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay
 * in step. Both handle uuid, name, capabilities, an optional details block and returnValue in that
 * exact order, so adding or moving a field means changing both sides.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class VirtualDeviceItem(
        @param:JsonProperty("uuid") @get:JsonProperty("uuid")
        val uuid: String,
        @param:JsonProperty("name") @get:JsonProperty("name")
        val name: String,
        @param:JsonProperty("capabilities") @get:JsonProperty("capabilities")
        val capabilities: List<String>? = null,
        @param:JsonProperty("details") @get:JsonProperty("details")
        val details: DetailsItem? = null,
        @param:JsonProperty("return") @get:JsonProperty("return")
        val returnValue: String? = null
) : Parcelable {

    /**
     * Hides any device whose name contains the case-sensitive text PAAS. For example, "Lamp PAAS
     * 2" gives false and "lamp paas" gives true.
     */
    fun shouldShow(): Boolean {
        return !name.contains("PAAS")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeStringList(capabilities)
        // A 0 or 1 marker goes before details so the reader knows whether a DetailsItem follows.
        // Without it the reader could not tell a missing block from the next field.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
        parcel.writeString(returnValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val SWITCH_CAPABILITY_FLAG = "power_command"
        const val SWITCH_TYPE_FLAG = "power_x_text_command"
        const val DIMMER_CAPABILITY_FLAG = "dimmer_command"
        const val DIMMER_TYPE_FLAG = "dimmer_x_text_command"
        const val GOOGLE_FLAG = "ui_flag_google_account"
        const val ALEXA_FLAG = "ui_flag_alexa_account"

        @JvmField val CREATOR: Parcelable.Creator<VirtualDeviceItem> = object : Parcelable.Creator<VirtualDeviceItem> {
            // Reads the fields back in writeToParcel's order. The !! on uuid and name makes a
            // parcel holding null in either slot throw instead of building an item.
            override fun createFromParcel(parcel: Parcel): VirtualDeviceItem {
                return VirtualDeviceItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList(),
                        parcel.readInt().let { if (it != 0) DetailsItem.CREATOR.createFromParcel(parcel) else null },
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VirtualDeviceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
