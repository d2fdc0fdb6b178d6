/*
 * Pairs the template data for the portrait and landscape orientations. Each side is nullable, so a
 * payload may carry one orientation, both or neither.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("Unused", "MagicNumber")
data class TemplateDataContainer(@JsonProperty("portrait")
                       @get:JsonProperty("portrait")
                       val portrait: TemplateData? = null,

                       @JsonProperty("landscape")
                       @get:JsonProperty("landscape")
                       val landscape: TemplateData? = null)
