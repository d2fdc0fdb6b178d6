/*
 * Describes one Wi-Fi row: its SSID, whether a security icon shows, and a drawable resource for
 * its icon.
 */
package com.prilenia.uipro.settings.network.wifi;

import androidx.annotation.DrawableRes;

/**
 * Both private callbacks are constructor properties, so they take part in the data class's equals
 * and hashCode.
 */
data class NetworkWifiSettingViewData(
        val ssid: String,
        val shouldShowSecurityIcon: Boolean,
        @DrawableRes
        val wifiIcon: Int,
        private val onInfoClicked: () -> Unit,
        private val onNetworkSelected: () -> Unit
) {
    fun invokeOnInfoClicked() {
        onInfoClicked.invoke()
    }

    fun invokeOnNetworkSelected() {
        onNetworkSelected.invoke()
    }
}
