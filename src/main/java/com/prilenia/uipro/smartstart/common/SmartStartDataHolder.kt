/*
 * Carries a dsk int array plus optional name, room, security mode list and id as a Parcelable so
 * it can pass between Android components. writeToParcel and the parcel constructor must keep the
 * same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.prilenia.uipro.smartstart.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SmartStartDataHolder(val dsk: IntArray, val deviceName: String? = null, val roomId: String? = null,
                                val securityModes: List<String>? = null, val id: String? = null) : Parcelable {

    companion object {
        /**
         * Joins the dsk integers with single spaces, for example [12, 345] gives "12 345".
         */
        fun formatDsk(holder: SmartStartDataHolder): String {
            return holder.dsk.joinToString(separator = " ")
        }
        const val DSK_KEYWORD = "DSK"
        @JvmField val CREATOR = object : Parcelable.Creator<SmartStartDataHolder> {
            override fun createFromParcel(parcel: Parcel): SmartStartDataHolder = SmartStartDataHolder(parcel)
            override fun newArray(size: Int): Array<SmartStartDataHolder?> = arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in the same order writeToParcel writes them: dsk, deviceName, roomId,
     * securityModes, id.
     */
    constructor(parcel: Parcel) : this(
            dsk = parcel.createIntArray()!!,
            deviceName = parcel.readString(),
            roomId = parcel.readString(),
            securityModes = parcel.createStringArrayList(),
            id = parcel.readString()
    )

    /**
     * dsk is non-null, so the array written here is always present when the constructor's
     * createIntArray()!! reads it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(dsk)
        parcel.writeString(deviceName)
        parcel.writeString(roomId)
        parcel.writeStringList(securityModes)
        parcel.writeString(id)
    }

    /**
     * Zero, since no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
