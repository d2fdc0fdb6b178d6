/*
 * Adds no fields or behavior to DeviceControlComponent; code that needs this kind of entry can
 * tell it apart from other components only by its class.
 */
package com.prilenia.devices.components

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class DeviceLineBreakComponent(deviceWithStaticData: DeviceWithStaticData, deviceControl: DeviceControl) : DeviceControlComponent(deviceWithStaticData, deviceControl)
