/*
 * Passes its arguments to DeviceCustomControlComponent unchanged, except that a null
 * deviceWithStaticData throws NullPointerException during construction.
 */
package com.prilenia.devices.components

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class DeviceVirtualComponent(deviceWithStaticData: DeviceWithStaticData?, deviceControl: DeviceControl?) : DeviceCustomControlComponent(deviceWithStaticData!!, deviceControl)
