/*
 * Result carrying the integer switchToDelay, also Java-serializable.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class SwitchHouseModeResponse(
        val switchToDelay: Int
) : IResult, Serializable
