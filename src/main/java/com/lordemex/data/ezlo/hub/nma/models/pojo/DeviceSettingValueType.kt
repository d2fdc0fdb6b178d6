/*
 * Maps each setting value kind to the lowercase text used as its valueType.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

enum class DeviceSettingValueType(val valueType: String) {
    INT("int"),
    TOKEN("token"),
    ARRAY("array"),
    RGB("rgb"),
    TEMPERATURE("temperature"),
    BOOL("bool"),
    ACTION("action"),
    SINGLE("single")
}
