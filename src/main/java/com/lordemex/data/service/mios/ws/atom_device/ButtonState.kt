/*
 * Holds one button's number and state, mapped from JSON by Moshi under the snake_case keys kept in
 * the companion object and sent between Android components as a Parcelable.
 */
package com.lordemex.data.service.mios.ws.atom_device

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ButtonState(
    @field:Json(name = button_number) val buttonNumber: Int,
    @field:Json(name = button_state) val buttonState: String
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, int then string; a null string becomes empty, so
     * buttonState is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buttonNumber)
        parcel.writeString(buttonState)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonState> = object : Parcelable.Creator<ButtonState> {
            override fun createFromParcel(parcel: Parcel): ButtonState = ButtonState(parcel)
            override fun newArray(size: Int): Array<ButtonState?> = arrayOfNulls(size)
        }

        const val button_number = "button_number"
        const val button_state = "button_state"
    }
}
