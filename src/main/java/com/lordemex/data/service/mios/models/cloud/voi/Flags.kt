/*
 * Jackson-mapped JSON object holding one integer "reverse" flag, which defaults to 0.
 */
package com.lordemex.data.service.mios.models.cloud.voi

import com.fasterxml.jackson.annotation.JsonProperty

data class Flags(@JsonProperty("reverse") val reverse: Int = 0)
