/*
 * Holds optional ICCID and IMSI strings for a SIM and can be written to an Android Parcel or
 * Java-serialized. CREATOR reads the two strings in the same order writeToParcel writes them,
 * iccid then imsi.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SimInfo(
        val iccid: String?,
        val imsi: String?) : Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SimInfo> = object : Parcelable.Creator<SimInfo> {

            override fun createFromParcel(parcel: Parcel) = SimInfo(
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<SimInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order without changing createFromParcel to match would swap the two fields on
     * read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iccid)
        out.writeString(imsi)
    }

    /**
     * A field counts as absent when it is null or empty, so iccid="" with imsi=null is empty,
     * while any non-empty iccid is not.
     */
    fun isEmpty(): Boolean {
        return (iccid == null || iccid.isEmpty()) && (imsi == null || imsi.isEmpty())
    }
}

/**
 * True when there is no SIM info, or when it holds neither an ICCID nor an IMSI.
 */
fun SimInfo?.isNullOrEmpty(): Boolean = this == null || (iccid.isNullOrEmpty() && imsi.isNullOrEmpty())
