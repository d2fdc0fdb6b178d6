/*
 * Models one network interface and moves it through Android parcels field by field. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, with each nullable nested
 * object preceded by a 0/1 presence int and each enum stored by its constant name. getError
 * derives the reported error from the modem state, so the raw error field is what gets parceled,
 * and the derived value is worked out again after reading.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import java.io.Serializable

data class Interface(
    @field:Json(name = "_id") val id: String,
    val enabled: EnabledStatus,
    val hwaddr: String?,
    val internetAvailable: Boolean = false,
    val ipv4: Ipv4?,
    val network: NetworkType,
    val status: NetworkStatus,
    val type: InterfaceType,
    var wifi: WifiNetwork?,
    val imei: String?,
    val modem: Modem?,
    val priority: Int,
    val signalQuality: SignalQuality?,
    private val error: NetworkErrorType?
) : Parcelable, Serializable {

    // A modem without SIM info is reported as NO_SIM instead of the stored error.
    fun getError(): NetworkErrorType? =
        if (modem != null && modem.simInfo.isNullOrEmpty()) {
            NetworkErrorType.NO_SIM
        } else {
            error
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(enabled.name)
        parcel.writeString(hwaddr)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (internetAvailable) 1 else 0)
        // Example: a null ipv4 writes only the int 0, and the reader sees 0 and skips
        // Ipv4.CREATOR; otherwise 1 is followed by the Ipv4 fields inline.
        if (ipv4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ipv4.writeToParcel(parcel, flags)
        }
        parcel.writeString(network.name)
        parcel.writeString(status.name)
        parcel.writeString(type.name)
        if (wifi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // wifi is a var, so Kotlin cannot smart-cast it after the null check, and !! is used
            // instead.
            wifi!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(imei)
        if (modem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(priority)
        if (signalQuality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            signalQuality.writeToParcel(parcel, flags)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The stored field is written, not getError(), so NO_SIM is never parceled but is
            // derived again from the restored modem.
            parcel.writeString(error.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<Interface> {
        override fun createFromParcel(parcel: Parcel): Interface {
            // Reads in exactly the write order; valueOf throws IllegalArgumentException for an
            // unknown enum name, and each !! read fails if a required string comes back null.
            return Interface(
                id = parcel.readString()!!,
                enabled = EnabledStatus.valueOf(parcel.readString()!!),
                hwaddr = parcel.readString(),
                internetAvailable = parcel.readInt() != 0,
                ipv4 = if (parcel.readInt() == 0) null else Ipv4.CREATOR.createFromParcel(parcel),
                network = NetworkType.valueOf(parcel.readString()!!),
                status = NetworkStatus.valueOf(parcel.readString()!!),
                type = InterfaceType.valueOf(parcel.readString()!!),
                wifi = if (parcel.readInt() == 0) null else WifiNetwork.CREATOR.createFromParcel(
                    parcel
                ),
                imei = parcel.readString(),
                modem = if (parcel.readInt() == 0) null else Modem.CREATOR.createFromParcel(parcel),
                priority = parcel.readInt(),
                signalQuality = if (parcel.readInt() == 0) null else SignalQuality.CREATOR.createFromParcel(
                    parcel
                ),
                error = if (parcel.readInt() == 0) null else NetworkErrorType.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Interface?>(size)
    }
}
