/*
 * Notification metadata JSON whose only field is its optional source.
 */
package com.prilenia.pushnotifications.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class NotificationMetaResponse(@JsonProperty("source") var source: SourceResponse? = null)
