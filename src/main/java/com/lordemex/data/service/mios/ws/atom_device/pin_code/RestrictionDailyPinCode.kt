/*
 * Describes a daily PIN code restriction as a start time string and a stop time string. It
 * implements RestrictionPinCode, so it can be written both into a Moshi JsonWriter and into a
 * Parcel.
 */
package com.lordemex.data.service.mios.ws.atom_device.pin_code

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.io.Serializable

data class RestrictionDailyPinCode(
    @Json(name = START_TIME)
    val startTime: String,

    @Json(name = END_TIME)
    val endTime: String
) : RestrictionPinCode, Serializable {

    companion object {

        /**
         * The JSON keys startDateTime and stopDateTime differ from the property names startTime
         * and endTime.
         */
        const val START_TIME = "startDateTime"

        const val END_TIME = "stopDateTime"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictionDailyPinCode> {

            override fun createFromParcel(parcel: Parcel): RestrictionDailyPinCode =
                RestrictionDailyPinCode(parcel)

            override fun newArray(size: Int): Array<RestrictionDailyPinCode?> =
                arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    /**
     * Writes only the two name/value pairs. The caller must already have opened a JSON object on
     * the writer and must close it afterwards.
     */
    @Throws(IOException::class)
    override fun writeToJson(jsonWriter: JsonWriter) {
        jsonWriter.name(START_TIME).value(startTime)
        jsonWriter.name(END_TIME).value(endTime)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int =
        0
}
