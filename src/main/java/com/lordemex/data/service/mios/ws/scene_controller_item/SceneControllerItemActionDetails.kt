/*
 * Holds three nullable strings and writes them to a Parcel as a flat sequence, which the Parcel
 * constructor reads back in the same order.
 */
package com.lordemex.data.service.mios.ws.scene_controller_item

import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.service.mios.ws.atom_device.IResult

data class SceneControllerItemActionDetails(
        var method: String?,

        var houseMode: String?,

        var scene: String?
) : IResult, Parcelable {

    // region Construction

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    // endregion

    // region Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All three fields are strings, so swapping the order on either side would silently mix up
        // the values instead of failing.
        parcel.writeString(method)
        parcel.writeString(houseMode)
        parcel.writeString(scene)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneControllerItemActionDetails> {
            // readParcelable in SceneControllerItemAction reaches this creator through the class
            // name that writeParcelable stored.
            override fun createFromParcel(parcel: Parcel): SceneControllerItemActionDetails {
                return SceneControllerItemActionDetails(parcel)
            }

            override fun newArray(size: Int): Array<SceneControllerItemActionDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    // endregion

}
