/*
 * Plain data holder for a dictionary-setting change on one device, where each element entry wraps
 * a CustomSetting inside a Value.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class DeviceSettingDictionaryValueUpdated(
    val _id: String,
    val deviceId: String,
    val element: Map<String, Value>,
    val operation: String
) {

    /**
     * The operation property is a plain String rather than this enum, so matching it against these
     * texts means comparing strings.
     */
    enum class Operation(val operation: String) {
        ADDED("added"),
        UPDATED("updated"),
        REMOVED("removed")
    }

    class Value(val value: CustomSetting)

    class CustomSetting(
        val number: Int,
        val name: String,
        val description: String,
        val size: Int,
        val value: Int,
        val status: String,
        val format: String
    )

}
