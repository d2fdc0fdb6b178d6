/*
 * Describes one gateway setting: an untyped non-null current value, an optional untyped default,
 * and a setter flag.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.lordemex.data.service.mios.models.Text

data class GatewaySetting(
    val _id: String,
    val gatewayId: String,
    val label: GatewayLabel?,
    val description: Text?,
    val valueType: String,
    val value: Any,
    val valueDefault: Any?,
    val hasSetter: Boolean
)
