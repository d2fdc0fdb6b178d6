/*
 * Firmware string plus plugin and addon lists, which default to empty rather than null when
 * omitted.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class EzloHubSoftwareInfo(
    val firmware: String,
    val plugins: List<PluginAddonInfo> = emptyList(),
    val addons: List<PluginAddonInfo> = emptyList()
) : IResult, Serializable
