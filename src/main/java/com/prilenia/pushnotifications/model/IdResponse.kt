/*
 * A JSON object carrying only a nullable string id.
 */
package com.prilenia.pushnotifications.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class IdResponse(@JsonProperty("id") var id: String? = null)
