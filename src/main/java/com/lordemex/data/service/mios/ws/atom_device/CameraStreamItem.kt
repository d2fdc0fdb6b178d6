/*
 * Pairs a cloud live-stream URL with a local RTSP URL, mapped from JSON by Moshi under the
 * camelCase keys in the companion and passed as a Parcelable whose companion object is itself the
 * CREATOR.
 */
package com.lordemex.data.service.mios.ws.atom_device

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CameraStreamItem(
    @field:Json(name = cloud_live_stream_url) val cloudLiveStreamUrl: String,
    @field:Json(name = local_rtsp_url) val localRtspUrl: String
) : Parcelable {

    /**
     * Reads both strings in the order writeToParcel writes them; a null read becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudLiveStreamUrl)
        parcel.writeString(localRtspUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CameraStreamItem> {
        override fun createFromParcel(parcel: Parcel): CameraStreamItem = CameraStreamItem(parcel)
        override fun newArray(size: Int): Array<CameraStreamItem?> = arrayOfNulls(size)

        const val cloud_live_stream_url = "cloudLiveStreamUrl"
        const val local_rtsp_url = "localRtspUrl"
    }
}
