/*
 * Backs a Wi-Fi settings screen for one hub network interface. It lists nearby access points from
 * the repository, starts and stops scans, joins a network with a password, and exposes results
 * through LiveData and one-shot events. Loading starts in init, but the list callback reads
 * networkInterface, so initialize must run before the first emission. Joining follows a fixed
 * order: a row tap stores the point and posts a prompt, connectWithPassword stops scanning and
 * waits, awaitConnection then watches the interface, and the network is configured. After success
 * or failure the scan restarts.
 */
package com.prilenia.uipro.settings.network.wifi

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.uipro.settings.network.NetworkUiMapper
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint
import com.lordemex.domain.repositories.base.NetworkRepository
import com.lordemex.domain.util.applyIoMainCompletable
import com.lordemex.domain.util.applyIoMainObservable
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class WifiSettingsViewModel(
    application: Application,
    private val networkSettingsRepository: NetworkRepository
) : BaseViewModel(application) {

    /**
     * Rows count as the same item when their SSIDs match.
     */
    val wifiItemCallback: DiffUtil.ItemCallback<NetworkWifiSettingViewData> = WifiItemDiffCallback()
    val wifiEnabled = MutableLiveData(false)
    val connectedSsid = MutableLiveData<String>()
    val isConnectedToWifi = MutableLiveData(false)
    val wifiPoints = MutableLiveData<List<NetworkWifiSettingViewData>>()
    /**
     * Starts true so a spinner shows until the first list arrives or the list stream ends.
     */
    val isLoading = MutableLiveData<Boolean>(true)
    val interfaceEvent = SingleLiveEvent<Interface>()
    val interfaceIdEvent = SingleLiveEvent<String>()
    val pointEvent = SingleLiveEvent<WifiPoint>()
    val joinMessageEvent = SingleLiveEvent<String>()
    val errorDialogEvent = SingleLiveEvent<Pair<String, String>>()


    /**
     * Set only by updateInterfaceState, and read by almost every method, so using the view model
     * before initialize throws for an uninitialized lateinit.
     */
    private lateinit var networkInterface: Interface
    /**
     * Set by promptForPassword; while it is null, connectWithPassword does nothing.
     */
    private var selectedWifiPoint: WifiPoint? = null
    /**
     * Keeps scanWifi from sending a second start request. It becomes true when the start request
     * is subscribed and false only when a stop request completes.
     */
    private var isScanningWifi = false
    /**
     * True from the moment a connect attempt subscribes until awaitConnection handles its first
     * result, so the failure dialog shows at most once per attempt.
     */
    private var isConnecting = false

    val interfaceId: String
        get() = networkInterface.id

    init {
        loadWifiPoints()
    }

    /**
     * The state is stored first because subscribeToInterfaceUpdates reads networkInterface.id.
     */
    fun initialize(networkInterface: Interface) {
        updateInterfaceState(networkInterface)
        subscribeToInterfaceUpdates()

    }

    fun publishInterfaceId() {
        interfaceIdEvent.postValue(networkInterface.id)
    }

    fun publishInterface() {
        interfaceEvent.postValue(networkInterface)
    }

    /**
     * No LiveData changes here; wifiEnabled changes only when the interface stream reports the new
     * state.
     */
    fun setWifiEnabled(enabled: Boolean) {
        safeSubscribe(
            networkSettingsRepository.setInterfaceEnabled(networkInterface.id, enabled)
                .applyIoMainCompletable()
        )
    }

    fun connectWithPassword(password: String) {
        selectedWifiPoint?.let { wifiPoint ->
            stopWifiScan()
            // The value 1 waits 10 seconds and is then passed on unused. doOnSuccess starts
            // watching the interface before configureNetwork is subscribed, so the result of the
            // configure request is not missed.
            val completable =
                Single.just(1).delay(10, TimeUnit.SECONDS).doOnSuccess { awaitConnection() }.flatMapCompletable {
                    connectToNetwork(wifiPoint, password, it)
                }.applyIoMainCompletable()
                    .doOnSubscribe { onConnectStart() }
            safeSubscribe(
                completable
            )
        }
    }

    fun forgetNetwork() {
        // With wifi cleared, the next list no longer hides the old SSID, and initialize posts an
        // empty SSID with isConnectedToWifi false. initialize also adds another interface
        // subscription.
        networkInterface.wifi = null
        loadWifiPoints()
        initialize(networkInterface)
    }

    override fun onCleared() {
        // A running scan is stopped first; clearing continues once that request ends
        if (isScanningWifi) {
            safeSubscribe(
                networkSettingsRepository.stopWifiScan(networkInterface.id)
                    .applyIoMainCompletable()
                    .doFinally { clearAfterScan() }
            )
        } else {
            super.onCleared()
        }
    }

    private fun subscribeToInterfaceUpdates() {
        val interfaceObservable = networkSettingsRepository.getInterface(networkInterface.id)
            .applyIoMainObservable()
        safeSubscribe(
            interfaceObservable,
            {
                updateInterfaceState(it)
                // Every update of an enabled interface asks for a scan; scanWifi ignores the
                // request while one is running.
                if (NetworkUiMapper.isInterfaceEnabled(it)) scanWifi()

            },
            {
                it.printStackTrace()
            }
        )
    }

    private fun loadWifiPoints() {
        val observable = networkSettingsRepository.getWifiPoints()
            .applyIoMainObservable()
            .retry()
            .doFinally(::onScanFinished)
        safeSubscribe(
            observable,
            { points ->
                isLoading.postValue(false)
                // Hides the network the interface is joined to. For example, if it is joined to
                // "Home" and the points are Home and Office, only Office is listed. With no wifi,
                // the comparison is against null and every point stays.
                val filteredPoints = points.filter {
                    it.ssid != networkInterface.wifi?.network?.ssid
                }
                val result = filteredPoints.map { wifiPoint ->
                    NetworkWifiSettingViewData(
                        ssid = wifiPoint.ssid,
                        shouldShowSecurityIcon = isSecured(wifiPoint.security),
                        wifiIcon = NetworkUiMapper.signalStrengthIcon(wifiPoint.signalLevel),
                        onInfoClicked = { emitPointSelection(wifiPoint) },
                        onNetworkSelected = { promptForPassword(wifiPoint) }
                    )
                }
                wifiPoints.postValue(result)
            },
            {
                it.printStackTrace()
            }
        )

    }

    private fun scanWifi() {
        if (!isScanningWifi) {
            safeSubscribe(
                networkSettingsRepository.startWifiScan(networkInterface.id)
                    .applyIoMainCompletable()
                    .doOnSubscribe { onScanStarted() }
            )
        }
    }

    private fun stopWifiScan() {
        if (isScanningWifi) {
            safeSubscribe(
                networkSettingsRepository.stopWifiScan(networkInterface.id)
                    .applyIoMainCompletable()
                    .doOnComplete { onScanStopped() }
            )
        }
    }

    private fun onScanStarted() {
        isScanningWifi = true
    }

    private fun onScanStopped() {
        isScanningWifi = false
    }

    private fun onScanFinished() {
        isLoading.postValue(false)
    }


    private fun connectToNetwork(
        wifiPoint: WifiPoint,
        password: String,
        it: Int
    ): Completable {
        return networkSettingsRepository.configureNetwork(
            networkInterface.id, Network(
                wifiPoint.bssid, wifiPoint.security, password, wifiPoint.ssid
            )
        )
    }


    private fun onConnectStart() {
        setIsLoading(true)
        isConnecting = true
    }

    private fun emitPointSelection(point: WifiPoint) {
        pointEvent.postValue(point)
    }

    private fun promptForPassword(wifiPoint: WifiPoint) {
        // The localized prefix is followed by the SSID in quotes. For example, SSID Office gives
        // the prefix, then a space, then "Office" in quotes.
        val joinMessage = getString(R.string.ui7_join_to) + " \"" + wifiPoint.ssid + "\""
        joinMessageEvent.postValue(joinMessage)
        selectedWifiPoint = wifiPoint
    }

    private fun clearAfterScan() {
        super.onCleared()
    }

    private fun updateInterfaceState(networkInterface: Interface) {
        this.networkInterface = networkInterface
        wifiEnabled.postValue(NetworkUiMapper.isInterfaceEnabled(networkInterface))
        // Posts an empty string rather than null when the interface has no network.
        connectedSsid.postValue(networkInterface.wifi?.network?.ssid ?: "")
        isConnectedToWifi.postValue(networkInterface.wifi?.network?.ssid != null)
    }

    private fun awaitConnection() {
        val observable = networkSettingsRepository.getUpdatedInterface(networkInterface.id)
            .timeout(60, TimeUnit.SECONDS)
            .applyIoMainObservable()
        safeSubscribe(
            observable,
            {
                setIsLoading(false)
                // Only the first result after a connect attempt decides whether to show the
                // dialog. Later emissions only restart the scan.
                if (isConnecting) {
                    isConnecting = false
                    if (it.error != null) {
                        val title = getString(R.string.ui7_failed_connect_network)
                        val message = getString(R.string.ui7_failed_connect_network_description)
                        errorDialogEvent.postValue(Pair(title, message))
                    }
                }
                scanWifi()
            },
            {
                setIsLoading(false)
                // Shows the same failure dialog when no update arrives within 60 seconds.
                if (isConnecting && it is TimeoutException) {
                    val title = getString(R.string.ui7_failed_connect_network)
                    val message = getString(R.string.ui7_failed_connect_network_description)
                    errorDialogEvent.postValue(Pair(title, message))
                    isConnecting = false
                }
                it.printStackTrace()
                // Restarts the scan after either outcome, because connectWithPassword stopped it.
                scanWifi()
            }
        )
    }

    private fun isSecured(security: EncryptionType): Boolean {
        return security != EncryptionType.NONE
    }


    class WifiItemDiffCallback : DiffUtil.ItemCallback<NetworkWifiSettingViewData>() {
        override fun areItemsTheSame(
            oldItem: NetworkWifiSettingViewData,
            newItem: NetworkWifiSettingViewData
        ): Boolean {
            // Same SSID means same row, so a row whose icon or signal changed is updated in place
            // rather than replaced.
            return oldItem.ssid == newItem.ssid
        }

        override fun areContentsTheSame(
            oldItem: NetworkWifiSettingViewData,
            newItem: NetworkWifiSettingViewData
        ): Boolean {
            return oldItem == newItem
        }
    }

}
