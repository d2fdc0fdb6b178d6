package com.prilenia.uipro.scenes.editor.event.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds an event type together with the icon, title and description shown for it.
 */
data class EventViewData<T : EventType>(
    @DrawableRes val icon: Int,
    val title: Int,
    @StringRes val description: Int,
    val eventType: T,
)
