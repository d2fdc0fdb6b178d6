package com.prilenia.uipro.scenes.details.data

/**
 * The header row of one delay group in the scene's action list; duration is the delay already
 * formatted for display.
 */
data class DelayItem(val duration: String) : EditableRow {
    /** A delay row looks the same in edit mode. */
    override fun withEditing(isEditing: Boolean): EditableRow = this
}
