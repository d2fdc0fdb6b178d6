/*
 * Defines the simple activation event types for the scene editor, device and schedule, with their
 * resources, and filters them by hub connection.
 */
package com.prilenia.uipro.scenes.editor.event.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lordemex.android.R

typealias SimpleActivationViewData = EventViewData<SimpleActivationEventType>

enum class SimpleActivationEventType(
    @DrawableRes override val icon: Int,
    override val title: Int,
    @StringRes override val description: Int,
    override val isCloudEvent: Boolean = false,
) : EventType {
    DEVICE(
        R.drawable.trigger_device_static,
        R.string.ui7_device,
        R.string.ui7_scene_device_event_description,
    ),
    SCHEDULE(
        R.drawable.trigger_schedule_static,
        R.string.ui8_trigger_date_time,
        R.string.ui7_scene_date_event_description,
    ),
    ;

    companion object {
        fun values(isNoHubConnection: Boolean): List<SimpleActivationEventType> {
            return values().toMutableList().apply {
                // Neither DEVICE nor SCHEDULE is flagged as a cloud event. Without a hub
                // connection this returns an empty list; otherwise it returns both, in declaration
                // order.
                if (isNoHubConnection) removeAll { !it.isCloudEvent }
            }
        }
    }
}
