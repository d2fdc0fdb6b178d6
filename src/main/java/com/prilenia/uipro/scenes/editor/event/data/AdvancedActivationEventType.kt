/*
 * Defines the advanced activation event types for the scene editor, with their resources and cloud
 * flag. The companion filters a fresh mutable copy of the enum entries, so removals never touch
 * the enum's own array.
 */
package com.prilenia.uipro.scenes.editor.event.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lordemex.android.R

typealias AdvancedActivationViewData = EventViewData<AdvancedActivationEventType>

enum class AdvancedActivationEventType(
    @DrawableRes override val icon: Int,
    override val title: Int,
    @StringRes override val description: Int,
    override val isCloudEvent: Boolean = false,
) : EventType {
    // Not flagged as a cloud event, so it is dropped whenever there is no hub connection.
    GROUP(
        R.drawable.ic_scene_group,
        R.string.ui7_add_group_of_events,
        R.string.ui7_scene_events_group_description,
    ),
    ;

    companion object {
        fun values(isInGroupFlow: Boolean, isNoHubConnection: Boolean): List<AdvancedActivationEventType> {
            return values().toMutableList().apply {
                // With both flags set the result is empty, since GROUP is the only entry and
                // neither filter keeps it.
                if (isInGroupFlow) removeAll { it == GROUP }
                if (isNoHubConnection) removeAll { !it.isCloudEvent }
            }
        }
    }
}
