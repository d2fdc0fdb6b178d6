/*
 * Lists five atom trigger kinds, and each one carries the method-name string exposed as
 * methodName.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events

enum class AtomTriggerType(val methodName: String) {
    IS_ITEM_STATE("isItemState"),
    IS_BUTTON_STATE("isButtonState"),
    COMPARE_NUMBERS("compareNumbers"),
    IS_USER_LOCK_OPERATION("isUserLockOperation"),
    HAS_AT_LEAST_ONE_DICTIONARY_VALUE("hasAtLeastOneDictionaryValue")
}
