package com.lordemex.data.ezlo.hub.nma.connection.local

import android.content.Context
import timber.log.Timber

/**
 * Keeps which hub gets its firmware over Bluetooth: from start() on, that hub's serial is
 * reported, so the controller list shows it as updating instead of asking the cloud for its state.
 */
class BluetoothFirmwareUpdateManager(private val context: Context) {

    private var controllerMac: String? = null
    private var controllerSerial: String? = null

    fun getControllerSerial(): String? = controllerSerial

    fun start(controllerMac: String?, controllerSerial: String?) {
        Timber.d("Bluetooth firmware update for %s (%s)", controllerSerial, controllerMac)
        this.controllerMac = controllerMac
        this.controllerSerial = controllerSerial
    }
}
