/*
 * Describes one wireless access point reported by a controller, mapped from XML by Simple XML and
 * passed between Android components as a Parcelable. AccessPointList collects these as inline
 * accessPoint elements. Every field is an optional string, so a missing element leaves that field
 * null. In the parcel, the seven values are stored as strings in one fixed order.
 */
package com.lordemex.data.service.mios.models.controller

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element

/**
 * The getter and setter both carry the element annotations, so Simple XML reads and writes each
 * property through its accessors. required = false lets any element be absent without failing the
 * parse.
 */
data class AccessPoint(
    @get:Element(name = "wirelessNetworkMode", required = false) @set:Element(name = "wirelessNetworkMode", required = false) var wirelessNetworkMode: String? = null,
    @get:Element(name = "signalStrength", required = false) @set:Element(name = "signalStrength", required = false) var signalStrength: String? = null,
    @get:Element(name = "channel", required = false) @set:Element(name = "channel", required = false) var channel: String? = null,
    @get:Element(name = "securityMode", required = false) @set:Element(name = "securityMode", required = false) var securityMode: String? = null,
    @get:Element(name = "id", required = false) @set:Element(name = "id", required = false) var id: String? = null,
    @get:Element(name = "ssid", required = false) @set:Element(name = "ssid", required = false) var ssid: String? = null,
    @get:Element(name = "speed", required = false) @set:Element(name = "speed", required = false) var speed: String? = null
) : Parcelable {
    /**
     * Reads the seven strings by position, in the order writeToParcel writes them, so reordering
     * either side swaps values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wirelessNetworkMode)
        parcel.writeString(signalStrength)
        parcel.writeString(channel)
        parcel.writeString(securityMode)
        parcel.writeString(id)
        parcel.writeString(ssid)
        parcel.writeString(speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessPoint> = object : Parcelable.Creator<AccessPoint> {
            override fun createFromParcel(parcel: Parcel): AccessPoint {
                return AccessPoint(parcel)
            }

            override fun newArray(size: Int): Array<AccessPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
