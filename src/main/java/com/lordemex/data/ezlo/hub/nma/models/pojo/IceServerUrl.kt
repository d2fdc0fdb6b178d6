/*
 * Holds one ICE server URL with an optional username and credential, as an IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class IceServerUrl(
    val url: String,
    val username: String?,
    val credential: String?
): IResult
