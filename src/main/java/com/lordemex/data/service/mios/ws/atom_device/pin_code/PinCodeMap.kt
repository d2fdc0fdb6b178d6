/*
 * Wraps a map from string keys to PinCode values so it can be passed as a Parcelable.
 * writeToParcel emits the entry count, then each key followed by its PinCode. The Parcel
 * constructor rebuilds the map through readMap from that same layout, so the two must change
 * together.
 */
package com.lordemex.data.service.mios.ws.atom_device.pin_code

import android.os.Parcel
import android.os.Parcelable

data class PinCodeMap(val pinCodesMap: MutableMap<String, PinCode>) :
    Parcelable {

    constructor(parcel: Parcel): this(readMap(parcel))

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PinCodeMap> {

            override fun createFromParcel(parcel: Parcel): PinCodeMap =
                PinCodeMap(parcel)

            override fun newArray(size: Int): Array<PinCodeMap?> =
                arrayOfNulls(size)

        }

        // Returns a HashMap, which is empty when the count is zero or less. For a count of 2 the
        // loop runs twice, and each pass consumes one key and one PinCode. Pairs with a null part
        // are dropped.
        private fun readMap(parcel: Parcel): MutableMap<String, PinCode> {

            val result = hashMapOf<String, PinCode>()

            var length = parcel.readInt()

            if (length > 0) {

                do {

                    length--

                    result.apply {

                        // Both values are always read so the parcel stays aligned
                        val key = parcel.readString()
                        val value = parcel.readParcelable<PinCode>(PinCode::class.java.classLoader)

                        if (key != null && value != null) {

                            put(key, value)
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

            writeInt(pinCodesMap.size)

            pinCodesMap.entries.forEach {

                writeString(it.key)
                writeParcelable(it.value, flags)
            }
        }
    }
}
