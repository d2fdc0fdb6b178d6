/*
 * Holds a PIN code and its name, mapped to the JSON keys code and name, and stores them in a
 * Parcel as two strings with the code first.
 */
package com.lordemex.data.service.mios.ws.atom_device.pin_code

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PinCode(
    @Json(name = CODE)
    val code: String,

    @Json(name = NAME)
    val name: String
) : Parcelable {

    companion object {

        const val CODE = "code"

        const val NAME = "name"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PinCode> {

            override fun createFromParcel(parcel: Parcel): PinCode =
                PinCode(parcel)

            override fun newArray(size: Int): Array<PinCode?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Must read in the same order as writeToParcel. Any null string read back is replaced by an
     * empty string.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int =
        0
}
