package com.lordemex.data.service.mios.models.controller.userdata.scene

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One named argument of a scene action, as the controller's scene JSON carries it
 * ({"name": ..., "value": ...}). A missing name or value is kept as an empty string.
 */
class ActionParam(
    @JsonProperty("name") name: String?,
    @JsonProperty("value") value: String?
) : Parcelable {

    @JvmField
    @get:JsonProperty("name")
    var name: String = name ?: ""

    @JvmField
    @get:JsonProperty("value")
    var value: String = value ?: ""

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun equals(other: Any?): Boolean =
        other is ActionParam && other.name == name && other.value == value

    override fun hashCode(): Int = 31 * name.hashCode() + value.hashCode()

    override fun toString(): String = "ActionParam(name=$name, value=$value)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionParam> {
            override fun createFromParcel(parcel: Parcel): ActionParam = ActionParam(parcel)

            override fun newArray(size: Int): Array<ActionParam?> = arrayOfNulls(size)
        }
    }
}
