/*
 * Holds one step of an HTTP scene: a delay and the actions to run after it, read from JSON through
 * Jackson and passed between Android components as a Parcelable. The reading constructor must take
 * the fields in the same order that writeToParcel writes them: delay first, then the typed action
 * list.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class HttpSceneAction(
    @JsonProperty("delay")
    val delay: Int = IMMEDIATE_DELAY,
    @JsonProperty("actions")
    val actions: List<HttpActionData>? = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(HttpActionData.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(delay)
        // A null actions list is written as a null list, which the reading constructor restores
        // as null.
        parcel.writeTypedList(actions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * A delay equal to this value marks the step as immediate, and it is also the default
         * delay.
         */
        const val IMMEDIATE_DELAY = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpSceneAction> {
            override fun createFromParcel(parcel: Parcel): HttpSceneAction {
                return HttpSceneAction(parcel)
            }

            override fun newArray(size: Int): Array<HttpSceneAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
