/*
 * Jackson model holding an optional text_command capability, null when absent.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class Capability (@JsonProperty("text_command") val textCommand: Variables? = null)
