/*
 * Tracks whether wired headphones or a wired headset are plugged in. The flow starts from a scan
 * of the current audio outputs. A broadcast receiver, registered in init for headset-plug intents,
 * then keeps it current by writing true or false into the same flow.
 */
package com.prilenia.cameras

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.prilenia.util.Logger
import kotlinx.coroutines.flow.MutableStateFlow

class HeadsetStateProvider(context: Context,
                           private val audioManager: AudioManager) {

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this scan runs
     * before the receiver exists or is registered.
     */
    val isHeadSetPlugged = MutableStateFlow(getHeadsetState())

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_HEADSET_PLUG) {
                val state = intent.getIntExtra("state", -1)

                Logger.info("Headset connection status: %d", state)
                // Only states 0 and 1 change the flow. A missing extra gives -1 and, like any
                // other value, leaves the flow as it was.
                when (state) {
                    0 -> isHeadSetPlugged.value = false
                    1 -> isHeadSetPlugged.value = true
                }
            }
        }
    }

    init {
        // The receiver stays registered on the given context, because nothing in this class
        // unregisters it.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
    }

    fun getHeadsetState(): Boolean {
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            var headsetConnected = false
            for (device in devices) {
                // Only wired headset and wired headphone outputs count, and the first match ends
                // the scan.
                if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET  ||
                    device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                    headsetConnected = true
                    break
                }
            }
        return headsetConnected
    }
}
