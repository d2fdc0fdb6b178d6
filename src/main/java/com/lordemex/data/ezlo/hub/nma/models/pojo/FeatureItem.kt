/*
 * Pairs a feature's status string with its version and tells whether the feature is on.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class FeatureItem(
    val status: String,
    val version: String
) {
    companion object {
        private const val STATUS_ON = "ON"
        private const val STATUS_OFF = "OFF"
    }

    /**
     * Case-insensitive, so "on" or "On" also count as on; any other status, including "OFF", gives
     * false.
     */
    fun isFeatureOn() = status.equals(STATUS_ON, true)
}
