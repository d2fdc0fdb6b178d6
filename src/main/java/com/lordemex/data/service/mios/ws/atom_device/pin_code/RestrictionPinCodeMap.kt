/*
 * Maps each string key to a list of PIN code restrictions and parcels the whole map. writeToParcel
 * writes the entry count, then for each entry the key and the list as a parcelable array. readMap
 * consumes that same layout.
 */
package com.lordemex.data.service.mios.ws.atom_device.pin_code

import android.os.Parcel
import android.os.Parcelable

data class RestrictionPinCodeMap(val mapRestriction: MutableMap<String, MutableList<RestrictionPinCode>>) :
    Parcelable {

    constructor(): this(mutableMapOf())

    constructor(parcel: Parcel): this(readMap(parcel))

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictionPinCodeMap> {

            override fun createFromParcel(parcel: Parcel): RestrictionPinCodeMap =
                RestrictionPinCodeMap(parcel)

            override fun newArray(size: Int): Array<RestrictionPinCodeMap?> =
                arrayOfNulls(size)

        }

        // Reads a count, then for each entry a key and a Parcelable array loaded with the
        // interface's class loader, and casts the elements to RestrictionPinCode unchecked. An
        // entry with a null key or a null array is skipped after both are read. A count of zero or
        // less returns an empty map.
        @Suppress("UNCHECKED_CAST")
        private fun readMap(parcel: Parcel): MutableMap<String, MutableList<RestrictionPinCode>> {

            val result = hashMapOf<String, MutableList<RestrictionPinCode>>()

            var length = parcel.readInt()

            if (length > 0) {

                do {

                    length--

                    result.apply {

                        // Both values are always read so the parcel stays aligned
                        val key = parcel.readString()
                        val value = parcel.readParcelableArray(RestrictionPinCode::class.java.classLoader)

                        if (key != null && value != null) {

                            put(key, value.toMutableList() as MutableList<RestrictionPinCode>)
                        }
                    }

                } while (length > 0)
            }

            return result
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {

            writeInt(mapRestriction.size)

            mapRestriction.entries.forEach {

                writeString(it.key)
                // Each element is written together with its class, so different RestrictionPinCode
                // implementations in one list can be read back.
                writeParcelableArray(it.value.toTypedArray(), flags)
            }
        }
    }
}
