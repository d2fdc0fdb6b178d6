/*
 * Wraps a device for a selection row, exposing observable fields for the row's data binding.
 */
package com.prilenia.uipro.scenes.editor.devices.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

data class SceneDeviceViewData(
    val device: DeviceWithStaticData,
    var selected: Boolean = false
) {
    val name = ObservableField(device.device.name)

    /**
     * Copied once at construction; later assignments to selected don't update it.
     */
    val isSelected = ObservableBoolean(selected)
}
