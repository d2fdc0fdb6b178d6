/*
 * Holds the dashboard layout, read from JSON with Jackson and passed between Android components as
 * a Parcelable. Sections are accepted under "items" or "dashboardSections" and are always written
 * as "items". hasGeneralSystemAlerts is bound to the "hasNaggingEnabled" key.
 */
package com.lordemex.data.service.mios.models.configuration

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Serialized JSON leaves out null items or backgroundUrl, but always writes both booleans.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DashboardConfiguration(

    @get:JsonProperty("items")
    @param:JsonProperty("items")
    @param:JsonAlias(value = ["dashboardSections", "items"])
    val items: MutableList<DashboardSection>? = null,

    @get:JsonProperty("backgroundURL")
    @param:JsonProperty("backgroundURL")
    val backgroundUrl: String? = null,

    @get:JsonProperty("hasCompactHeader")
    @param:JsonProperty("hasCompactHeader")
    val hasCompactHeader: Boolean = false,

    @get:JsonProperty("hasNaggingEnabled")
    @param:JsonProperty("hasNaggingEnabled")
    var hasGeneralSystemAlerts: Boolean = false

) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: section list, background URL, then the
     * two flag bytes. A list written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(DashboardSection.CREATOR),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeString(backgroundUrl)
        // Booleans travel as a single byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (hasCompactHeader) 1 else 0)
        parcel.writeByte(if (hasGeneralSystemAlerts) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it when rebuilding
         * this type and the nested DashboardSection entries.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardConfiguration> = object : Parcelable.Creator<DashboardConfiguration> {
            override fun createFromParcel(parcel: Parcel): DashboardConfiguration {
                return DashboardConfiguration(parcel)
            }

            override fun newArray(size: Int): Array<DashboardConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
