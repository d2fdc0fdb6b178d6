/*
 * Shared string keys for zwave configuration elements and for device setting parameter number and
 * size.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

const val GENERAL_SETTING_ELEMENT_TYPE = "zwave_configuration"
const val DEVICE_SETTING_PARAMETER_NUMBER_KEY = "zwave.parameter_number"
const val DEVICE_SETTING_PARAMETER_SIZE_KEY = "zwave.parameter_size"
