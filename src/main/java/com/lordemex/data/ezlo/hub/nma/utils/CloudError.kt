/*
 * Lists cloud and hub connection errors, each paired with a fixed dotted error code string exposed
 * as data.
 */
package com.lordemex.data.ezlo.hub.nma.utils

enum class CloudError(val data: String) {
    UNSUPPORTED_MESSAGE("cloud.error.unsupported_message_type"),
    CONTROLLER_NOT_CONNECTED("cloud.error.controller_not_connected"),
    CONTROLLER_NOT_SELECTED("cloud.error.controller_not_selected"),
    NMA_NOT_CONNECTED("nma.ezlo.notconnected"),
    NMA_NOT_FOUND("nma.ezlo.notfound"),
    ACCESS_KEYS_MISMATCH("cloud.error.key_mismatch"),
    SERVERS_UNAVAILABLE("cloud.servers.unavailable")
}
