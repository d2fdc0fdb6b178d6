package com.prilenia.uipro.scenes.editor.event.data

/**
 * A two-valued choice between activation and action.
 */
enum class SelectionType {
    ACTIVATION,
    ACTION,
}
