/*
 * Discovers controllers over BLE and keeps them in a map keyed by serial, mirrored to a persister
 * cache and emitted through a BehaviorSubject. Construction restores the cached list.
 * startBleDiscovery wipes that cache and then follows the adapter state, scanning only while it is
 * READY. stopBleDiscovery ends both the scan and the state watch. Each scanned device whose name
 * passes NameValidator yields a serial taken from its name, paired with its MAC address.
 */
package com.lordemex.data.ezlo.hub.nma.connection.local

import android.content.Context
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.lordemex.data.application.Injection
import com.lordemex.data.persistence.Persister
import com.lordemex.data.utils.Json
import com.lordemex.shared.utils.NameValidator
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.io.IOException

class BleDiscoveryManager(context: Context) {
    private val rxBleClient = RxBleClient.create(context)
    /**
     * This same mutable instance is returned by getBleControllers and emitted to subscribers, so
     * later updates change maps they already hold.
     */
    private var bleControllers = mutableMapOf<String, BleControllerInfo>()
    private val bleControllersSubject = BehaviorSubject.create<Map<String, BleControllerInfo>>()
    private var bleStateDisposable: Disposable? = null
    private var bleDiscoveryDisposable: Disposable? = null

    private fun clearCachedData() {
        bleControllers.clear()
        bleControllersSubject.onNext(emptyMap())
        Injection.providePersister().set(Persister.Keys.BleControllersCache, null)
    }

    fun getBleControllers() = bleControllers

    fun observeBleControllers(): Observable<Map<String, BleControllerInfo>> =
        bleControllersSubject

    /**
     * Starting with the current state lets a subscriber act at once rather than wait for a change.
     */
    fun observeBleState(): Observable<RxBleClient.State> =
        rxBleClient.observeStateChanges()
            .startWith(rxBleClient.state)

    fun provideBleClient(): RxBleClient = rxBleClient

    init {
        initCachedBleControllers()
    }

    private fun initCachedBleControllers() {
        val savedBleControllers =
            Injection.providePersister().get(Persister.Keys.BleControllersCache)
                ?: return
        try {
            val bleControllersList =
                Json.get().listFromJson(savedBleControllers, BleControllerInfo::class.java)

            bleControllers = bleControllersList.associateBy { it.serial }
                .toMutableMap()
            bleControllersSubject.onNext(bleControllers)
            Timber.d("Initialized ble controller list: $bleControllersList")
        } catch (e: IOException) {
            Timber.e("Unable to deserialize local controller list: ${e.message}")
            clearCachedData()
        }
    }

    private fun onNewBleController(newLocalControllerInfo: BleControllerInfo) {
        // Data class equality means a repeated identical sighting is ignored, while the same
        // serial with a new MAC replaces the entry, then persists and emits.
        if (newLocalControllerInfo != bleControllers[newLocalControllerInfo.serial]) {
            Timber.d("New ble controller: %s", newLocalControllerInfo.serial)
            bleControllers[newLocalControllerInfo.serial] = newLocalControllerInfo
            Injection.providePersister().set(
                Persister.Keys.BleControllersCache,
                Json.get().toJson(bleControllers.values.toList())
            )
            bleControllersSubject.onNext(bleControllers)

        }
    }

    private fun startBleScan() {
        Timber.d("Starting ble discovery")
        bleDiscoveryDisposable = rxBleClient
            .scanBleDevices(
                ScanSettings.Builder().setScanMode(0).build(),
                ScanFilter.empty()
            )
            .subscribe({
                val name = it.bleDevice.name
                // For a name like "ABC1-x" the serial is "ABC1". A name without a dash is used
                // whole, since split always returns at least one part.
                if (NameValidator.isValidName(name) && name != null) {
                    // The serial is the part of the device name before the first dash
                    name.split("-").firstOrNull()?.let { controllerId ->
                        onNewBleController(
                            BleControllerInfo(
                                serial = controllerId,
                                mac = it.bleDevice.macAddress
                            )
                        )
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    private fun stopBleScan() {
        Timber.d("Stopping ble discovery")
        if (bleDiscoveryDisposable?.isDisposed != true) bleDiscoveryDisposable?.dispose()
    }

    fun startBleDiscovery() {
        // Starting clears earlier results, so subscribers first receive an empty map.
        clearCachedData()
        bleStateDisposable = observeBleState().subscribe({
            Timber.d("New ble state: %s", it)
            // Any state other than READY stops the scan; a return to READY starts a fresh one.
            if (it == RxBleClient.State.READY) startBleScan()
            else stopBleScan()
        }, {
            it?.printStackTrace()
        })
    }

    fun stopBleDiscovery() {
        stopBleScan()
        bleStateDisposable?.dispose()
    }
}
