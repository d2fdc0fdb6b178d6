/*
 * Adds to the read-only connectivity view a way to report the current state.
 */
package com.lordemex.data.utils

interface InternetConnectionUpdatesPublisher : InternetConnectionUpdates {
    fun setInternetConnectionUpdate(isConnected: Boolean)
}
