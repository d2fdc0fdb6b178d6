/*
 * Holds one scene trigger so Jackson can map it to and from JSON and Android can pass it between
 * components as a Parcelable. The constructor properties carry the JSON keys. The @JsonIgnore
 * properties never reach JSON but do travel through the parcel, after the constructor values. The
 * Parcel constructor and writeToParcel must therefore read and write the same fields, of the same
 * kinds, in the same order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lordemex.data.service.mios.models.Text
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AtomTriggerType
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField

/**
 * With NON_NULL, startTime, stopTime and daysOfWeek are left out of the JSON unless set, since
 * they default to null, while the fields defaulting to "" or 1 are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Trigger(
    @JsonProperty("device") @get:JsonProperty("device") @setparam:JsonProperty("device") var deviceId: String? = "",
    @JsonProperty("name") @get:JsonProperty("name") @setparam:JsonProperty("name") var name: String? = "",
    @JsonProperty("enabled") @get:JsonProperty("enabled") @setparam:JsonProperty("enabled") var enabled: Int? = 1,
    @JsonProperty("template") @get:JsonProperty("template") @setparam:JsonProperty("template") var template: String? = "",
    @JsonProperty("start_time") @get:JsonProperty("start_time") @setparam:JsonProperty("start_time") var startTime: String? = null,
    @JsonProperty("stop_time") @get:JsonProperty("stop_time") @setparam:JsonProperty("stop_time") var stopTime: String? = null,
    @JsonProperty("days_of_week") @get:JsonProperty("days_of_week") @setparam:JsonProperty("days_of_week") var daysOfWeek: String? = null,
    @JsonProperty("arguments") @get:JsonProperty("arguments") @setparam:JsonProperty("arguments") var arguments: List<Argument>? = ArrayList()
) : Parcelable {

    /**
     * Local state only: it is kept through a parcel as a single byte but never sent as JSON.
     */
    @JsonIgnore
    var armedState: Boolean = false

    /**
     * Carried through a parcel by its methodName, not by ordinal, so reordering the enum does not
     * change what a parcel decodes to.
     */
    @JsonIgnore
    var atomSceneType: AtomTriggerType = AtomTriggerType.IS_ITEM_STATE
    @JsonIgnore
    var text: Text? = null
    @JsonIgnore
    var atomTriggers: MutableList<SceneField>? = null

    @JsonIgnore
    var isNegated: Boolean = false

    @JsonIgnore
    var deviceName: String? = null

    /**
     * Reads the eight constructor values first, then the extra fields in the body, matching the
     * order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Argument.CREATOR)
    ) {
        armedState = parcel.readByte() == 1.toByte()
        val methodName = parcel.readString()
        // A null or unknown methodName falls back to IS_ITEM_STATE instead of failing.
        atomSceneType = AtomTriggerType.values().firstOrNull { it.methodName == methodName }
            ?: AtomTriggerType.IS_ITEM_STATE
        text = parcel.readParcelable(Text::class.java.classLoader)
        // This never yields null, so a trigger written with atomTriggers null comes back with an
        // empty list.
        atomTriggers = readSerializableList(parcel)
        isNegated = parcel.readByte() == 1.toByte()
        deviceName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(name)
        // A null enabled is written as 1, so after a round trip it reads back as enabled.
        parcel.writeInt(enabled ?: 1)
        parcel.writeString(template)
        parcel.writeString(startTime)
        parcel.writeString(stopTime)
        parcel.writeString(daysOfWeek)
        // A null arguments list is written as a null list, and the reading constructor reads it
        // back as null.
        parcel.writeTypedList(arguments)
        parcel.writeByte(if (armedState) 1 else 0)
        parcel.writeString(atomSceneType.methodName)
        parcel.writeParcelable(text, flags)
        // Written as a count followed by each item, which readSerializableList reads back in the
        // same shape.
        writeSerializableList(parcel, atomTriggers)
        parcel.writeByte(if (isNegated) 1 else 0)
        parcel.writeString(deviceName)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trigger> = object : Parcelable.Creator<Trigger> {
            override fun createFromParcel(parcel: Parcel): Trigger {
                return Trigger(parcel)
            }

            override fun newArray(size: Int): Array<Trigger?> {
                return arrayOfNulls(size)
            }
        }
    }
}
