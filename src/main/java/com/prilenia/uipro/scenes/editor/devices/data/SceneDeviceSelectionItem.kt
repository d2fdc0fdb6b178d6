/*
 * Pairs a view type with the data its row displays.
 */
package com.prilenia.uipro.scenes.editor.devices.data

data class SceneDeviceSelectionItem<T>(val type: Int, val viewData: T) {
    companion object {
        /**
         * Header rows carry DeviceHeaderViewData; device rows carry SceneDeviceViewData.
         */
        const val TYPE_HEADER = 0
        const val TYPE_DEVICE = 1
    }
}
