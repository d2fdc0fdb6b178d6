/*
 * Makes a nullable map of keyed BroadlinkCode entries parcelable. writeToParcel writes a presence
 * marker, then the entry count, then each key followed by that entry's own fields.
 * createFromParcel reads them back in the same order into a LinkedHashMap, which keeps the entries
 * in their written order.
 */
package com.lordemex.domain.useCases.controllers.device.models

import android.os.Parcel
import android.os.Parcelable

data class BroadlinkCodesList(
    val list: Map<String, BroadlinkCode>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null map writes only 0, so it reads back as null rather than as an empty map.
        if (list == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach {
                out.writeString(it.key)
                it.value.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BroadlinkCodesList> {
        override fun createFromParcel(parcel: Parcel): BroadlinkCodesList {
            return BroadlinkCodesList(
                if (parcel.readInt() == 0) null else
                    LinkedHashMap<String, BroadlinkCode>().apply {
                        repeat(parcel.readInt()) {
                            put(parcel.readString()!!, BroadlinkCode.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<BroadlinkCodesList?> {
            return arrayOfNulls(size)
        }
    }

}
