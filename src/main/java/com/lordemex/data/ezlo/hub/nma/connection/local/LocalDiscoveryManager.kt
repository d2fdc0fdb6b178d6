/*
 * Discovers controllers on the local network over DNS-SD while the device is on Wi-Fi, and
 * publishes them as a map keyed by serial. Network updates from the constructor subscription start
 * or stop the browse. Each resolved, non-lost service becomes a LocalControllerInfo that is stored
 * only when new or changed, after which the whole map is emitted through a BehaviorSubject.
 * Leaving Wi-Fi or refreshing clears the map and emits an empty one.
 */
package com.lordemex.data.ezlo.hub.nma.connection.local

import android.content.Context

import com.github.druk.rx2dnssd.Rx2DnssdEmbedded
import com.lordemex.data.utils.NetworkConnection
import com.lordemex.data.utils.NetworkConnectionUpdates

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

import java.net.InetAddress

private const val DISCOVERY_PROTOCOL = "_ezlo._tcp."
private const val DISCOVERY_DOMAIN = "local."

/**
 * A controller whose serial begins with any of these is never added; for example, a serial
 * starting with 7 is skipped and one starting with 9 is kept.
 */
private val LOCAL_NOT_SUPPORTED_SERIAL_PREFIXES = listOf("7", "8")

class LocalDiscoveryManager(
    context: Context,
    networkConnectionUpdates: NetworkConnectionUpdates
) {

    private val dnssd = Rx2DnssdEmbedded(context)
    private var localDiscoveryDisposable: Disposable? = null
    // Replays the latest map to new subscribers, so observeLocalControllers callers get the
    // current list at once.
    private val localControllersSubject = BehaviorSubject.create<Map<String, LocalControllerInfo>>()
    // Set on every network update and read by isControllerReachable.
    private var currentNetworkConnection: NetworkConnection? = null
    private var localControllerMap = mutableMapOf<String, LocalControllerInfo>()

    init {
        // Local discovery only runs while connected to Wi-Fi
        networkConnectionUpdates.networkConnectionObservable.subscribe { networkConnection: NetworkConnection ->
            currentNetworkConnection = networkConnection
            if (networkConnection is NetworkConnection.WiFi)
                startLocalDiscovery()
            else {
                stopLocalDiscovery()
            }
        }
    }

    // Empty until the subject has emitted once.
    val localControllers get() = localControllersSubject.value ?: emptyMap()

    private fun onNewLocalController(newLocalControllerInfo: LocalControllerInfo) {
        // Compares with equals against the entry for the same serial, so a repeated announcement
        // with identical data emits nothing, while a changed IP or port replaces the entry and
        // re-emits the map.
        if (newLocalControllerInfo != localControllerMap[newLocalControllerInfo.serial]) {
            localControllerMap[newLocalControllerInfo.serial] = newLocalControllerInfo
            localControllersSubject.onNext(localControllerMap)
        }
    }

    private fun startLocalDiscovery() {
        Timber.d("Starting local discovery")
        // Browse, resolve and IP lookup run in that order so each record carries its port, TXT
        // records and IPv4 address; failures are only logged.
        localDiscoveryDisposable = dnssd.browse(DISCOVERY_PROTOCOL, DISCOVERY_DOMAIN)
            .compose(dnssd.resolve())
            .compose(dnssd.queryIPRecords())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Lost services are ignored, so a controller that disappears stays in the map
                // until discovery stops.
                if (!it.isLost) {
                    // Missing address, hostname or TXT values become empty strings, and an empty
                    // serial passes the prefix check and is keyed under the empty string.
                    val newController = LocalControllerInfo(
                        it.inet4Address?.hostAddress ?: "",
                        it.port.toString(),
                        it.hostname ?: "",
                        it.txtRecords["Serial"] ?: "",
                        it.txtRecords["Firmware"] ?: "",
                        it.txtRecords["Vendor"] ?: "",
                        it.txtRecords["Hub Type"] ?: ""
                    )

                    Timber.d("Local Discovery Found: $newController")

                    // Controllers whose serial starts with one of these prefixes are skipped
                    if (LOCAL_NOT_SUPPORTED_SERIAL_PREFIXES.all {
                            newController.serial.startsWith(
                                it
                            ).not()
                        }) {
                        onNewLocalController(newController)
                    }
                }
            }, { throwable -> Timber.e(throwable, "Local discovery failed") })
    }

    private fun stopLocalDiscovery() {
        Timber.d("Stopping local discovery")
        // Subscribers get an empty map before the backing map is replaced, so entries from the
        // previous network never reappear.
        localControllersSubject.onNext(emptyMap())
        localControllerMap = mutableMapOf()
        if (localDiscoveryDisposable?.isDisposed == true) return
        localDiscoveryDisposable?.dispose()
    }

    fun observeLocalControllers(): Observable<Map<String, LocalControllerInfo>> {
        return localControllersSubject
    }

    fun refreshControllersList() {
        Timber.d("Restart local discovery")
        // Stopping first clears the list and ends the old browse, so the new browse rebuilds the
        // map from nothing.
        stopLocalDiscovery()
        startLocalDiscovery()
    }

    // Yields false for a null or unknown id, when not on Wi-Fi, when the host does not answer
    // within 1000 ms, or on any exception. The check runs on the calling thread before the Single
    // is returned.
    fun isControllerReachable(controllerId: String?): Single<Boolean> {
        if (currentNetworkConnection is NetworkConnection.WiFi) {
            localControllers[controllerId]?.let {
                try {
                    if (InetAddress.getByName(it.ip).isReachable(1000)) {
                        return Single.just(
                            true
                        )
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        return Single.just(false)
    }

}
