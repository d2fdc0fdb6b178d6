/*
 * Jackson-mapped model of one scene as the cloud service reports it: its identity, state and
 * timing fields, the warnings and errors attached to it, its triggers and its list of actions.
 * Each property is bound to a snake_case JSON key for both reading and writing.
 */
package com.lordemex.data.service.mios.models.cloud.scene

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lordemex.data.service.mios.models.cloud.common.CloudError
import com.lordemex.data.service.mios.models.cloud.scene.actions.GlobalSceneAction
import com.lordemex.data.service.mios.models.cloud.scene.triggers.GlobalSceneParam

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and NON_NULL leaves null
 * properties out when serializing. Every parameter is nullable with a null default, so a payload
 * missing keys still deserializes; an empty object gives a scene with all fields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GlobalScene(
    @JsonProperty("uuid") @get:JsonProperty("uuid") val uuid: String? = null,
    @JsonProperty("current_detail") @get:JsonProperty("current_detail") val currentDetail: String? = null,
    @JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
    @JsonProperty("enabled") @get:JsonProperty("enabled") val enabled: Int? = null,
    @JsonProperty("last_executed") @get:JsonProperty("last_executed") val lastExecuted: String? = null,
    @JsonProperty("last_executed_status") @get:JsonProperty("last_executed_status") val lastExecutedStatus: Int? = null,
    @JsonProperty("last_modified") @get:JsonProperty("last_modified") val lastModified: String? = null,
    @JsonProperty("sync_status") @get:JsonProperty("sync_status") val syncStatus: String? = null,

    @JsonProperty("used_abstracts") @get:JsonProperty("used_abstracts") val usedAbstracts: List<String>? = null,

    @JsonProperty("warnings") @get:JsonProperty("warnings") val warnings: List<CloudError>? = null,
    @JsonProperty("errors") @get:JsonProperty("errors") val errors: List<CloudError>? = null,

    @JsonProperty("triggers") @get:JsonProperty("triggers") val triggers: GlobalSceneParam? = null,
    @JsonProperty("actions") @get:JsonProperty("actions") val actions: List<GlobalSceneAction>? = null

)
