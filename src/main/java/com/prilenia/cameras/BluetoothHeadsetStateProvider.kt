/*
 * Reports whether a Bluetooth headset profile is connected, and exposes that result as a state
 * flow that is read once, when the provider is created.
 */
package com.prilenia.cameras

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow

class BluetoothHeadsetStateProvider(private val context: Context,
                                    private val bluetoothManager: BluetoothManager) {

    /**
     * Set once at construction from getHeadsetState; no code in this class writes to it
     * afterwards.
     */
    val isHeadsetConnected = MutableStateFlow(getHeadsetState())

    private fun getHeadsetState(): Boolean {
        val bluetoothAdapter = bluetoothManager.adapter

        // Below Android 12 no runtime BLUETOOTH_CONNECT check is made. From 12 on, a missing grant
        // gives false before the adapter is queried, and so does a device with no adapter.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED) &&
                bluetoothAdapter != null && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    }
}
