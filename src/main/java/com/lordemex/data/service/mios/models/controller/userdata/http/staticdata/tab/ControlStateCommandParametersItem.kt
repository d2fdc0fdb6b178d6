/*
 * Holds one name and value pair of a command's "Parameters" list, read by Jackson from the
 * capitalised "Name" and "Value" keys and passable by Parcel or by Java serialization. Because it
 * is a data class, equals, hashCode and toString are generated from both properties.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One entry of a command's "Parameters" list: the argument name and the value sent with it.
 */
data class ControlStateCommandParametersItem(
    @param:JsonProperty("Name") @field:JsonProperty("Name") @JvmField val name: String?,
    @param:JsonProperty("Value") @field:JsonProperty("Value") @JvmField val value: String?
) : Parcelable, Serializable {

    /**
     * Reads name then value, the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ControlStateCommandParametersItem> {
            override fun createFromParcel(parcel: Parcel): ControlStateCommandParametersItem =
                ControlStateCommandParametersItem(parcel)

            override fun newArray(size: Int): Array<ControlStateCommandParametersItem?> = arrayOfNulls(size)
        }
    }
}
