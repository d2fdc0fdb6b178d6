/*
 * Holds a template id string for each orientation, portrait and landscape. Either id stays null
 * when its JSON key is absent.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("Unused", "MagicNumber")
data class TemplateId(@JsonProperty("portrait")
                          @get:JsonProperty("portrait")
                          val portrait: String? = null,

                          @JsonProperty("landscape")
                          @get:JsonProperty("landscape")
                          val landscape: String? = null)
