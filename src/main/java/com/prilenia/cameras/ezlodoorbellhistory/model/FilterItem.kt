/*
 * Carries one filter option, optionally tied to a recording type, with checked and device flags,
 * and writes it to and rebuilds it from a Parcel in matching field order.
 */
package com.prilenia.cameras.ezlodoorbellhistory.model

import android.os.Parcel
import android.os.Parcelable

import com.prilenia.cameras.ezlodoorbellhistory.RecordingType

data class FilterItem(
        val recordingTypeEnum: RecordingType? = null,
        val title: String? = null,
        var isChecked: Boolean = false,
        var isDevice: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag goes first so the reader knows whether a type name string follows; the enum
        // is stored by its name.
        out.writeInt(if (recordingTypeEnum == null) 0 else 1)
        if (recordingTypeEnum != null) {
            out.writeString(recordingTypeEnum.name)
        }
        out.writeString(title)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (isDevice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(parcel: Parcel): FilterItem {
                // Reads must follow the write order exactly: flag, optional type name, title,
                // checked, device; a name that matches no RecordingType constant makes valueOf
                // throw.
                val isNull = parcel.readInt()
                return FilterItem(
                        if (isNull == 0) null else RecordingType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
