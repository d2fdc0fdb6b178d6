/*
 * Describes one house mode with its delays and device lists; the lists default to empty, while
 * notifications and protect default to null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class HubHouseMode(
    val _id: String,
    val name: String,
    val description: String?,
    val disarmedDefault: Boolean,
    val switchToDelay: Int,
    val alarmDelay: Int,
    val notifications: Array<String>? = null,
    val disarmedDevices: List<String> = listOf(),
    val alarmsOffDevices: List<String> = listOf(),
    val protect: Boolean? = null
)
