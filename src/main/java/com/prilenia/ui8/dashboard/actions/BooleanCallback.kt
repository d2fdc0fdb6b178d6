package com.prilenia.ui8.dashboard.actions

/**
 * Hands a yes/no answer (e.g. the delete confirmation of a dialog) back to the screen that opened
 * the dialog.
 */
interface BooleanCallback {
    fun onStateChanged(state: Boolean)
}
