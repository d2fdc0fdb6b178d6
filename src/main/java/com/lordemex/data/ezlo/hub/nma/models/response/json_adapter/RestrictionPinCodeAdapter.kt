/*
 * Moshi adapter that writes a list of PIN-code restrictions as a JSON array of objects.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionDailyPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode

class RestrictionPinCodeAdapter : JsonAdapter<List<RestrictionPinCode>>() {
    // Returns a fixed placeholder list; the reader's content is not parsed.
    override fun fromJson(reader: JsonReader): List<RestrictionPinCode> {
        return arrayListOf(RestrictionDailyPinCode("", ""))
    }

    override fun toJson(writer: JsonWriter, value: List<RestrictionPinCode>?) {
        writer.beginArray()
        // A null list writes an empty array. Each restriction fills its own object through
        // writeToJson, while this adapter opens and closes the object around it.
        value?.forEach {
            writer.beginObject()
            it.writeToJson(writer)
            writer.endObject()
        }
        writer.endArray()
    }
}
