/*
 * Links a scene to a geofence. It is bound to JSON keys and written to an Android Parcel as three
 * ints followed by a string, in a fixed order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class GeofenceScene(
    @JsonProperty("idgeofence") @get:JsonProperty("idgeofence") @setparam:JsonProperty("idgeofence") var idGeofence: Int? = 0,
    @JsonProperty("iduser") @get:JsonProperty("iduser") @setparam:JsonProperty("iduser") var idUser: Int? = 0,
    @JsonProperty("enabled") @get:JsonProperty("enabled") @setparam:JsonProperty("enabled") var enabled: Int? = 1,
    @JsonProperty("status") @get:JsonProperty("status") @setparam:JsonProperty("status") var status: String? = ""
) : Parcelable {
    /**
     * Field order must match writeToParcel. A status written as null, which writeToParcel
     * allows, is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null ints are replaced before writing: idGeofence and idUser by 0, enabled by 1. A
        // GeofenceScene with enabled null is therefore read back with enabled 1 and no longer
        // equals the original.
        parcel.writeInt(idGeofence ?: 0)
        parcel.writeInt(idUser ?: 0)
        parcel.writeInt(enabled ?: 1)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeofenceScene> {
            override fun createFromParcel(parcel: Parcel): GeofenceScene {
                return GeofenceScene(parcel)
            }

            override fun newArray(size: Int): Array<GeofenceScene?> {
                return arrayOfNulls(size)
            }
        }
    }
}
