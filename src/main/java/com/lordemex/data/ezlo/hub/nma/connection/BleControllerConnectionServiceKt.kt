/*
 * Timeouts in seconds used by the BLE service's connect and disconnect.
 */
package com.lordemex.data.ezlo.hub.nma.connection

internal const val CONNECTION_TIMEOUT_SECONDS_FOR_CONNECT = 10L
internal const val CONNECTION_TIMEOUT_SECONDS_FOR_DISCONNECT = 2L
