/*
 * Defines the kinds of doorbell recording, each bundling the Android string, drawable and color
 * resource IDs used to show it with a lowercase string code. The constructor order is label, icon,
 * color, code, so each entry's four arguments must stay in that order.
 */
package com.prilenia.cameras.ezlodoorbellhistory

import com.lordemex.android.R

enum class RecordingType(
    val typeNameRes: Int,
    val drawableResId: Int,
    val colorResId: Int,
    val recordType: String
) {
    RING(
        R.string.ui8_ring_filter_type,
        R.drawable.ic_alert_type_ring,
        R.color.timeline_purple,
        "ring"
    ),
    PERSON(
        R.string.ui8_person_filter_type,
        R.drawable.ic_alert_type_people,
        R.color.timeline_red,
        "human"
    ),
    FACE(
        R.string.ui8_face_filter_type,
        R.drawable.ic_alert_type_dog,
        R.color.timeline_red,
        "face"
    ),
    MOTION(
        R.string.ui8_motion_filter_type,
        R.drawable.ic_alert_type_motion,
        R.color.timeline_grey,
        "motion"
    ),
    SOUND(
        R.string.ui8_sound_filter_type,
        R.drawable.ic_alert_type_car,
        R.color.timeline_purple,
        "sound"
    ),
    MANUAL(
        R.string.ui8_manual_filter_type,
        R.drawable.ic_alert_type_record,
        R.color.timeline_green,
        "manual"
    ),
    /**
     * The house mode and scene entries share one icon and one color, so only their label and code
     * tell them apart.
     */
    TRIGGERED_BY_HOUSE_MODE(
        R.string.ui8_triggered_by_house_mode_filter_type,
        R.drawable.ic_alert_type_light_on,
        R.color.timeline_grey,
        "house_mode"
    ),
    TRIGGERED_BY_SCENE(
        R.string.ui8_triggered_by_scene_filter_type,
        R.drawable.ic_alert_type_light_on,
        R.color.timeline_grey,
        "scene"
    )
}
