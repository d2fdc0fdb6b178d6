/*
 * Holds IPv4 settings for an interface and parcels them as a fixed sequence: dns list, gateway,
 * ip, mask, mode name, dhcpId, read back in that same order.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.io.Serializable

data class Ipv4(
    val dns: List<String>?,
    val gateway: String?,
    val ip: String?,
    val mask: String?,
    val mode: NetworkMode,
    val dhcpId: String?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList accepts null and createStringArrayList then returns null, so a missing
        // dns list survives the round trip.
        parcel.writeStringList(dns)
        parcel.writeString(gateway)
        parcel.writeString(ip)
        parcel.writeString(mask)
        parcel.writeString(mode.name)
        parcel.writeString(dhcpId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<Ipv4> {
        /**
         * mode must come back as a non-null NetworkMode name, or the !! or valueOf throws.
         */
        override fun createFromParcel(parcel: Parcel): Ipv4 {
            return Ipv4(
                dns = parcel.createStringArrayList(),
                gateway = parcel.readString(),
                ip = parcel.readString(),
                mask = parcel.readString(),
                mode = NetworkMode.valueOf(parcel.readString()!!),
                dhcpId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Ipv4?> {
            return arrayOfNulls(size)
        }
    }
}
