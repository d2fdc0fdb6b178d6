/*
 * One named setting whose value is typed Any, so readers must cast it according to valueType.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class EzloHubSettingItem(
    val name: String,
    val valueType: String,
    val enum: List<String>?,
    val value: Any
) : IResult, Serializable
