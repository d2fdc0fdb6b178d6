/*
 * Holds one configurable device setting: its value type, optional bounds, current and default
 * values, display texts and optional enum choices. Helper functions read Z-Wave parameter details
 * from the info map and classify the setting by elementType.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.lordemex.data.service.mios.models.Text

data class DeviceSetting(
    val _id: String,
    val deviceId: String,
    val status: String?,
    val info: Map<String, String>? = null,
    val label: Text,
    val description: Text? = null,
    val valueType: String,
    val valueMin: Int? = null,
    val valueMax: Int? = null,
    val value: Any? = null,
    val valueDefault: Any? = null,
    val scale: String?,
    val elementType: String? = null,
    val elementsMaxNumber: Int? = null,
    val enum: Map<String, Text>? = null,
    val isDefaultParameter: Boolean = true,
    val format : String = "dec"
)
{
    fun getParameterNumber(): String {
        // Falls back to "0" when info is null or has no such key.
        return info?.get("zwave.parameter_number") ?: "0"
    }

    fun getParameterSize(): String {
        // If info is null or lacks the key, toString() on null gives the text "null".
        return info?.get("zwave.parameter_size").toString()
    }

    /**
     * True only for an exact "zwave_configuration" match; a null elementType never matches.
     */
    fun isGeneralSetting() = elementType == "zwave_configuration"
}
