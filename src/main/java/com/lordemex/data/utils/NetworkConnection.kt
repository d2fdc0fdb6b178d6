/*
 * Closed set of connection kinds: Wi-Fi, cellular, unknown or none, each a singleton.
 */
package com.lordemex.data.utils

sealed class NetworkConnection {
    object WiFi : NetworkConnection()
    object Cellular : NetworkConnection()
    object Unknown : NetworkConnection()
    object None : NetworkConnection()
}
