/*
 * Lists location modes, each holding its string form in state, and CUSTOM_LOCATION uses
 * customCoordinates.
 */
package com.lordemex.data.service.mios.models.cloud.common

enum class LocationState(val state: String) {
    DEFAULT("default"),
    CUSTOM_ALL("customAll"),
    CUSTOM_TIMEZONE("customTimezone"),
    CUSTOM_LOCATION("customCoordinates")
}
