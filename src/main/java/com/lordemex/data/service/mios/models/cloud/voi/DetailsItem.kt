/*
 * Jackson model for a source, virtual device uuid and integration uuid that is also Parcelable.
 * writeToParcel and CREATOR handle the three strings by position, not by name.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class DetailsItem(
    @JsonProperty("source") val source: String? = null,
    @JsonProperty("virtual_device_uuid") val virtual_device_uuid: String? = null,
    @JsonProperty("integration_uuid") val integration_uuid: String? = null
): Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, so reorder both
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(virtual_device_uuid)
        parcel.writeString(integration_uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailsItem> {
        override fun createFromParcel(parcel: Parcel): DetailsItem {
            // Reads the strings back in the same order they were written, and null strings stay
            // null.
            return DetailsItem(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
