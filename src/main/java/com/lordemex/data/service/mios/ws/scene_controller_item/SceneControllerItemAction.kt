/*
 * Pairs a nullable state string with nested SceneControllerItemActionDetails for parceling.
 * Writing hands the details to their own writeToParcel through writeParcelable. Reading rebuilds
 * them with the class loader of the details class.
 */
package com.lordemex.data.service.mios.ws.scene_controller_item

import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.service.mios.ws.atom_device.IResult

data class SceneControllerItemAction(
        var state: String?,

        var action: SceneControllerItemActionDetails?
) : IResult, Parcelable {

    // region Construction

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(SceneControllerItemActionDetails::class.java.classLoader)) {
    }

    // endregion

    // region Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // State is written first because the Parcel constructor reads it first, so the two sides
        // must keep the same order.
        parcel.writeString(state)
        // writeParcelable stores the class name before the fields and passes flags on, and a null
        // action reads back as null.
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneControllerItemAction> {
            override fun createFromParcel(parcel: Parcel): SceneControllerItemAction {
                return SceneControllerItemAction(parcel)
            }

            override fun newArray(size: Int): Array<SceneControllerItemAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    // endregion
}
