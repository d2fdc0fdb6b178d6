/*
 * Pairs each scene method name string with the HubScenesArgs subclass that holds its arguments, so
 * code that knows a method name can look up which class to read or write the args as. The entries
 * cover actions, conditions, the or, not and and blocks, and the house mode switch.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

/**
 * methodName is the wire string, not the constant name: SET_HOUSE_MODE maps to "switchHouseMode"
 * and RUN_CUSTOM_SCRIPT_COMMAND to "runCustomScript". Several entries share one class
 * (IS_ITEM_STATE and IS_BUTTON_STATE, COMPARE_NUMBERS and HAS_AT_LEAST_ONE_DICTIONARY_VALUE, OR
 * and AND), so a class alone does not identify an entry.
 */
enum class HubScenesArgsMap(val methodName: String, val java: Class<out HubScenesArgs>) {
    SET_ITEM_VALUE(
        "setItemValue", HubScenesArgs.SetItemValue::class.java
    ), INCREASE_DIMMER(
        "increaseDimmer", HubScenesArgs.IncreaseDimmer::class.java
    ), DECREASE_DIMMER(
        "decreaseDimmer", HubScenesArgs.DecreaseDimmer::class.java
    ), SET_DEVICE_ARMED(
        "setDeviceArmed", HubScenesArgs.SetDeviceArmed::class.java
    ), SEND_CLOUD_ABSTRACT_COMMAND(
        "sendCloudAbstractCommand", HubScenesArgs.SendCloudAbstractCommand::class.java
    ), RUN_CUSTOM_SCRIPT_COMMAND(
        "runCustomScript", HubScenesArgs.RunCustomScriptCommand::class.java
    ), SEND_HTTP_REQUEST_COMMAND(
        "sendHttpRequest", HubScenesArgs.SendHttpRequestCommand::class.java
    ),
    /**
     * Lookups by methodName must match case exactly, as with "isOnce". OR and AND use the Blocks
     * class while NOT uses Block.
     */
    IS_INTERVAL("isInterval", HubScenesArgs.IsInterval::class.java), IS_SUN_STATE(
        "isSunState", HubScenesArgs.IsSunState::class.java
    ), IS_DATE("isDate", HubScenesArgs.IsDate::class.java), IS_ONCE(
        "isOnce", HubScenesArgs.isOnce::class.java
    ), IS_HOUSE_MODE_CHANGED_FROM(
        "isHouseModeChangedFrom", HubScenesArgs.IsHouseModeChangedFrom::class.java
    ), IS_HOUSE_MODE_CHANGED_TO(
        "isHouseModeChangedTo", HubScenesArgs.IsHouseModeChangedTo::class.java
    ), IS_HOUSE_MODES(
        "isHouseModes", HubScenesArgs.IsHouseModes::class.java
    ), IS_ITEM_STATE(
        "isItemState", HubScenesArgs.IsItemState::class.java
    ), IS_BUTTON_STATE("isButtonState", HubScenesArgs.IsItemState::class.java), COMPARE_NUMBERS(
        "compareNumbers", HubScenesArgs.CompareNumbers::class.java
    ), HAS_AT_LEAST_ONE_DICTIONARY_VALUE(
        "hasAtLeastOneDictionaryValue", HubScenesArgs.CompareNumbers::class.java
    ), IS_USER_LOCK_OPERATION(
        "isUserLockOperation", HubScenesArgs.IsUserLockOperation::class.java
    ), OR("or", HubScenesArgs.Blocks::class.java), NOT(
        "not", HubScenesArgs.Block::class.java
    ), AND("and", HubScenesArgs.Blocks::class.java), SET_HOUSE_MODE(
        "switchHouseMode", HubScenesArgs.SetHouseMode::class.java
    );

}
