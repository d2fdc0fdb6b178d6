/*
 * A dashboard entry with a title and URL, read from JSON through Jackson and passed between
 * Android components as a Parcelable.
 */
package com.prilenia.pushnotifications.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Dashboard(@JsonProperty("title") var title: String? = null,
                     @JsonProperty("url") var url: String? = null) : Parcelable {
    /**
     * A dashboard is usable only when both title and url are present.
     */
    fun areParamsValid() = title != null && url != null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> = object : Parcelable.Creator<Dashboard> {
            // Reads the fields in the order writeToParcel writes them: title first, then url.
            override fun createFromParcel(parcel: Parcel) =
                    Dashboard(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
        }
    }
}
