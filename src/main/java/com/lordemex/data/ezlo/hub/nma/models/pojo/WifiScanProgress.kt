/*
 * Holds one Wi-Fi scan result for an interface: its id, an optional list of access points and a
 * status string. It flattens them into an Android Parcel and back. The list goes out as a presence
 * marker, then a count, then each point in turn, so the creator must read the fields in exactly
 * that order.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import android.os.Parcel
import android.os.Parcelable

data class WifiScanProgress(
  val interfaceId: String,
  val networks: List<WifiPoint>?,
  val status: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(interfaceId)
    networks.let { nets ->
      if (nets == null) {
        // A null list writes only the marker, with no count, so the reader skips straight to the
        // status.
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(nets.size)
        for (net in nets) {
          net.writeToParcel(parcel, flags)
        }
      }
    }
    parcel.writeString(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WifiScanProgress> {
    override fun createFromParcel(parcel: Parcel): WifiScanProgress {
      return WifiScanProgress(
        parcel.readString()!!,
        // a zero marker means the list was written as null
        parcel.readInt().takeIf { it != 0 }?.let { _ ->
          val size = parcel.readInt()
          ArrayList<WifiPoint>(size).apply {
            for (i in 0 until size) {
              add(WifiPoint.CREATOR.createFromParcel(parcel))
            }
          }
        },
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<WifiScanProgress?> {
      return arrayOfNulls(size)
    }
  }
}
