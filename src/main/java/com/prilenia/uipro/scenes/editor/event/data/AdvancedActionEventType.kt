/*
 * Defines the advanced action event types for the scene editor, each with icon, title and
 * description resources and a cloud flag, and filters them by hub connection.
 */
package com.prilenia.uipro.scenes.editor.event.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

typealias AdvancedActionViewData = EventViewData<AdvancedActionEventType>

enum class AdvancedActionEventType(
    @DrawableRes override val icon: Int,
    override val title: Int,
    @StringRes override val description: Int,
    override val isCloudEvent: Boolean = false,
) : EventType {
    ;

    companion object {
        fun values(isInGroupFlow: Boolean, isNoHubConnection: Boolean): List<AdvancedActionEventType> {
            return values().toMutableList().apply {
                // Without a hub connection, only entries flagged as cloud events stay in the list.
                if (isNoHubConnection) removeAll { !it.isCloudEvent }
            }
        }
    }
}
