/*
 * Holds the text of one device state variable, found by the control's display service and
 * variable. It reads this at construction and again on each refreshState, after the parent
 * refresh.
 */
package com.prilenia.devices.components

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class DeviceVariableComponent(deviceWithStaticData: DeviceWithStaticData?, deviceControl: DeviceControl?) : DeviceControlComponent(deviceWithStaticData, deviceControl) {

    private var value: String? = null

    init {
        initComponent()
    }

    private fun initComponent() {
        // If the device, service or variable is missing, value is left unchanged, so a refresh
        // keeps the previous value rather than clearing it.
        deviceWithStaticData?.device?.states?.get(deviceControlState.display.service)?.get(deviceControlState.display.variable)?.let {
            setValue(it.value)
        }
    }

    override fun refreshState() {
        super.refreshState()
        initComponent()
    }

    fun getValue(): String? {
        return value
    }

    fun setValue(value: String?) {
        this.value = value
    }
}
