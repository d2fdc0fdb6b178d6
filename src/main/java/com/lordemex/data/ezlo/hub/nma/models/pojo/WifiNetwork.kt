/*
 * Describes a Wi-Fi network by channel, mode, network and region, and derives its band from the
 * channel. It can also travel through a Parcel. writeToParcel writes channel, then a presence flag
 * and the mode name, then a presence flag and the Network's own parcel data, then region.
 * createFromParcel must read them back in that same order.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class WifiNetwork(
    val channel: Int,
    val mode: WifiMode?,
    val network: Network?,
    val region: String?
): Parcelable, Serializable {
    fun getWifiBand(): WifiBand {
        return WifiBand.getBandFromChannel(channel)
    }

    // Parcelable implementation
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channel)
        // Flag 0 marks null, so the reader skips the mode string entirely.
        out.writeInt(if (mode == null) 0 else 1)
        mode?.let {
            out.writeString(it.name)
        }

        out.writeInt(if (network == null) 0 else 1)
        network?.let {
            network.writeToParcel(out, flags)
        }

        out.writeString(region)
    }

    companion object CREATOR : Parcelable.Creator<WifiNetwork> {
        override fun createFromParcel(parcel: Parcel): WifiNetwork {
            // Arguments are evaluated in order, matching the write order; valueOf throws if the
            // name matches no WifiMode constant.
            return WifiNetwork(
                channel = parcel.readInt(),
                mode = if (parcel.readInt() == 0) null else WifiMode.valueOf(parcel.readString()!!),
                network = if (parcel.readInt() == 0) null else Network.CREATOR.createFromParcel(parcel),
                region = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WifiNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
