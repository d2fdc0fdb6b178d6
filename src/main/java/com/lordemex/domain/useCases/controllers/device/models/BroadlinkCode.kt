/*
 * Holds one named code entry (uuid, name, code, type and a delete value) that Jackson maps to and
 * from JSON, leaving null fields out of its output, and that Android can pass between components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: four strings, then the nullable delete value.
 */
package com.lordemex.domain.useCases.controllers.device.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class BroadlinkCode(
    @JsonProperty("uuid")
    var uuid: String? = null,
    @JsonProperty("name")
    var name: String? = null,
    @JsonProperty("code")
    var code: String? = null,
    @JsonProperty("type")
    var type: String? = null,
    @JsonProperty("delete")
    var delete: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        // A nullable Int has no direct parcel form, so a 1 or 0 marker is written first; for
        // example, delete = 5 writes 1 then 5, while null writes only 0.
        delete?.also { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BroadlinkCode> =
            object : Parcelable.Creator<BroadlinkCode> {
                override fun createFromParcel(parcel: Parcel): BroadlinkCode {
                    return BroadlinkCode(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BroadlinkCode?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
