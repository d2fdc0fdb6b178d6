/*
 * Holds any set of key/value pairs Jackson reads, and carries them across Android parcels or Java
 * serialization. Jackson sends every JSON field to set, which stores the value's string form.
 * getProperties hands back the same map when Jackson writes JSON.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import java.io.Serializable

/**
 * The "Validation" object of a command, kept as the key/value pairs the static data gives.
 */
class Validation() : Parcelable, Serializable {

    /**
     * Values can be null: a JSON null stays null, and a number such as 5 is stored as "5". The map
     * keeps insertion order, so parcels and JSON output list keys as they arrived.
     */
    private val properties: LinkedHashMap<String, String?> = LinkedHashMap()

    /**
     * Reads back what writeToParcel writes: a count, then a key string and a value string for each
     * pair. A null key read from the parcel becomes the empty string.
     */
    constructor(parcel: Parcel) : this() {
        val size = parcel.readInt()
        for (i in 0 until size) {
            properties[parcel.readString() ?: ""] = parcel.readString()
        }
    }

    @JsonAnySetter
    fun set(key: String, value: Any?) {
        properties[key] = value?.toString()
    }

    @JsonAnyGetter
    fun getProperties(): Map<String, String?> = properties

    /**
     * Equality and hash depend only on the map contents, and map equality ignores entry order.
     */
    override fun equals(other: Any?): Boolean = other is Validation && other.properties == properties

    override fun hashCode(): Int = properties.hashCode()

    override fun toString(): String = "Validation$properties"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the parcel constructor knows how many pairs to read. Key before
        // value must stay in step with that reader.
        dest.writeInt(properties.size)
        for ((key, value) in properties) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Validation> {
            override fun createFromParcel(parcel: Parcel): Validation = Validation(parcel)

            override fun newArray(size: Int): Array<Validation?> = arrayOfNulls(size)
        }
    }
}
