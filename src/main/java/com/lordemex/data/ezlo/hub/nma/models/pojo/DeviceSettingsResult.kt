/*
 * Wraps a list of device settings so it can be returned as an IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class DeviceSettingsResult(val settings: List<DeviceSetting>) : IResult
