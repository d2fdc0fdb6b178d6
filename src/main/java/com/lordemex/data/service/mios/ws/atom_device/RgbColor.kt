/*
 * Holds a light color as warm white, cool white, red, green and blue channel values. Moshi maps
 * the values to JSON keys, and the class passes between Android components as a Parcelable whose
 * five ints are written and read in one fixed order.
 */
package com.lordemex.data.service.mios.ws.atom_device

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * With no arguments the color is full red, green and blue (255 each), with both white channels at
 * 0.
 */
data class RgbColor(
    @Json(name = WWHITE)
    var wwhite: Int = 0,

    @Json(name = CWHITE)
    var cwhite: Int = 0,

    @Json(name = RED)
    var red: Int = 255,

    @Json(name = GREEN)
    var green: Int = 255,

    @Json(name = BLUE)
    var blue: Int = 255
) : Parcelable {

    companion object {

        const val WWHITE = "wwhite"

        const val CWHITE = "cwhite"

        const val RED = "red"

        const val GREEN = "green"

        const val BLUE = "blue"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RgbColor> {

            override fun createFromParcel(parcel: Parcel): RgbColor =
                RgbColor(parcel)

            override fun newArray(size: Int): Array<RgbColor?> =
                arrayOfNulls(size)
        }

    }

    /**
     * Reads the five ints in the order writeToParcel writes them: wwhite, cwhite, red, green,
     * blue. Changing the order on only one side would shift every channel into the wrong property.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.wwhite)
        parcel.writeInt(this.cwhite)
        parcel.writeInt(this.red)
        parcel.writeInt(this.green)
        parcel.writeInt(this.blue)
    }

    override fun describeContents(): Int = 0
}
