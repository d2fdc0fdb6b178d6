/*
 * Holds a house mode result with several array fields; a data class's generated equals compares
 * arrays by reference, not content.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class HouseModeResponse(
    val current: String,
    val devices: Array<String> = arrayOf(),
    val switchTo: String?,
    val switchToDelay: Int,
    val modes: Array<HubHouseMode>,
    val alarms: Array<String>? = arrayOf()
): IResult, Serializable
