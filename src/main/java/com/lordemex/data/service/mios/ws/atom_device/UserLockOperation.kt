/*
 * Pairs a lock action with a user id, named for JSON through Moshi, and carries them across
 * Android components as a Parcelable of two strings.
 */
package com.lordemex.data.service.mios.ws.atom_device

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserLockOperation(
    @Json(name = ACTION)
    val action: String,

    @Json(name = USER_ID)
    val userId: String
) : Parcelable {

    companion object {

        const val ACTION = "action"

        const val USER_ID = "userId"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLockOperation> {

            override fun createFromParcel(parcel: Parcel): UserLockOperation =
                UserLockOperation(parcel)

            override fun newArray(size: Int): Array<UserLockOperation?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Reads action and then userId, matching the order in writeToParcel. A null string read from
     * the parcel becomes an empty string, so the non-null properties stay valid.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.action)
        parcel.writeString(this.userId)
    }

    override fun describeContents(): Int =
        0
}
