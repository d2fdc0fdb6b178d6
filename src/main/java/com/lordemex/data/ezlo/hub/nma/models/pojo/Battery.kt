/*
 * Battery readings as an IResult; every field is nullable and defaults to null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Battery(
    val stateOfCharge: Int? = null,
    val remainingTime: Int? = null,
    val status: String? = null,
    val health: Int? = null,
) : IResult
