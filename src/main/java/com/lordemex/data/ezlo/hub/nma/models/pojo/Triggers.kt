/*
 * Wraps a list of WhenTrigger entries, which is empty when none are given.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger

/**
 * Moshi fills triggers from the JSON key "when".
 */
data class Triggers(@field:Json(name = "when") var triggers: List<WhenTrigger> = emptyList()) : IResult
