/*
 * Holds a weekly time window for a PIN code restriction and converts it three ways. Moshi maps
 * JSON keys through the @Json names, writeToJson streams the same fields by hand, and the Parcel
 * constructor with writeToParcel rebuilds it from a Parcel. The JSON keys, and the parcel field
 * order, must match between the reading and writing sides.
 */
package com.lordemex.data.service.mios.ws.atom_device.pin_code

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonWriter
import java.io.Serializable

data class RestrictionWeeklyPinCode(

    @Json(name = START_TIME)
    val startTime: String,

    @Json(name = END_TIME)
    val endTime: String,

    @Json(name = WEEK_DAYS)
    var weekDays: List<String>

) : RestrictionPinCode, Serializable {

    // region Construction

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: emptyList()
    )

    // endregion

    // region Restriction PIN Code Implementation

    override fun writeToJson(jsonWriter: JsonWriter) {
        // Writes only name/value pairs with no beginObject or endObject, so the caller must
        // already have an object open on jsonWriter and must close it afterwards.
        jsonWriter.name(START_TIME).value(startTime)
        jsonWriter.name(END_TIME).value(endTime)
        // weekDays goes out as a JSON array of strings in list order, and an empty list gives [].
        jsonWriter.name(WEEK_DAYS)
        jsonWriter.beginArray()
        for (weekDay in weekDays) {
            jsonWriter.value(weekDay)
        }
        jsonWriter.endArray()
    }

    // endregion

    // region Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order startTime, endTime, weekDays must match the reads in the Parcel constructor,
        // where a null string becomes "" and a null list becomes empty.
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeStringList(weekDays)
    }

    override fun describeContents(): Int = 0

    companion object {

        // region JSON Field Name Constants

        const val START_TIME = "startTime"
        /**
         * The endTime property travels under the JSON key stopTime.
         */
        const val END_TIME = "stopTime"
        const val WEEK_DAYS = "weekDays"

        // endregion

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictionWeeklyPinCode> {
            override fun createFromParcel(parcel: Parcel): RestrictionWeeklyPinCode {
                return RestrictionWeeklyPinCode(parcel)
            }

            override fun newArray(size: Int): Array<RestrictionWeeklyPinCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    // endregion

}
