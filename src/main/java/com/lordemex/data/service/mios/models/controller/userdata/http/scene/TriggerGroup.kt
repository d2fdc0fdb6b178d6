/*
 * Bundles triggers and timers under a name, a negation flag and a relation that combines them, and
 * makes the bundle a Parcelable. The read order in the Parcel constructor mirrors writeToParcel
 * field by field.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import android.os.Parcelable

data class TriggerGroup(
    val name: String = "",
    val isNegated: Boolean = false,
    val relation: RelationBlockType = RelationBlockType.OR,
    val triggers: List<Trigger> = emptyList(),
    val timers: List<SceneTimer> = emptyList()
) : Parcelable {
    /**
     * The non-null assertions rely on writeToParcel always writing a name and both lists, since
     * none of them can be null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        RelationBlockType.values()[parcel.readInt()],
        parcel.createTypedArrayList(Trigger.CREATOR)!!,
        parcel.createTypedArrayList(SceneTimer.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (isNegated) 1 else 0)
        parcel.writeInt(relation.ordinal)
        parcel.writeTypedList(triggers)
        parcel.writeTypedList(timers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriggerGroup> = object : Parcelable.Creator<TriggerGroup> {
            override fun createFromParcel(parcel: Parcel): TriggerGroup {
                return TriggerGroup(parcel)
            }

            override fun newArray(size: Int): Array<TriggerGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
