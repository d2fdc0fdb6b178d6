/*
 * Jackson model for one authorization_url JSON value; unknown keys are ignored and nulls are
 * skipped on output.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.plugin

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AuthorizationUrl(@JsonProperty("authorization_url") val authorizationUrl: String)
