/*
 * Holds the integer mode id of a canceled mode switch, serializable as an IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class SwitchModeCanceledResponse(val modeId: Int): IResult, Serializable
