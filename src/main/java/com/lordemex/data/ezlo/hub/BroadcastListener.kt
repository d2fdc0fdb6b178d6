/*
 * Callback that receives a broadcast payload of any type.
 */
package com.lordemex.data.ezlo.hub

interface BroadcastListener {
    fun onBroadcastReceived(broadcast: Any)
}
