package com.prilenia.ui8.dashboard.actions

/**
 * Hands a picked name (the voice assistant account chosen in a dialog) back to the screen that
 * opened the dialog.
 */
interface StringCallback {
    fun onNameChanged(voiAssistantName: String)
}
