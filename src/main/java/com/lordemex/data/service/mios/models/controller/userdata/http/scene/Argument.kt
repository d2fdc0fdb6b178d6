/*
 * Models a scene argument made of an id, a value and a comparison, bound to JSON keys, with the
 * comparison read from the key "comparisson". It is Parcelable so it can pass between Android
 * components. The attached sceneField is kept out of JSON but travels through the parcel. Writing
 * and reading must use the same order: three nullable strings, then the nullable serializable.
 * Each one is preceded by the marker byte that the private helpers write and read.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import java.io.Serializable

data class Argument(
    @JsonProperty("id") @get:JsonProperty("id") @setparam:JsonProperty("id") var id: String? = "0",
    @JsonProperty("value") @get:JsonProperty("value") @setparam:JsonProperty("value") var value: String? = "",
    @JsonProperty("comparisson") @get:JsonProperty("comparisson") @setparam:JsonProperty("comparisson") var comparison: String? = ""
): Parcelable {

    @JsonIgnore
    var sceneField: SceneField? = null

    /**
     * Reads fields in the order writeToParcel wrote them, but a null id comes back as "0", so an
     * Argument written with id null is restored with id "0".
     */
    constructor(parcel: Parcel) : this(
        parcel.readNullableString() ?: "0",
        parcel.readNullableString(),
        parcel.readNullableString()
    ) {
        // The safe cast turns a serialized object that is not a SceneField into null.
        sceneField = parcel.readNullableSerializable() as? SceneField
    }

    /**
     * Compares only id, value and comparison, so two arguments that differ only in sceneField are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Argument

        if (id != other.id) return false
        if (value != other.value) return false
        if (comparison != other.comparison) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeNullableString(id)
        parcel.writeNullableString(value)
        parcel.writeNullableString(comparison)
        // Written last because the secondary constructor reads it after the three strings.
        parcel.writeNullableSerializable(sceneField = sceneField)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(parcel)
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

        // A leading byte of 1 marks a null value, 0 a present one
        private fun Parcel.writeNullableString(string: String?) {
            if (string == null) {
                this.writeByte(1)
            } else {
                this.writeByte(0)
                this.writeString(string)
            }
        }

        private fun Parcel.writeNullableSerializable(sceneField: Serializable?) {
            if (sceneField == null) {
                this.writeByte(1)
            } else {
                this.writeByte(0)
                this.writeSerializable(sceneField)
            }
        }

        private fun Parcel.readNullableString(): String? {
            // Any marker byte other than 1 counts as present, so a string is read after it.
            return if (this.readByte().toInt() != 1) {
                this.readString()
            } else {
                null
            }
        }

        private fun Parcel.readNullableSerializable(): Serializable? {
            return if (this.readByte().toInt() != 1) {
                this.readSerializable()
            } else {
                null
            }
        }
    }

}
