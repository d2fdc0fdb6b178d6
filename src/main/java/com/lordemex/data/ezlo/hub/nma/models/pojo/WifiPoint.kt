/*
 * Describes one scanned Wi-Fi access point and moves it through a Parcel, with createFromParcel
 * reading fields in the order writeToParcel writes them.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable

data class WifiPoint(
    val signalLevel: Int,
    val security: EncryptionType,
    val bssid: String,
    val channel: Int,
    val ssid: String
) : Parcelable {
    // Parcelable implementation
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(signalLevel)
        // Security is written as its enum name, so reading needs the same EncryptionType constant
        // names.
        out.writeString(security.name)
        out.writeString(bssid)
        out.writeInt(channel)
        out.writeString(ssid)
    }

    companion object CREATOR : Parcelable.Creator<WifiPoint> {
        override fun createFromParcel(parcel: Parcel): WifiPoint {
            // Non-null assertions throw if any string written was null; no presence flags are kept
            // here.
            return WifiPoint(
                signalLevel = parcel.readInt(),
                security = EncryptionType.valueOf(parcel.readString()!!),
                bssid = parcel.readString()!!,
                channel = parcel.readInt(),
                ssid = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WifiPoint?> {
            return arrayOfNulls(size)
        }
    }
}
