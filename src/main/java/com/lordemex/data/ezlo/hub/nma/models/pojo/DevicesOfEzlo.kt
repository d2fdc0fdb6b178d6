/*
 * Carries a list of devices as an IResult; the list starts empty by default.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class DevicesOfEzlo (var devices: List<Device> = listOf()) : IResult
