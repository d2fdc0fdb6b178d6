/*
 * Wraps a list of gateway settings that starts empty and can be replaced.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class GatewaySettings(
    var settings: List<GatewaySetting> = listOf()
)
