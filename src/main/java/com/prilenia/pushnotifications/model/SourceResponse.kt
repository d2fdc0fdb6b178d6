/*
 * Names the controller and device a notification came from, each as an optional id object.
 */
package com.prilenia.pushnotifications.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SourceResponse(@JsonProperty("controller") var controller: IdResponse? = null,
                          @JsonProperty("device") var device: IdResponse? = null)
