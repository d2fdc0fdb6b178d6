/*
 * Holds one network's identifiers, encryption type and key, and passes them through a Parcel or
 * Java serialization.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Network(
    val bssid: String?,
    val encryption: EncryptionType?,
    val key: String?,
    val ssid: String?
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bssid)
        // The enum is written as its constant name after a 0 or 1 presence flag. createFromParcel
        // reads the flag first and rebuilds the enum with valueOf, which throws if the name
        // matches no constant; the read order must mirror this write order.
        if (encryption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(encryption.name)
        }
        parcel.writeString(key)
        parcel.writeString(ssid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Network> {
        override fun createFromParcel(parcel: Parcel): Network {
            return Network(
                parcel.readString(),
                if (parcel.readInt() == 0) null else EncryptionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Network?> {
            return arrayOfNulls(size)
        }
    }
}
