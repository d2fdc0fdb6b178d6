/*
 * Wraps a list of gateways that starts empty, as a serializable IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Gateways(
    var gateways: List<Gateway> = listOf()
): IResult
