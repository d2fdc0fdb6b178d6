/*
 * Carries an item id and a list of SceneControllerItemAction values as a Parcelable result. The
 * action list is written into the same parcel and rebuilt through the action class's CREATOR.
 */
package com.lordemex.data.service.mios.ws.scene_controller_item

import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.service.mios.ws.atom_device.IResult

/**
 * itemId defaults to "", but the Parcel constructor can set it to null, so callers must handle
 * both.
 */
data class SceneControllerItem(
    var itemId: String? = "",

    var actions: List<SceneControllerItemAction>? = null

) : IResult, Parcelable {

    // region Construction

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createTypedArrayList(SceneControllerItemAction.CREATOR)) {
    }

    // endregion

    // region Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // itemId is written before the typed list, matching the constructor's reads, and a null
        // actions list comes back as null.
        parcel.writeString(itemId)
        parcel.writeTypedList(actions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneControllerItem> {
            override fun createFromParcel(parcel: Parcel): SceneControllerItem {
                return SceneControllerItem(parcel)
            }

            override fun newArray(size: Int): Array<SceneControllerItem?> {
                return arrayOfNulls(size)
            }
        }
    }


    // endregion

}
