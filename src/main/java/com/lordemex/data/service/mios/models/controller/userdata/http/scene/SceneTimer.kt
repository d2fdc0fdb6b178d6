/*
 * Models a scene timer that Jackson reads from and writes to JSON, leaving null fields out of the
 * output, and that is passed between Android components as a Parcelable. The reading constructor
 * must take the fields in exactly the order that writeToParcel writes them. isNegated is written
 * last because it sits outside the primary constructor and is set only after the object is built.
 * It is kept out of JSON but survives parceling.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class SceneTimer(
    @JsonProperty("id")
    var id: Int? = DEFAULT_ID,
    @JsonProperty("type")
    var type: Int? = 0,
    @JsonProperty("name")
    var name: String? = null,
    @JsonProperty("interval")
    var interval: String? = null,
    // Also accepted as daysOfWeek when deserializing
    @JsonAlias(value = arrayOf("daysOfWeek"))
    @JsonProperty("days_of_week")
    var daysOfWeek: String? = null,
    @JsonProperty("days_of_month")
    var daysOfMonth: String? = null,
    @JsonProperty("abstime")
    var absoluteTime: String? = null,
    @JsonProperty("time")
    var time: String? = null,
    @JsonProperty("enabled")
    var enabled: Int? = 1,
    @JsonProperty("last_run")
    var lastRun: Int? = null,
    @JsonProperty("next_run")
    var nextRun: Int? = null
) : Parcelable {
    /**
     * It is declared in the class body, so equals, hashCode and copy do not include it.
     */
    @JsonIgnore
    var isNegated: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    ) {
        isNegated = parcel.readByte() == 1.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null id, type and enabled are written as 0, 0 and 1, so a round trip replaces those
        // nulls; for example, a null enabled comes back as 1.
        parcel.writeInt(id ?: 0)
        parcel.writeInt(type ?: 0)
        parcel.writeString(name)
        parcel.writeString(interval)
        parcel.writeString(daysOfWeek)
        parcel.writeString(daysOfMonth)
        parcel.writeString(absoluteTime)
        parcel.writeString(time)
        parcel.writeInt(enabled ?: 1)
        // lastRun and nextRun are written with writeValue, so a null is kept and read back as
        // null.
        parcel.writeValue(lastRun)
        parcel.writeValue(nextRun)
        parcel.writeByte(if (isNegated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val DEFAULT_ID = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneTimer> {
            override fun createFromParcel(parcel: Parcel): SceneTimer {
                return SceneTimer(parcel)
            }

            override fun newArray(size: Int): Array<SceneTimer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
