package com.prilenia.uipro.scenes.editor.action.luascript

/**
 * One row of the Lua script picker: the script's id and its name. The blank trailing row has both
 * empty.
 */
data class LuaScriptItem(val id: String, val name: String) {
    /** The text the row shows: the script's name. */
    val label: String
        get() = name

    /** The blank trailing row (empty id) is hidden. */
    val isVisible: Boolean
        get() = id.isNotEmpty()
}
