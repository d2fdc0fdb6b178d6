/*
 * Contract for PIN code restrictions that can be parcelled and written out as JSON fields.
 */
package com.lordemex.data.service.mios.ws.atom_device.pin_code

import android.os.Parcelable
import com.squareup.moshi.JsonWriter
import java.io.IOException

interface RestrictionPinCode : Parcelable {

    @Throws(IOException::class)
    fun writeToJson(jsonWriter: JsonWriter)

}
