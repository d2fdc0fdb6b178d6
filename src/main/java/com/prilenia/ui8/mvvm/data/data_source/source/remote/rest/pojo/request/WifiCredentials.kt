/*
 * Serializable request body that pairs a network SSID with its passkey.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.request

import java.io.Serializable

data class WifiCredentials (
    var ssid: String,
    var passkey: String
) : Serializable
