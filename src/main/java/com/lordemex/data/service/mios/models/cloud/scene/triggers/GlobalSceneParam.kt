/*
 * Maps trigger parameter JSON objects onto concrete Kotlin types by their "name" field.
 */
package com.lordemex.data.service.mios.models.cloud.scene.triggers

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Jackson reads "name" to pick the subtype, so {"name":">"} becomes GlobalSceneGreaterThanParam,
 * and when serializing it writes the registered name back into that property. With Jackson's
 * default settings, a name not listed here fails deserialization.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "name")
@JsonSubTypes(
    JsonSubTypes.Type(value = GlobalSceneNotParam::class, name = "not"),
    JsonSubTypes.Type(value = GlobalSceneEqualParam::class, name = "=="),
    JsonSubTypes.Type(value = GlobalSceneNotEqualParam::class, name = "!="),
    JsonSubTypes.Type(value = GlobalSceneAndParam::class, name = "and"),
    JsonSubTypes.Type(value = GlobalSceneOrParam::class, name = "or"),
    JsonSubTypes.Type(value = GlobalSceneGreaterThanParam::class, name = ">"),
    JsonSubTypes.Type(value = GlobalSceneLessThanParam::class, name = "<"),
    JsonSubTypes.Type(value = GlobalSceneAbstractValueParam::class, name = "av"),
    JsonSubTypes.Type(value = GlobalSceneAbstractCommandParam::class, name = "ac"),
    JsonSubTypes.Type(value = GlobalSceneStaticParam::class, name = "static"),
    JsonSubTypes.Type(value = GlobalSceneTargetModeParam::class, name = "target_mode"),
    JsonSubTypes.Type(value = GlobalSceneTargetStatusParam::class, name = "target_status"),
    JsonSubTypes.Type(value = GlobalSceneManualParam::class, name = "manual")
)
/**
 * Empty marker type; GlobalSceneOrParam holds a list of it, so trigger trees can nest.
 */
interface GlobalSceneParam
