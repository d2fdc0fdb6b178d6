/*
 * Collects scene-related string literals in one object: field names such as item and command,
 * value and unit types, capability names and command verbs.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events

/**
 * Being internal, the object is visible only within its module, and each const val is a
 * compile-time String that Kotlin inlines at every use site.
 */
internal object SceneFieldValue {

    const val ABSTRACT_COMMAND = "abstract_command"

    /**
     * This holds the same literal as ValueAbstract, so a comparison against either one matches the
     * same input.
     */
    const val AbstractCommand = "abstract"

    const val DEFAULT_CAPABILITY = "text_command"

    const val DEFAULT_SEND_COMMAND = "send"

    const val DIMMER_CAPABILITY = "dimmer_command"

    const val NameIsInterval = "isInterval"

    /**
     * REMOVE_CAPABILITY and REMOVE_COMMAND differ: the first is remove_command and the second is
     * the bare remove.
     */
    const val REMOVE_CAPABILITY = "remove_command"

    const val REMOVE_COMMAND = "remove"

    const val SWITCH_CAPABILITY = "power_command"

    const val VIRTUAL_DEVICE_COMMAND = "set"

    const val Value24Hours = "24_hours_time"

    const val Value24HoursTimeArray = "24_hours_time_array"

    const val ValueAbstract = "abstract"

    const val ValueAcceleration = "acceleration"

    const val ValueBlock = "block"

    const val ValueBlocks = "blocks"

    /**
     * ValueBool, ValueInt, ValueFloat, ValueToken and ValueString repeat the typeName strings of
     * SceneFieldTypes, so changing only one side breaks equality between them.
     */
    const val ValueBool = "bool"

    const val ValueCameraStream = "cameraStream"

    const val ValueCapability = "capability"

    const val ValueCommand = "command"

    const val ValueContent = "content"

    const val ValueContentType = "contentType"

    const val ValueCredential = "credential"

    /**
     * The credential user and password literals match the JSON keys of CredentialsValue.
     */
    const val ValueCredentialPassword = "password"

    const val ValueCredentialUser = "user"

    const val ValueDevice = "device"

    const val ValueDeviceFlag = "deviceFlag"

    const val ValueDictionary = "dictionary"

    const val ValueDirection = "direction"

    const val ValueEmpty = ""

    const val ValueEnergy = "energy"

    const val ValueFloat = "float"

    const val ValueHeaders = "headers"

    const val ValueHmsInterval = "hms_interval"

    const val ValueHouseModeId = "houseModeId"

    const val ValueIlluminance = "illuminance"

    const val ValueInt = "int"

    const val ValueIntArray = "int_array"

    const val ValueInterval = "interval"

    const val ValueIntervalArray = "interval_array"

    /**
     * This is the same literal that SceneField.isItem compares the field name against.
     */
    const val ValueItem = "item"

    const val ValueMoisture = "moisture"

    const val ValueObject = "object"

    const val ValueOption = "option"

    const val ValueParameters = "parameters"

    const val ValuePower = "power"

    const val ValuePressure = "pressure"

    const val ValueRequest = "request"

    const val ValueReturn = "return"

    const val ValueRgb = "rgb"

    const val ValueScript = "script"

    const val ValueScriptId = "scriptId"

    /**
     * The constant's name differs from its literal, skipSecurity, so search by the string when
     * tracing its uses.
     */
    const val ValueSecurity = "skipSecurity"

    const val ValueString = "string"

    const val ValueSubstanceAmount = "substance_amount"

    const val ValueTemperature = "temperature"

    const val ValueTime = "time"

    const val ValueToken = "token"

    const val ValueType = "type"

    const val ValueURL = "url"

    const val ValueUserCode = "userCode"

    const val ValueVelocity = "velocity"

}
