/*
 * Describes one dashboard section, bound to JSON by Jackson and passed between Android components
 * as a Parcelable. Input may supply type under "layoutType", but output always writes it as
 * "type". In its parcel form the section is three strings followed by a string list, read and
 * written in the same order.
 */
package com.lordemex.data.service.mios.models.configuration

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A single section of the dashboard configuration
 */
data class DashboardSection(
    @get:JsonProperty("id")
    @param:JsonProperty("id")
    val id: String = "",

    @get:JsonProperty("title")
    @param:JsonProperty("title")
    var title: String = "",

    @get:JsonProperty("type")
    @param:JsonProperty("type")
    @param:JsonAlias(
        "layoutType", "type"
    )
    val type: String? = "",

    @get:JsonProperty("items")
    @param:JsonProperty("items")
    val items: MutableList<String>? = null
) : Parcelable {
    /**
     * A null id, title or type read from the parcel becomes an empty string, so a section whose
     * type was null comes back with type "". The items list stays null if it was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardSection> = object : Parcelable.Creator<DashboardSection> {
            override fun createFromParcel(parcel: Parcel): DashboardSection {
                return DashboardSection(parcel)
            }

            override fun newArray(size: Int): Array<DashboardSection?> {
                return arrayOfNulls(size)
            }
        }
    }

}
