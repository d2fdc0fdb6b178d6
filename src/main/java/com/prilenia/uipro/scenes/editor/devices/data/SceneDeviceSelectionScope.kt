/*
 * Trigger or action selection mode, each carrying its empty-list message resource.
 */
package com.prilenia.uipro.scenes.editor.devices.data

import com.lordemex.android.R

enum class SceneDeviceSelectionScope(
    val noItemsTextRes: Int
) {
    SCENE_TRIGGERS(R.string.ui7_scene_no_devices_available_for_trigger),

    SCENE_ACTIONS(R.string.ui7_scene_no_devices_available_for_action)
}
