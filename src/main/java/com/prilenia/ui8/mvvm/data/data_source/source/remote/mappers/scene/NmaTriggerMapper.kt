/*
 * Turns hub scene triggers into the StaticDataEvent and Argument models shown by the UI7 screens,
 * matching each trigger to a device Item from the supplied list. toStaticDataEvents drops triggers
 * with no block options or tied to a hidden item, then builds one EventArgument per event field
 * through buildEventArgument. That builder fills in allowed values from field options or a
 * pin-code item, a data type, a comparator, a value range and a display label. toArguments reuses
 * the same builder and flattens each EventArgument into an Argument that carries the field's
 * value. Labels are localized by reading a Text's langTag as a string resource name and falling
 * back to its raw text, while units come from the item's scale or, failing that, its name; the
 * object keeps no fields of its own.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene

import android.content.Context
import android.text.TextUtils
import com.lordemex.android.R
import com.prilenia.core.AppUtils
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ScaleNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToBoolean
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToInteger
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNull
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger
import com.lordemex.data.service.mios.models.Text
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Argument
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AllowedArgumentValue
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AtomTriggerType
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.EventArgument
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.FieldOptions
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneFieldTypes
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent
import com.lordemex.data.service.mios.ws.atom_device.Item
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCodeMap

/**
 * Object creado para realizar todos los mapeos de trigger.
 *
 */
object NmaTriggerMapper {

    /**
     * Convierte una lista de [trigger] hacia una lista de Evento al cual se
     * lo añade una serie de atributos requeridos por el UI7.
     */
    fun toStaticDataEvents(
        triggers: List<WhenTrigger>,
        items: List<Item>?
    ): List<StaticDataEvent> {
        // Output keeps the input order of the triggers, minus those that buildStaticDataEvent
        // rejects.
        val events = ArrayList<StaticDataEvent>()

        for (trigger in triggers) {
            // Returns null for a trigger without block options or one bound to a hidden item, so
            // such triggers are left out of the result.
            val staticDataEvent = buildStaticDataEvent(trigger, items)

            if (staticDataEvent != null) {
                events.add(staticDataEvent)
            }
        }

        return events
    }

    /**
     * Convierte un [trigger] hacia un objeto [StaticDataEvent]. Me ves
     * encargado de añadir varios datos extras de visualización del UI7.
     */
    private fun buildStaticDataEvent(
        trigger: WhenTrigger,
        items: List<Item>?
    ): StaticDataEvent? {
        // Without block options there is no method to derive the atom trigger type from, so the
        // trigger is skipped.
        val blockOptions = trigger.blockOptions ?: return null

        // Debemos filtrar los triggers que estén asignados a un item y que sea oculto.
        val item = findItemForTrigger(trigger, items)

        // Only an explicit show == false hides a trigger; a null show keeps it. Thermostat cooling
        // and heating set-point items stay even when hidden.
        if (item != null && item.show == false &&
            item.name != ItemsNames.THERMOSTAT_COOLING_SET_POINT_ITEM_NAME.itemName &&
            item.name != ItemsNames.THERMOSTAT_HEATING_SET_POINT_ITEM_NAME.itemName) {
            return null
        }

        val atomTriggerType = blockOptions.method

        // Arguments, id and label are set here, and the two remaining constructor slots stay null.
        // The id uses the same blockId/item rule as every argument, so event and arguments share
        // one id.
        val staticDataEvent = StaticDataEvent(
            buildEventArguments(trigger, items), buildEventId(
                trigger.blockId, item
            ), Text(
                trigger.label?.langTag, trigger.label?.text
            ), null, null
        )

        // True only when the trigger has an "armed" field whose value converts to true.
        staticDataEvent.isArmedState = isArmed(trigger) // Campo de visualización del UI7

        // Passes the method's name, so a method with no matching AtomTriggerType is shown as
        // IS_ITEM_STATE.
        staticDataEvent.atomSceneType =
            toAtomTriggerType(atomTriggerType.name) // Campo de visualización del UI7

        // The raw scene fields are kept alongside the mapped arguments so the UI can read the
        // original values.
        staticDataEvent.atomTriggers = // Campo de visualización del UI7
            trigger.fields

        return staticDataEvent
    }

    /**
     * Permite obtener el equivalente a [AtomTriggerType], el cual es obtenido
     * mediante un mapeo de una cadena.
     */
    // Shows proper UI. for scene triggers
    fun toAtomTriggerType(methodName: String): AtomTriggerType {
        // Each check compares against the enum's methodName string, and the first match wins.
        if (methodName == AtomTriggerType.IS_ITEM_STATE.methodName) return AtomTriggerType.IS_ITEM_STATE
        if (methodName == AtomTriggerType.IS_BUTTON_STATE.methodName) return AtomTriggerType.IS_BUTTON_STATE
        if (methodName == AtomTriggerType.COMPARE_NUMBERS.methodName) return AtomTriggerType.COMPARE_NUMBERS
        if (methodName == AtomTriggerType.IS_USER_LOCK_OPERATION.methodName) return AtomTriggerType.IS_USER_LOCK_OPERATION

        // NMA DICTIONARY TOKEN SPECIAL CASE
        return if (methodName == AtomTriggerType.HAS_AT_LEAST_ONE_DICTIONARY_VALUE.methodName) AtomTriggerType.HAS_AT_LEAST_ONE_DICTIONARY_VALUE else AtomTriggerType.IS_ITEM_STATE
    }

    /**
     * Permite construir un id para un evento de acuerdo con el [blockId] más el id del [item].
     */
    fun buildEventId(blockId: String?, item: Item?): String? {
        // With blockId "b1" and an item whose _id is "i9", the result is "b1_i9"; with no item it
        // is just "b1".
        return if (item == null) {
            blockId
        } else "${blockId}_${item._id}"

    }

    /**
     * Permite construir una lista de [Argument].
     */
    fun toArguments(
        trigger: WhenTrigger,
        items: List<Item>?
    ): List<Argument> {
        // Uses the same event-field filtering as buildEventArguments, but the hidden-item check
        // from buildStaticDataEvent does not apply here. A trigger with null fields gives an empty
        // list.
        return (trigger.fields
            ?.mapNotNull { field -> buildEventArgument(field, trigger, items) }
            ?.map { it.toArgument() }
            ?: emptyList())
    }

    /**
     * Este método mapea un [SceneField], hacia un [EventArgument].
     */
    private fun buildEventArgument(
        field: SceneField,
        trigger: WhenTrigger,
        items: List<Item>?
    ): EventArgument? {
        // Non-event fields, such as the comparator or armed flag, produce no argument; they are
        // read separately by getComparatorValue and isArmed.
        if (!field.isEvent()) return null

        // The item is found by any field value equal to an item _id, so every argument of a
        // trigger shares the same item.
        val item = findItemForTrigger(trigger, items)
        var values: List<AllowedArgumentValue> = emptyList()
        var defaultValue: String? = null

        // A field with fixed options becomes a pick list, and the first option's value is taken as
        // the default.
        if (field.hasOptions()) {
            values = field.options.toAllowedValues()
            defaultValue = values.getOrNull(0)?.value.toString()
        }

        // This runs after the options branch, so when a field has both, the pin codes of the
        // referenced item replace the option values and default.
        if (field.hasOptionItemValue()) {
            val optionItem = findItemByValue(field.optionItemValue, items)
            values = pinCodesToAllowedValues(optionItem)
            defaultValue = values.getOrNull(0)?.value.toString()
        }

        // A free-value label such as "Level" or "Value" is only shown when there is no pick list
        // to choose from.
        val valueLabel = if (values.isNotEmpty()) null else getValueLabel(item)

        val unitLabel = getUnitSymbol(item)
        // Gives "boolean", "i4", "ui2" or "" depending on the field type; toArgument later relies
        // on "i4" to format numbers.
        val dataType = toArgumentDataType(field.type)
        val triggerName = trigger.label?.text
        // For numeric fields this is the comparator field's value, "=" for boolean, dictionary id
        // and token fields, and "" otherwise.
        val comparison = getComparatorValue(field, trigger)
        // The range comes straight from the item's min and max, and stays null when there is no
        // item or no bound.
        val rangeFrom = item?.valueMin?.toString()
        val rangeTo = item?.valueMax?.toString()
        val id = buildEventId(trigger.blockId, item)
        // The unit resolved above is appended to the label, for example "Temperature 72 °F" for an
        // editable value field.
        val triggerLabel = buildTriggerLabel(trigger, unitLabel, items)
        val argument = EventArgument(
            defaultValue,
            valueLabel,
            dataType,
            triggerName,
            comparison,
            rangeFrom,
            rangeTo,
            id,
            unitLabel,
            triggerLabel,
            null
        ).apply {
            // Allowed values and the source field are set after construction because the
            // constructor takes neither; toArgument reads sceneField back later.
            this.allowedArgumentValues = values
            this.sceneField = field
        }

        return argument
    }

    /**
     * Label shown for a free value argument: "Level" for level items, "Value" otherwise.
     */
    private fun getValueLabel(item: Item?): Text? {
        // With no matched item, the argument carries no value label.
        if (item == null) return null

        // The match is a case-sensitive substring test, so any item name containing "level" gets
        // the "Level" label.
        return if (item.name.contains("level")) {
            Text("ui7_level", "Level")
        } else {
            Text("trigger_value", "Value")
        }
    }

    /**
     * Returns the comparison operator for the field: "=" for boolean-like types,
     * the trigger's comparator field value for numeric types, empty otherwise.
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun getComparatorValue(
        field: SceneField,
        trigger: WhenTrigger
    ): String {
        val fieldType = field.type
        // Types are compared as typeName strings, and a type outside the listed ones yields "".
        return when {
            fieldType == SceneFieldTypes.BOOLEAN.typeName || fieldType == SceneFieldTypes.DICTIONARY_ID.typeName || fieldType == SceneFieldTypes.TOKEN.typeName -> "="

            fieldType == SceneFieldTypes.INTEGER.typeName || fieldType == SceneFieldTypes.FLOAT.typeName -> {
                // Only the first comparator field of the trigger is used, whatever the position of
                // the current field.
                val comparatorField = trigger.fields
                    ?.firstOrNull { it.isComparator() }

                val comparatorValue = comparatorField
                    ?.value
                    ?.toString()

                // A numeric field on a trigger with no comparator field, or with a null comparator
                // value, gets "".
                comparatorValue ?: ""
            }

            else -> ""
        }
    }

    /**
     * Builds the trigger label, appending the current value and unit when the trigger has editable fields.
     */
    fun buildTriggerLabel(
        trigger: WhenTrigger,
        unitSymbol: Text?,
        items: List<Item>?
    ): Text? {
        // A trigger with no label gets no label at all, even if it has fields.
        if (trigger.label == null) return null

        // Uses the localized text for the label's langTag when such a string resource exists.
        var triggerLabel = resolveText(trigger.label)

        // When no field is editable, has options or refers to an option item, there is no value to
        // show, so only the label is returned.
        if (!hasEditableFields(trigger.fields)) {
            return Text(
                trigger.label?.langTag, triggerLabel
            )
        }

        // The value text and unit are joined with single spaces; a null unit resolves to "", so
        // the text ends in a trailing space.
        triggerLabel += " ${describeTriggerValue(trigger, items)} ${resolveText(unitSymbol)}"

        // The original langTag is kept, while the text is now the already-resolved and extended
        // label.
        return Text(
            trigger.label?.langTag, triggerLabel
        )
    }

    /**
     * Resolves a [Text] to a localized string from its language tag, falling back to its raw text.
     */
    private fun resolveText(text: Text?): String {
        // The langTag is looked up as a name in R.string; an empty or null tag skips the lookup.
        if (!TextUtils.isEmpty(text?.langTag)) {
            // The context comes from Injection and is only needed to read the string resource.
            val context: Context = Injection.provideContext()
            val resId = AppUtils.getResourceId(text!!.langTag, R.string::class.java)
            // A result of -1 or less means no resource matched, so the raw text is used instead.
            if (resId > -1) {
                return context.resources.getString(resId)
            }
        }

        // A null Text, or one with null text, gives "", so callers can concatenate the result
        // directly.
        return text?.text ?: ""
    }

    /**
     * Describes the value selected in the trigger's value field.
     */
    private fun describeTriggerValue(trigger: WhenTrigger, items: List<Item>?): String {
        // The first field named "value", or the first one that refers to an option item, is the
        // one described.
        val valueField = trigger.fields?.firstOrNull {
            it.name == "value" || it.hasOptionItemValue()
        }

        // Editable fields take precedence over options and option items; float values are shown
        // through convertToInteger.
        if (valueField != null && valueField.isEditable()) {
            return if (valueField.type == "float") {
                valueField.value?.convertToInteger().toString()
            } else {
                valueField.value.toString()
            }
        }

        if (valueField != null && valueField.hasOptions()) {
            // The label shown is that of the option whose value equals the field's current value,
            // or "" when none matches.
            val option = valueField.options?.find { it.value == valueField.value }
            return option?.label?.let { resolveText(it) } ?: ""
        }

        if (valueField != null && valueField.hasOptionItemValue()) {
            // The field's value is used as the key into the pin-code map of the item that
            // optionItemValue points to.
            val optionItem = findItemByValue(valueField.optionItemValue, items)
            // A referenced item whose value is not a PinCodeMap gives a null pin code here, and so
            // an empty description.
            val pinCode = (optionItem?.value as? PinCodeMap)
                ?.pinCodesMap
                ?.get(valueField.value)

            // Produces text such as "Front PIN Code: 1234" from the pin code's name and code.
            return if (!pinCode.isNull()) {
                "${pinCode?.name} PIN Code: ${pinCode?.code}"
            } else {
                ""
            }
        }

        // Fields with none of the three kinds of value add nothing to the label.
        return ""
    }

    /**
     * Both the value and the argument key are the option value as text, and the label keeps its
     * langTag for later localization.
     */
    private fun FieldOptions.toAllowedValue(): AllowedArgumentValue {
        return AllowedArgumentValue(
            this.value.toString(),
            this.value.toString(),
            Text(
                this.label.langTag,
                this.label.text
            )
        )
    }

    /**
     * A null options list gives an empty, mutable list, so callers never have to handle null.
     */
    private fun List<FieldOptions>?.toAllowedValues(): ArrayList<AllowedArgumentValue> {
        if (this != null) {
            return ArrayList(this.map { it.toAllowedValue() })
        }

        return ArrayList()
    }

    /**
     * Permite construir la lista de argumentos contenidas en el bloque.
     */
    private fun buildEventArguments(
        scene: WhenTrigger,
        items: List<Item>?
    ): List<EventArgument> {
        // Always returns a list, which is empty when the trigger has no fields or no event fields.
        val triggers = ArrayList<EventArgument>()

        val fields = scene.fields
        if (fields != null) {
            // The same trigger and item list are passed for every field, so each argument sees the
            // same item lookup.
            val args = fields.mapNotNull { field -> buildEventArgument(field, scene, items) }

            if (args.isNotEmpty()) {
                triggers.addAll(args)
            }
        }

        return triggers
    }

    /**
     * Convierte un [EventArgument] hacia un [Argument] de un [scene]
     */
    private fun EventArgument.toArgument(): Argument {
        // Starts from an empty Argument and copies over only id, field, comparison and, when
        // present, the value.
        val tempArgument = Argument()
        // A field with a null value leaves the Argument's value unset instead of writing text for
        // it.
        if (this.sceneField?.value != null) {
            // For "i4" (integer or float fields) the value goes through convertToInteger before
            // being turned into text.
            val argValue = if (this.dataType == "i4") {
                this.sceneField?.value?.convertToInteger().toString()
            } else {
                this.sceneField?.value.toString()
            }

            tempArgument.value = argValue
        }

        tempArgument.id = this.id
        tempArgument.sceneField = this.sceneField ?: null
        tempArgument.comparison = this.comparison

        return tempArgument
    }

    /**
     * Dictionary ids and tokens are treated like booleans, and floats share the integer type "i4".
     */
    private fun toArgumentDataType(type: String?): String {
        return when {
            type == SceneFieldTypes.BOOLEAN.typeName || type == SceneFieldTypes.TOKEN.typeName || type == SceneFieldTypes.DICTIONARY_ID.typeName -> "boolean"
            type == SceneFieldTypes.INTEGER.typeName || type == SceneFieldTypes.FLOAT.typeName -> "i4"
            type == SceneFieldTypes.STRING.typeName -> "ui2"
            else -> ""
        }
    }

    // Get the associated trigger item name and id without having to relay on item properties
    private fun findItemForTrigger(trigger: WhenTrigger, items: List<Item>?): Item? {
        // Without an item list no trigger can be tied to an item, so ids fall back to the bare
        // blockId.
        if (items == null) return null

        // Returns the first item whose _id equals any field value; when several fields point at
        // different items, only the first match in the item list counts.
        return items.find { item ->
            trigger.fields?.any {
                // TODO: What about cases were are 2 or more values ?
                it.value == item._id
            } ?: false
        }
    }

    /**
     * Turns the pin codes stored in an item's value into pick-list entries; no item gives an empty
     * list.
     */
    private fun pinCodesToAllowedValues(item: Item?): List<AllowedArgumentValue> {
        if (item == null) return emptyList()

        // An item whose value is not a PinCodeMap yields an empty list instead of an error.
        val pinCodeMap = (item.value as? PinCodeMap ?: return emptyList()).pinCodesMap

        return pinCodeMap.entries.map { it.toAllowedValue() }
    }

    /**
     * The map key serves as both value and key. The label has no langTag and reads, for example,
     * "Front\nPIN Code: 1234", with the code trimmed.
     */
    private fun Map.Entry<String, PinCode>.toAllowedValue(): AllowedArgumentValue {
        return AllowedArgumentValue(
            this.key,
            this.key,
            Text(
                null, this.value.name + "\nPIN Code: " + this.value.code.trim()
            )
        )
    }

    /**
     * True when at least one field is editable, has options or refers to an option item; null or
     * empty lists give false.
     */
    private fun hasEditableFields(fields: List<SceneField>?): Boolean {
        return ((fields != null
                && fields.isNotEmpty()
                && fields.any { it.isEditable() || it.hasOptions() || it.hasOptionItemValue() }))
    }

    private fun isArmed(selectedTrigger: WhenTrigger): Boolean {
        // Only the first field named "armed" is read, and a trigger without one is not armed.
        val armedField = selectedTrigger.fields
            ?.firstOrNull { it.name == "armed" }
            ?: return false

        // A null value, or a value that convertToBoolean cannot turn into a boolean, also counts
        // as not armed.
        return armedField.value?.convertToBoolean() ?: return false
    }

    /**
     * Finds the item whose id equals the first value of [optionItem].
     */
    fun findItemByValue(
        optionItem: Map<String, Any>?,
        items: List<Item>?
    ): Item? {
        if (items == null) return null

        // Only the first value of the map, in its iteration order, is used as the item id.
        val id = optionItem?.values?.firstOrNull()
        // The id is compared with each item's _id by equality, and the first matching item wins.
        return items.firstOrNull { id == it._id }
    }

    /**
     * Obtiene la unidad de medida del [item], incluyendo su respectivo etiquetado.
     */
    // Supported units
    fun getUnitSymbol(item: Item?): Text? {
        if (item == null) return null

        // The scale is checked first; the item name is consulted only when the scale matches no
        // entry below.
        val scale = item.scale
        // Each branch pairs a string resource name with a fallback symbol, which resolveText later
        // localizes or uses as is.
        return when (scale) {
            ScaleNames.CELSIUS.scaleName -> {
                Text("ui7_celsius_symbol", "°C")
            }

            ScaleNames.FAHRENHEIT.scaleName -> {
                Text("ui7_fahrenheit_symbol", "°F")
            }

            ScaleNames.METER_PER_SQUARE_SECOND.scaleName -> {
                Text("ui7_meters_per_second_square", "m/s²")
            }

            ScaleNames.PERCENT.scaleName -> {
                Text("ui7_percent_symbol", "%")
            }

            ScaleNames.KILO_PASCAL.scaleName -> {
                Text("ui7_kilo_pascal_symbol", "kPa")
            }

            ScaleNames.POUND_PER_SQUARE_INCH.scaleName -> {
                Text("ui7_pound_per_square_inch_symbol", "psi")
            }

            ScaleNames.INCHES_OF_MERCURY.scaleName -> {
                Text("ui7_inches_of_mercury_symbol", "inHg")
            }

            ScaleNames.GRAM_PER_CUBIC_METER.scaleName -> {
                Text("ui7_gram_per_cubic_meter_symbol", "g/m³")
            }

            ScaleNames.MICRO_GRAM_PER_CUBIC_METER.scaleName -> {
                Text("ui7_micro_gram_per_cubic_meter_symbol", "µg/m³")
            }

            ScaleNames.MOLE_PER_CUBIC_METER.scaleName -> {
                Text("ui7_mole_per_cubic_meter_symbol", "mol/m³")
            }

            ScaleNames.PARTS_PER_MILLION.scaleName -> {
                Text("ui7_parts_per_million_symbol", "ppm")
            }

            ScaleNames.MILLI_GRAM_PER_LITER.scaleName -> {
                Text("ui7_milli_gram_per_liter_symbol", "mg/L")
            }

            ScaleNames.FEET.scaleName -> {
                Text("ui7_feet_symbol", "ft")
            }

            ScaleNames.METER.scaleName -> {
                Text("ui7_meter_symbol", "m")
            }

            ScaleNames.CENTI_METER.scaleName -> {
                Text("ui7_centi_meter_symbol", "cm")
            }

            ScaleNames.DECIBEL.scaleName -> {
                Text("ui7_general_decibels", "dB")
            }

            ScaleNames.A_WEIGHTED_DECIBEL.scaleName -> {
                Text("ui7_a_weighted_decibels_symbol", "dBA")
            }

            ScaleNames.LUMINOSITY.scaleName -> {
                Text("ui7_lux_sign", "lux")
            }

            ScaleNames.VOLUME_WATER_CONTENT.scaleName -> {
                Text("ui7_volume_water_content_symbol", "VWC")
            }

            ScaleNames.IMPEDANCE.scaleName -> {
                Text("ui7_impedance_symbol", "Ω")
            }

            ScaleNames.WATER_ACTIVITY.scaleName -> {
                Text("ui7_water_activity_symbol", "aw")
            }

            ScaleNames.WATT.scaleName -> {
                Text("ui7_electric_meter_watt_symbol", "W")
            }

            ScaleNames.BTU_PER_HOUR.scaleName -> {
                Text("ui7_btu_per_hour_symbol", "Btu/h")
            }

            ScaleNames.CUBIC_METER_PER_HOUR.scaleName -> {
                Text("ui7_cubic_meter_per_hour_symbol", "m³/h")
            }

            ScaleNames.CUBIC_FEET_PER_MINUTE.scaleName -> {
                Text("ui7_cubic_feet_per_minute_symbol", "ft³/min")
            }

            ScaleNames.LITER_PER_HOUR.scaleName -> {
                Text("ui7_liter_per_hour_symbol", "L/h")
            }

            ScaleNames.REVOLUTIONS_PER_MINUTE.scaleName -> {
                Text("ui7_revolutions_per_minute_symbol", "rpm")
            }

            ScaleNames.HERTZ.scaleName -> {
                Text("ui7_herts_symbol", "Hz")
            }

            ScaleNames.KILO_HERTZ.scaleName -> {
                Text("ui7_kilo_hertz_symbol", "kHz")
            }

            ScaleNames.BREATHS_PER_MINUTE.scaleName -> {
                Text("ui7_breaths_per_minute_symbol", "BPM")
            }

            ScaleNames.BEATS_PER_MINUTE.scaleName -> {
                Text("ui7_beats_per_minute_symbol", "BPM")
            }

            ScaleNames.MERCALLI.scaleName -> {
                Text("ui7_seismic_intensity_mercalli", "MM")
            }

            ScaleNames.EUROPEAN_MACROSEISMIC.scaleName -> {
                Text("ui7_seismic_intensity_european_macroseismic", "EMS")
            }

            ScaleNames.SEISMIC_INTENSITY_LIEDU.scaleName -> {
                Text("ui7_seismic_intensity_liedu", "liedu")
            }

            ScaleNames.SEISMIC_INTENSITY_SHINDO.scaleName -> {
                Text("ui7_seismic_intensity_shindo", "shindo")
            }

            ScaleNames.SEISMIC_MAGNITUDE_LOCAL.scaleName -> {
                Text("ui7_seismic_magnitude_local", "ML")
            }

            ScaleNames.SEISMIC_MAGNITUDE_MOMENT.scaleName -> {
                Text("ui7_seismic_magnitude_moment", "Mw")
            }

            ScaleNames.SEISMIC_MAGNITUDE_SURFACE_WAVE.scaleName -> {
                Text("ui7_seismic_magnitude_surface_wave", "Ms")
            }

            ScaleNames.SEISMIC_MAGNITUDE_BODY_WAVE.scaleName -> {
                Text("ui7_seismic_magnitude_body_wave", "Mb")
            }

            ScaleNames.WATT_PER_SQUARE_METER.scaleName -> {
                Text("ui7_watt_per_square_meter_symbol", "W/m²")
            }

            ScaleNames.UV_INDEX.scaleName -> {
                Text("ui7_uv_index_symbol", "UV Index")
            }

            ScaleNames.METER_PER_SECOND.scaleName -> {
                Text("ui7_meter_per_second_symbol", "m/s")
            }

            ScaleNames.MILE_PER_HOUR.scaleName -> {
                Text("ui7_mile_per_hour_symbol", "mph")
            }

            ScaleNames.MILLI_VOLT.scaleName -> {
                Text("ui7_milli_volt_symbol", "mV")
            }

            ScaleNames.VOLT.scaleName -> {
                Text("ui7_volt_symbol", "V")
            }

            ScaleNames.AMPERE.scaleName -> {
                Text("ui7_ampere_symbol", "A")
            }

            ScaleNames.MILLI_AMPERE.scaleName -> {
                Text("ui7_milli_ampere_symbol", "mA")
            }

            ScaleNames.KILO_GRAM.scaleName -> {
                Text("ui7_kilo_gram_symbol", "Kg")
            }

            ScaleNames.POUNDS.scaleName -> {
                Text("ui7_pounds_symbol", "lb")
            }

            ScaleNames.LITER.scaleName -> {
                Text("ui7_liter_symbol", "l")
            }

            ScaleNames.CUBIC_METER.scaleName -> {
                Text("ui7_cubic_meter_symbol", "m³")
            }

            ScaleNames.GALLONS.scaleName -> {
                Text("ui7_gallons_symbol", "gal")
            }

            ScaleNames.OHM_METER.scaleName -> {
                Text("ui7_ohm_meter_symbol", "Ω")
            }

            ScaleNames.SIEMENS_PER_METER.scaleName -> {
                Text("ui7_siemens_per_meter_symbol", "S/m")
            }

            ScaleNames.SYSTOLIC.scaleName -> {
                Text("ui7_blood_pressure_systolic", "systolic")
            }

            ScaleNames.DIASTOLIC.scaleName -> {
                Text("ui7_blood_pressure_diastolic", "diastolic")
            }

            ScaleNames.NORTH_POLE_DEGRESS.scaleName -> {
                Text("ui7_north_pole_degress_symbol", "'N")
            }

            else -> {
                // Items with no recognized scale still get a unit when their name identifies a
                // battery, dimmer, temperature or electric-meter item.
                when (item.name) {
                    // Battery and dimmer items share the percent sign.
                    ItemsNames.BATTERY_ITEM_NAME.itemName, ItemsNames.DIMMER_ITEM_NAME.itemName -> {
                        Text("ui7_percent_sign", "%")
                    }

                    ItemsNames.TEMPERATURE_ITEM_NAME.itemName -> {
                        Text("ui7_degrees", "degrees")
                    }

                    ItemsNames.ELECTRIC_METER_AMPER.itemName -> {
                        Text("ui7_ampere_symbol", "A")
                    }

                    ItemsNames.ELECTRIC_METER_KVAH.itemName -> {
                        Text("ui7_electric_meter_kvah_symbol", "kvah")
                    }

                    ItemsNames.ELECTRIC_METER_KVAR.itemName -> {
                        Text("ui7_electric_meter_kvar_symbol", "kvar")
                    }

                    ItemsNames.ELECTRIC_METER_KVARH.itemName -> {
                        Text("ui7_electric_meter_kvarh_symbol", "kvarh")
                    }

                    ItemsNames.ELECTRIC_METER_KWH.itemName -> {
                        Text("ui7_electric_meter_kwh_symbol", "kwh")
                    }

                    ItemsNames.ELECTRIC_METER_POWER_FACTOR.itemName -> {
                        Text("ui7_electric_meter_power_factor_symbol", "power factor")
                    }

                    ItemsNames.ELECTRIC_METER_PULSE.itemName -> {
                        Text("ui7_electric_meter_pulse_symbol", "pulse")
                    }

                    ItemsNames.ELECTRIC_METER_WATT.itemName -> {
                        Text("ui7_electric_meter_watt_symbol", "W")
                    }

                    ItemsNames.ELECTRIC_METER_VOLT.itemName -> {
                        Text("ui7_volt_symbol", "V")
                    }

                    ItemsNames.ELECTRIC_RESIST.itemName -> {
                        Text("ui7_impedance_symbol", "Ω")
                    }

                    else -> {
                        // An item with neither a known scale nor a known name has no unit, and
                        // labels then add only "" for it.
                        null
                    }
                }
            }
        }
    }
}
