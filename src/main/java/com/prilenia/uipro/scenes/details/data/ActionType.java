/*
 * Kinds of scene action; ActionAdapter picks a row's icon from this value.
 */
package com.prilenia.uipro.scenes.details.data;

public enum ActionType {
    USER,
    HOUSE_MODE,
    LUA_SCRIPT,
    HTTP_REQUEST,
    DEVICE
}
