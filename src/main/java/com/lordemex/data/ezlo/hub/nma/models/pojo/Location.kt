/*
 * Result carrying coordinates, a timezone string and a state string.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Location(
    val latitude: Double,
    val longitude: Double,
    val timezone: String,
    val state: String
) : IResult
