/*
 * Wraps a list of setting items as one serializable result.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class EzloHubSettings(
    val settings: List<EzloHubSettingItem>
) : IResult, Serializable
