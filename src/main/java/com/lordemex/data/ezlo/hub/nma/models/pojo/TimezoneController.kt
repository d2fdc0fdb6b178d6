/*
 * Wraps one location string so it can be returned as an IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class TimezoneController(val location: String): IResult
