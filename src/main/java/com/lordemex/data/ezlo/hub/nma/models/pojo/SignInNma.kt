/*
 * Sign-in result holding expires and peer_unique_id strings, both empty by default.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class SignInNma(
    var expires: String = "",
    var peer_unique_id: String = ""
) : IResult
