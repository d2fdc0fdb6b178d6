/*
 * Fetches a JWT token from the cloud, with Token holding the JSON token field.
 */
package com.lordemex.data.service.mios.http

import com.fasterxml.jackson.annotation.JsonProperty

import io.reactivex.Observable

interface CloudOperations {

    // No operation to invalidate token
    fun getJWTToken(): Observable<Token>

    data class Token(
        @JsonProperty("token") @get:JsonProperty("token") val token: String
    )
}
