package com.prilenia.ui.core.mvvm.extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.EditText

/**
 * Calls [onClear] when the user taps the clear icon drawn at the end of the field (its end compound
 * drawable); other touches work as usual.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.setOnClearRequested(onClear: () -> Unit) {
    setOnTouchListener { view, event ->
        val clearIcon = compoundDrawablesRelative[2] ?: return@setOnTouchListener false
        val onIcon = if (view.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) {
            event.x <= view.paddingStart + clearIcon.bounds.width()
        } else {
            event.x >= view.width - view.paddingEnd - clearIcon.bounds.width()
        }
        if (event.action == MotionEvent.ACTION_UP && onIcon) {
            onClear()
            true
        } else {
            false
        }
    }
}
