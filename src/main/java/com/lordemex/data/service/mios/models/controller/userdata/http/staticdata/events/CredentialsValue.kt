/*
 * Holds an optional user and password pair that Jackson reads and writes and that Java can
 * serialize.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Jackson leaves null fields out of the JSON it writes.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CredentialsValue(@JsonProperty("user") @get:JsonProperty("user") val user: String?,
                            @JsonProperty("password") @get:JsonProperty("password") val password: String?) : Serializable
