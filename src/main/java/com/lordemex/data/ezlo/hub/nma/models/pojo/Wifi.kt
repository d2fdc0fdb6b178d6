/*
 * Reports Wi-Fi connection state and signal as an IResult, defaulting to false, zero and empty.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Wifi(
    val authorized: Boolean = false,
    val connected: Boolean = false,
    val maxLevel: String = "",
    val open: Boolean = false,
    val signalLevel: Int = 0,
    val signal: Int = 0,
    val ssid: String = ""
): IResult
