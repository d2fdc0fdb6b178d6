/*
 * Holds a device's name, product id and DSK code, parcelled as three strings. It is passed as a
 * navigation argument to DeviceInfoFragment.
 */
package com.prilenia.uipro.smartstart.info

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeviceInfoData(
    val deviceName: String,
    val productId: String,
    val dskCode: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. A null string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(productId)
        parcel.writeString(dskCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfoData> = object : Parcelable.Creator<DeviceInfoData> {
            override fun createFromParcel(parcel: Parcel): DeviceInfoData {
                return DeviceInfoData(parcel)
            }

            override fun newArray(size: Int): Array<DeviceInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
