/*
 * Converts scene field JSON objects to SceneField values and back, as a Moshi adapter. Reading
 * takes the whole object as a plain map, pulls name, scale, type and editable, then decodes the
 * value by its type string, plus the options list and optionItemValue map. Writing emits name,
 * type and the value through writeByType, then editable, options and optionItemValue only when the
 * SceneField reports them present. Options' values are written with the parent field's type. Block
 * triggers use a Moshi that registers this adapter again, so fields nested inside triggers recurse
 * through the same rules.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToBoolean
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToFloat
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToJson
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToVeraRGBColor
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toButtonState
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger
import com.lordemex.data.service.mios.models.cloud.voi.Parameters
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.CredentialsValue
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.FieldOptions
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.ws.atom_device.ButtonState
import com.lordemex.data.service.mios.ws.atom_device.RgbColor
import timber.log.Timber

class HubScenesFieldAdapter : JsonAdapter<SceneField>() {

    /**
     * Builds a new Moshi on each call, with this adapter and HubScenesMethodAdapter registered, so
     * WhenTrigger values and the fields inside them decode and encode consistently with this
     * class.
     */
    private fun provideSceneMoshi() = Moshi.Builder().run {
        add(HubScenesMethod::class.java, HubScenesMethodAdapter())
        add(SceneField::class.java, HubScenesFieldAdapter())
        build()
    }

    @FromJson
    override fun fromJson(reader: JsonReader): SceneField? {
        // The cast and the name and type casts below sit outside the try. A non-object token, or a
        // missing or non-string name or type, therefore throws to the caller instead of yielding
        // null.
        val json = reader.readJsonValue() as Map<*, *>

        val name: String = json["name"] as String
        val scale: String? = json["scale"] as String?
        val type: String = json["type"] as String
        val isEditable: Boolean? = json["editable"] as Boolean?

        try {
            val value: Any = readValue(type, scale, json)
            val options: List<FieldOptions>? = readOptions(json)
            val optionItemValue: Map<String, Any>? = readOptionItemValue(json)
            return SceneField(
                name,
                scale,
                type,
                value,
                isEditable,
                options,
                optionItemValue
            )
        } catch (ex: Exception) {
            // Any failure while decoding value, options or optionItemValue, including the
            // unknown-type RuntimeException from readValue, drops the whole field as null after
            // logging.
            Timber.e("value format exception", ex)
            return null
        }
    }

    /**
     * Maps the type string to a Kotlin value. readJsonValue gives numbers as Double, so
     * temperature and power cast directly, while int re-parses the value's text. For example, 5.0
     * becomes the text "5.0", which Moshi's Int adapter reads as 5. A cast that does not match,
     * such as a string under "temperature", throws and is caught by fromJson.
     */
    @Suppress("UNCHECKED_CAST")
    fun readValue(
        type: String,
        scale: String?,
        args: Map<*, *>
    ): Any {
        // A plain Moshi without the scene adapters, used for int, int_array and Parameters.
        val moshi = Moshi.Builder().build()
        return when (type) {
            "string" -> args["value"].toString()
            "option" -> args["value"].toString()
            "int" -> moshi.adapter(Int::class.javaObjectType).fromJson(args["value"].toString())!!
            "bool" -> args["value"]?.convertToBoolean() as Boolean
            "float" -> args["value"]?.convertToFloat() ?: 0.0f
            "temperature" -> args["value"] as Double
            "power" -> args["value"] as Double
            "rgb" -> args["value"]?.convertToVeraRGBColor() as Any
            "button_state" -> args["value"]?.toButtonState() as Any
            "24_hours_time_array" -> args["value"] as List<String>
            "int_array" -> moshi.adapter(IntArray::class.java).fromJson(args["value"].toString())!!
            "" -> ""
            "blocks" -> {
                // The list is decoded straight from the already-read map tree through the scene
                // Moshi. A null value yields an empty string instead of null.
                val adapter =
                    provideSceneMoshi().adapter<List<WhenTrigger>>(
                        Types.newParameterizedType(
                            List::class.java,
                            WhenTrigger::class.java
                        )
                    )
                adapter.fromJsonValue(args["value"]) ?: ""
            }
            "block" -> {
                val adapter =
                    provideSceneMoshi().adapter(WhenTrigger::class.java)
                adapter.fromJsonValue(args["value"]) ?: ""
            }
            "item" -> args["value"].toString()
            "object" -> {
                // Parameters are decoded with the plain Moshi. A null value yields an empty
                // string.
                val adapter = moshi.adapter(Parameters::class.java)
                adapter.fromJsonValue(args["value"]) ?: ""
            }
            "credential" -> args["value"].toString()
            "dictionary" -> args["value"].convertToJson()
            "request" -> args["value"].toString()
            "token" -> args["value"].toString()

            else -> {
                // Any type not listed keeps its value only when that value is already a String.
                // Otherwise the type name is reported in a RuntimeException.
                try {
                    args["value"] as String
                } catch (ex: Exception) {
                    throw RuntimeException("Unknown value $type")
                }
            }
        }
    }

    /**
     * Returns the map only when optionItemValue is a JSON object. The key and value types are not
     * checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun readOptionItemValue(json: Map<*, *>) = if (json[OPTION_ITEM_VALUE] is Map<*, *>) json[OPTION_ITEM_VALUE] as? Map<String, Any> else null

    /**
     * Decodes options with a plain Moshi. When the key is absent, fromJsonValue receives null and
     * the result is null.
     */
    private fun readOptions(json: Map<*, *>): List<FieldOptions>? {
        val listOfOptionsType =
            Types.newParameterizedType(List::class.java, FieldOptions::class.java)
        val listOfOptionsAdapter = Moshi.Builder().build().adapter<List<FieldOptions>>(listOfOptionsType)
        return listOfOptionsAdapter.fromJsonValue(json["options"])
    }

    /**
     * A null SceneField still produces an object. Its name and type are written as null, and
     * writeByType's fallback writes the text of the null value.
     */
    override fun toJson(writer: JsonWriter, value: SceneField?) {

        writer.beginObject()

        writer.name(NAME).value(value?.name)
        writer.name(TYPE).value(value?.type)
        writer.name(VALUE)
        writeByType(value?.type, value?.value, writer)

        // Optional keys appear only when SceneField's own checks report them, so absent data is
        // omitted rather than written as null.
        if (value != null && value.isEditable()) writer.name(EDITABLE).value(value.editable)
        if (value != null && value.hasOptions()) {
            writer.name(OPTIONS)
            writeOptions(value, writer)
        }
        if (value != null && value.hasOptionItemValue()) {
            writer.name(OPTION_ITEM_VALUE)
            writeOptionItemValue(value, writer)
        }

        writer.endObject()
    }

    /**
     * Every entry value is written as its toString text. A number read as Double 3.0 is written
     * back as "3.0".
     */
    private fun writeOptionItemValue(
        value: SceneField,
        writer: JsonWriter
    ) {
        writer.beginObject()
        value.optionItemValue?.forEach { item ->
            writer.name(item.key).value(item.value.toString())
        }
        writer.endObject()
    }

    /**
     * Each option's label is written as a nested lang_tag/text object. Its value uses the parent
     * field's type, so an int field's options are written as JSON numbers.
     */
    private fun writeOptions(
        value: SceneField?,
        writer: JsonWriter
    ) {
        writer.beginArray()
        value?.options?.forEach { option ->
            writer.beginObject()
            writer.name(LABEL)
            writer.beginObject()
            writer.name(LANG_TAG).value(option.label.langTag)
            writer.name(TEXT).value(option.label.text)
            writer.endObject()
            writer.name(VALUE)
            writeByType(value.type, option.value, writer)
            writer.endObject()
        }
        writer.endArray()
    }

    /**
     * Dispatches on the field's type string. The value must already be the Kotlin type that
     * readValue produces or that the caller builds, for example RgbColor for rgb or ButtonState
     * for button_state. A mismatched hard cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun writeByType(
        typeValue: String?,
        value: Any?,
        writer: JsonWriter
    ) {

        when (typeValue) {
            "rgb" -> {
                writer.beginObject()
                (value as RgbColor).let { rgb ->
                    writer.name("wwhite"); writer.value(rgb.wwhite)
                    writer.name("cwhite"); writer.value(rgb.cwhite)
                    writer.name("red"); writer.value(rgb.red)
                    writer.name("green"); writer.value(rgb.green)
                    writer.name("blue"); writer.value(rgb.blue)
                }
                writer.endObject()
            }
            "credential" -> {
                // A value read from the hub is the text of its map, parsed back as the scene
                // mappers read it.
                (value as? CredentialsValue ?: Gson().fromJson(value.toString(), CredentialsValue::class.java))?.let {
                    writer.beginObject()
                    writer.name("user").value(it.user)
                    writer.name("password").value(it.password)
                    writer.endObject()
                } ?: writer.nullValue()
            }
            "blocks" -> {
                // Each element that is a WhenTrigger is written through the scene Moshi. Elements
                // of other types are skipped, so the array can come out shorter than the list.
                if (value is List<*>) {
                    writer.beginArray()
                    value.forEach { trigger ->
                        (trigger as? WhenTrigger)?.let {
                            val moshi = provideSceneMoshi()
                            val adapter =
                                moshi.adapter<WhenTrigger>(WhenTrigger::class.java)
                            adapter.toJson(writer, it)
                        }
                    }
                    writer.endArray()
                }
            }
            "block" -> {
                (value as? WhenTrigger)?.let {
                    val moshi = provideSceneMoshi()
                    val adapter =
                        moshi.adapter<WhenTrigger>(WhenTrigger::class.java)
                    adapter.toJson(writer, it)
                }
            }
            "object" -> {
                // A Parameters value is encoded by Moshi. Any other value must be a HashMap of
                // strings, written key by key.
                if (value is Parameters) {
                    Moshi.Builder().build().adapter(Parameters::class.java).toJson(writer, value)
                } else {
                    writer.beginObject()
                    (value as HashMap<String, String>).forEach {
                        writer.name(it.key).value(it.value)
                    }
                    writer.endObject()
                }
            }
            "bool" -> {
                // Goes through the value's text, so "true" in any letter case gives true and any
                // other text gives false.
                writer.value(value.toString().toBoolean())
            }
            "int" -> {
                // Parsing the text means a value whose text is "5.0" throws NumberFormatException.
                // Only whole-number text such as Int's is accepted.
                writer.value(value.toString().toInt())
            }
            "float" -> writer.value(value.toString().toFloat())
            "temperature" -> writer.value(value.toString().toFloat())
            "power" -> writer.value(value.toString().toDouble())
            "button_state" -> {
                // Writes button_number and button_state as a two-key object.
                writer.beginObject()
                (value as ButtonState).let {
                    writer.name("button_number"); writer.value(it.buttonNumber)
                    writer.name("button_state"); writer.value(it.buttonState)
                }
                writer.endObject()
            }
            "request" -> writer.value(value.toString())
            "int_array" -> {
                writer.beginArray()
                // Accepts the IntArray that readValue builds, or a List whose elements must all be
                // Int.
                if (value is IntArray) value.forEach { item -> writer.value(item) }
                else (value as List<*>).forEach { item -> writer.value(item as Int) }
                writer.endArray()
            }
            "dictionary" -> {
                // Only a Gson LinkedTreeMap is copied out. Any other value, including null, writes
                // an empty object.
                val dictionary = (value as? LinkedTreeMap<String, String>)?.map { it.key to it.value }?.toMap() ?: emptyMap()
                writer.beginObject()
                dictionary.forEach { line ->
                    writer.name(line.key).value(line.value)
                }
                writer.endObject()
            }
            else -> {
                // Lists, such as a 24_hours_time_array value, become arrays of element text. Any
                // other value, including string, option and token values, is written as its
                // toString text.
                if (value is List<*>) {
                    writer.beginArray()
                    value.forEach {
                        writer.value(it.toString())
                    }
                    writer.endArray()
                } else {
                    writer.value(value.toString())
                }

            }
        }
    }

    /**
     * JSON key names shared by the reading and writing paths.
     */
    companion object {
        const val NAME = "name"
        const val TYPE = "type"
        const val VALUE = "value"
        const val SCALE = "scale"
        const val EDITABLE = "editable"
        const val OPTIONS = "options"
        const val OPTION_ITEM_VALUE = "optionItemValue"
        const val LABEL = "label"
        const val LANG_TAG = "lang_tag"
        const val TEXT = "text"
    }
}
