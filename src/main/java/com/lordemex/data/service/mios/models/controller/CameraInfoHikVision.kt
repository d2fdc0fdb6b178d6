/*
 * Maps a device-information XML document onto a data class of nullable strings, and lets the
 * result travel between Android components as a Parcelable. Simple XML fills the properties from
 * matching child elements of DeviceInfo. Parceling writes the nineteen properties as strings in
 * declaration order. CREATOR rebuilds an instance through the secondary constructor, which reads
 * them back in that same order. The write order and the read order must stay in step, because
 * values are matched only by position.
 */
package com.lordemex.data.service.mios.models.controller

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "DeviceInfo")
data class CameraInfoHikVision(
    @get:Element(name = "deviceName", required = false) @set:Element(name = "deviceName", required = false) var deviceName: String? = null,
    @get:Element(name = "deviceId", required = false) @set:Element(name = "deviceId", required = false) var deviceId: String? = null,
    @get:Element(name = "deviceDescription", required = false) @set:Element(name = "deviceDescription", required = false) var deviceDescription: String? = null,
    @get:Element(name = "deviceLocation", required = false) @set:Element(name = "deviceLocation", required = false) var deviceLocation: String? = null,
    @get:Element(name = "systemContact", required = false) @set:Element(name = "systemContact", required = false) var systemContact: String? = null,
    @get:Element(name = "model", required = false) @set:Element(name = "model", required = false) var model: String? = null,
    @get:Element(name = "serialNumber", required = false) @set:Element(name = "serialNumber", required = false) var serialNumber: String? = null,
    @get:Element(name = "macAddress", required = false) @set:Element(name = "macAddress", required = false) var macAddress: String? = null,
    @get:Element(name = "firmwareVersion", required = false) @set:Element(name = "firmwareVersion", required = false) var firmwareVersion: String? = null,
    @get:Element(name = "firmwareReleasedDate", required = false) @set:Element(name = "firmwareReleasedDate", required = false) var firmwareReleasedDate: String? = null,
    @get:Element(name = "uuid", required = false) @set:Element(name = "uuid", required = false) var uuid: String? = null,
    @get:Element(name = "encoderVersion", required = false) @set:Element(name = "encoderVersion", required = false) var encoderVersion: String? = null,
    @get:Element(name = "encoderReleasedDate", required = false) @set:Element(name = "encoderReleasedDate", required = false) var encoderReleasedDate: String? = null,
    @get:Element(name = "bootVersion", required = false) @set:Element(name = "bootVersion", required = false) var bootVersion: String? = null,
    @get:Element(name = "bootReleasedDate", required = false) @set:Element(name = "bootReleasedDate", required = false) var bootReleasedDate: String? = null,
    @get:Element(name = "hardwareVersion", required = false) @set:Element(name = "hardwareVersion", required = false) var hardwareVersion: String? = null,
    @get:Element(name = "deviceType", required = false) @set:Element(name = "deviceType", required = false) var deviceType: String? = null,
    @get:Element(name = "telecontrolID", required = false) @set:Element(name = "telecontrolID", required = false) var telecontrolID: String? = null,
    @get:Element(name = "supportBeep", required = false) @set:Element(name = "supportBeep", required = false) var supportBeep: String? = null
) : Parcelable {

    // Passes each readString result positionally into the primary constructor, so the nth string
    // read becomes the nth property. Adding, removing or reordering a property here without the
    // same change in writeToParcel shifts every later value into the wrong field. A null that was
    // written comes back as null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Writes the properties in exactly the order the parcel constructor reads them. writeString
    // accepts null, so unset properties are kept as null, and flags is not consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(deviceId)
        parcel.writeString(deviceDescription)
        parcel.writeString(deviceLocation)
        parcel.writeString(systemContact)
        parcel.writeString(model)
        parcel.writeString(serialNumber)
        parcel.writeString(macAddress)
        parcel.writeString(firmwareVersion)
        parcel.writeString(firmwareReleasedDate)
        parcel.writeString(uuid)
        parcel.writeString(encoderVersion)
        parcel.writeString(encoderReleasedDate)
        parcel.writeString(bootVersion)
        parcel.writeString(bootReleasedDate)
        parcel.writeString(hardwareVersion)
        parcel.writeString(deviceType)
        parcel.writeString(telecontrolID)
        parcel.writeString(supportBeep)
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors; only
    // strings are written.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraInfoHikVision> = object : Parcelable.Creator<CameraInfoHikVision> {
            override fun createFromParcel(parcel: Parcel): CameraInfoHikVision {
                return CameraInfoHikVision(parcel)
            }

            // Supplies a null-filled array of the requested size for Parcel to fill when it reads
            // arrays of this type.
            override fun newArray(size: Int): Array<CameraInfoHikVision?> {
                return arrayOfNulls(size)
            }
        }
    }
}
