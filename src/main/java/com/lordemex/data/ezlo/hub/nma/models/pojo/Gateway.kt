/*
 * Describes a gateway: its identity, plugin, readiness, status and reason, the command strings for
 * item, dictionary-value and device-removal actions, and lists of unreachable actions and reasons.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

/**
 * Every field is non-null with no default, so building one needs all sixteen values.
 */
data class Gateway(
    val _id: String,
    val addItemDictionaryValueCommand: String,
    val api: Api,
    val forceRemoveDeviceCommand: String,
    val label: String,
    val name: String,
    val operations: Operations,
    val pluginId: String,
    val ready: Boolean,
    val reason: String,
    val removeItemDictionaryValueCommand: String,
    val setItemDictionaryValueCommand: String,
    val setItemValueCommand: String,
    val status: String,
    val unreachableActions: List<UnreachableActions>,
    val unreachableReasons: List<UnreachableReasons>
)
