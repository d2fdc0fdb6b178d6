/*
 * Holds modem dial-up settings and optional SIM info, and lets them pass between Android
 * components as a Parcelable or be written with Java serialization. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them, so any added or reordered field has
 * to change in both places.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Modem(
    val pinCode: String?,
    val initializeAt: String?,
    val dialNumber: String?,
    val apnName: String?,
    val username: String?,
    val password: String?,
    val authMode: String?,
    val simInfo: SimInfo?
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading int flag marks whether the SIM info follows
        if (parcel.readInt() == 0) null else SimInfo.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes the seven strings first, then a 0 or 1 flag, then the SIM info only when the flag is
     * 1. For example, a null simInfo leaves just the flag 0 after the strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pinCode)
        parcel.writeString(initializeAt)
        parcel.writeString(dialNumber)
        parcel.writeString(apnName)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(authMode)
        if (simInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            simInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Modem> {
        override fun createFromParcel(parcel: Parcel): Modem {
            return Modem(parcel)
        }

        override fun newArray(size: Int): Array<Modem?> {
            return arrayOfNulls(size)
        }
    }
}
