/*
 * Turns the raw element value of an item-dictionary update into a typed object chosen by the item
 * name. convertValue is the only function visible outside this file; it routes PIN-code items to
 * PinCodeElement and weekly or daily restriction items to RestrictionsElement, and passes null
 * values or other names through unchanged. Each converter expects a map keyed by a single element
 * id, whose entry holds a value field.
 */
@file:JvmName("ItemDictionaryUpdatedAdapterKt")

package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.createDailyRestriction
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.createWeeklyRestriction
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode

private fun Any?.toPinCodeElement(): Any? {
    return if (this is Map<*, *>) {
        // Only the first key is used; an empty map throws here, and any further ids are dropped.
        // Example: {"e1": {"value": {"code": "c", "name": "n"}}} becomes PinCodeElement(id = "e1",
        // PinCode(code = "c", name = "n")).
        val elementId = keys.first() as String
        val pinCode = getPinCode(this[elementId] as Map<*, *>)
        PinCodeElement(
            id = elementId,
            pinCodeElementValue = PinCodeElementValue(
                pinCode = pinCode
            )
        )
    } else {
        // Input that is not a map is returned as is, so the result is not always a PinCodeElement.
        this

    }
}

private fun Any?.toWeeklyRestrictionPinCodeElement(): Any? {
    return if (this is Map<*, *>) {
        val elementId = keys.first() as String
        val restrictions = getWeeklyRestrictions(this[elementId] as Map<*, *>)
        RestrictionsElement(
            id = elementId,
            RestrictionsElementValue(restrictions)
        )
    } else {
        this
    }
}

private fun Any?.toDailyRestrictionPinCodeElement(): Any? {
    return if (this is Map<*, *>) {
        val elementId = keys.first() as String
        val restrictions = getDailyRestrictions(this[elementId] as Map<*, *>)
        RestrictionsElement(
            id = elementId,
            RestrictionsElementValue(restrictions)
        )
    } else {
        this
    }
}

private fun getPinCode(element: Map<*, *>): PinCode {
    // Both code and name are required strings; a missing one throws.
    val pinCode = element["value"] as Map<*, *>

    val code = pinCode["code"] as String
    val name = pinCode["name"] as String

    return PinCode(
        code = code,
        name = name
    )
}

private fun getWeeklyRestrictions(element: Map<*, *>): MutableList<RestrictionPinCode> {
    val restrictions = mutableListOf<RestrictionPinCode>()
    (element["value"] as List<*>).forEach {
        // Null entries, and entries that createWeeklyRestriction cannot turn into a restriction,
        // are skipped, so the list may be shorter than the input or empty.
        if (it == null) return@forEach
        val restriction = it.createWeeklyRestriction() ?: return@forEach

        restrictions.add(restriction)
    }

    return restrictions
}

private fun getDailyRestrictions(element: Map<*, *>): MutableList<RestrictionPinCode> {
    val restrictions = mutableListOf<RestrictionPinCode>()
    (element["value"] as List<*>).forEach {
        // Same filtering as the weekly list, using createDailyRestriction.
        if (it == null) return@forEach
        val restriction = it.createDailyRestriction() ?: return@forEach

        restrictions.add(restriction)
    }

    return restrictions
}

internal fun Any?.convertValue(name: String): Any? {
    return when (name) {
        ItemsNames.PIN_CODES.itemName -> {
            if (this != null) toPinCodeElement()
            else this
        }
        ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.itemName -> {
            if (this != null) toWeeklyRestrictionPinCodeElement()
            else this
        }
        ItemsNames.DAILY_RESTRICTION_PIN_CODE.itemName -> {
            if (this != null) toDailyRestrictionPinCodeElement()
            else this
        }
        else -> {
            this
        }
    }
}
