/*
 * Holds a version and id pair that Jackson reads from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both defaults are null, so the object can be built with no arguments. The data class equals,
 * hashCode and copy cover both fields.
 */
data class WizardCommandArguments(
        @JsonProperty("version") @get:JsonProperty("version")
        var version: String? = null,

        @JsonProperty("id") @get:JsonProperty("id")
        var id: String? = null) : Parcelable {

    /**
     * Reads version and then id, the same order writeToParcel uses; either may come back null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardCommandArguments> = object : Parcelable.Creator<WizardCommandArguments> {
            override fun createFromParcel(parcel: Parcel) = WizardCommandArguments(parcel)
            override fun newArray(size: Int): Array<WizardCommandArguments?> = arrayOfNulls(size)
        }
    }
}
