/*
 * Holds two optional signal readings, level and rssi, and can be written to an Android Parcel or
 * Java-serialized. Each nullable Int is stored as a presence flag followed by its value. CREATOR
 * reads level and then rssi in the same order writeToParcel wrote them.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SignalQuality(
    val level: Int?,
    val rssi: Int?
): Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignalQuality> =
            object : Parcelable.Creator<SignalQuality> {
                // Reads each flag first and reads a value only when the flag is nonzero, so a null
                // field takes one int in the parcel and a present field takes two.
                override fun createFromParcel(parcel: Parcel) = SignalQuality(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun newArray(size: Int): Array<SignalQuality?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for null, or 1 and then the value, for level and then rssi; level=3 with rssi=null
     * writes 1, 3, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (level == null) {
            out.writeInt(
                0
            )
        } else {
            out.writeInt(
                1
            )
            out.writeInt(
                level
            )
        }
        if (rssi == null) {
            out.writeInt(
                0
            )
        } else {
            out.writeInt(
                1
            )
            out.writeInt(
                rssi
            )
        }
    }
}
