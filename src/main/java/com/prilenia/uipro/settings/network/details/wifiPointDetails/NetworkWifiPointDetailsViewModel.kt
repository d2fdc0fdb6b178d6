/*
 * Builds read-only detail rows for a Wi-Fi point and runs the join flow. loadWifiPoint must be
 * called before any other member, because wifiSsid, the row builders and both connect methods read
 * its lateinit fields. connectWithPassword sends the network configuration, and subscribing to it
 * calls onPasswordSaveStarted, which turns loading on, sets isSubmitting and subscribes to the
 * updated interface. While isSubmitting is set, the first result decides the outcome: a result
 * carrying an error, or a timeout, posts errorDialogEvent, and a clean result closes the view.
 */
package com.prilenia.uipro.settings.network.details.wifiPointDetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.uipro.settings.network.NetworkUiMapper
import com.prilenia.uipro.settings.network.interfacesettings.InterfaceSettings
import com.prilenia.uipro.settings.network.interfacesettings.SettingRowType
import com.prilenia.uipro.settings.network.interfacesettings.SettingType
import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiBand
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint
import com.lordemex.domain.repositories.base.NetworkRepository
import com.lordemex.domain.util.applyIoMainCompletable
import com.lordemex.domain.util.applyIoMainObservable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class NetworkWifiPointDetailsViewModel(
    application: Application,
    private val networkSettingsRepository: NetworkRepository
) : BaseViewModel(application) {
    companion object {
        /**
         * RxJava's timeout raises a TimeoutException if no item arrives within 60 seconds of
         * subscribing or of the previous item.
         */
        private const val CONNECT_TIMEOUT_SECONDS = 60L
    }

    private lateinit var interfaceId: String
    private lateinit var wifiPoint: WifiPoint

    // Set while a connection attempt started from the password dialog is pending
    private var isSubmitting = false

    /**
     * Rows are matched by their label text, so two rows with the same label would count as the
     * same item. Their contents are compared with equals.
     */
    private val detailsDiffCallback = object : DiffUtil.ItemCallback<SettingViewData>() {
        override fun areItemsTheSame(oldItem: SettingViewData, newItem: SettingViewData): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SettingViewData, newItem: SettingViewData): Boolean {
            return oldItem == newItem
        }
    }

    val diffCallback: DiffUtil.ItemCallback<SettingViewData>
        get() = detailsDiffCallback

    val detailItems = MutableLiveData<List<SettingViewData>>()
    val isActionEnabled = MutableLiveData<Boolean>(true)
    val connectMessage = SingleLiveEvent<String>()
    val errorDialogEvent = SingleLiveEvent<Pair<String, String>>()

    val wifiSsid: String
        get() = wifiPoint.ssid

    fun loadWifiPoint(interfaceId: String, wifiPoint: WifiPoint) {
        this.interfaceId = interfaceId
        this.wifiPoint = wifiPoint
        buildDetailItems()
    }

    /**
     * Only these five setting types become rows in buildDetailItems.
     */
    private fun isInfoRow(settingType: SettingType): Boolean = when (settingType) {
        SettingType.SSID,
        SettingType.BSSID,
        SettingType.ENCRYPTION,
        SettingType.SIGNAL,
        SettingType.CONNECTION_DATA -> true
        else -> false
    }

    private fun getLabelType(settingType: SettingType): SettingRowType {
        // Types with no viewType of their own are shown as plain labels.
        return settingType.viewType ?: SettingRowType.LABEL
    }

    /**
     * SIGNAL and CONNECTION_DATA fall to the else branch and get an empty string. SIGNAL still
     * carries signalLevel as its value and an icon.
     */
    private fun getFieldText(settingType: SettingType): String {
        return when (settingType) {
            SettingType.SSID -> wifiPoint.ssid
            SettingType.BSSID -> wifiPoint.bssid
            SettingType.ENCRYPTION -> getString(NetworkUiMapper.encryptionTypeLabel(wifiPoint.security))
            SettingType.BAND -> NetworkUiMapper.bandLabel(WifiBand.getBandFromChannel(wifiPoint.channel))
            SettingType.CHANNEL -> wifiPoint.channel.toString()
            else -> ""
        }
    }

    private fun getFieldValue(settingType: SettingType): Any? {
        return when (settingType) {
            SettingType.SSID -> wifiPoint.ssid
            SettingType.BSSID -> wifiPoint.bssid
            SettingType.ENCRYPTION -> wifiPoint.security
            SettingType.BAND -> WifiBand.getBandFromChannel(wifiPoint.channel)
            SettingType.CHANNEL -> wifiPoint.channel.toString()
            SettingType.SIGNAL -> wifiPoint.signalLevel
            else -> null
        }
    }

    /**
     * Only the SIGNAL row gets an icon resource. Every other type gets null.
     */
    private fun getSignalIconRes(settingType: SettingType): Int? {
        val signalLevel = wifiPoint.signalLevel
        val isSignalRow = settingType == SettingType.SIGNAL
        if (isSignalRow) {
            return NetworkUiMapper.signalStrengthIcon(signalLevel)
        }
        return null
    }

    private fun buildDetailItems() {
        val items = arrayListOf<SettingViewData>()
        // Rows keep the order of the WifiClientSettings list, with rows that are not info rows
        // skipped.
        for (item in InterfaceSettings.WifiClientSettings.INSTANCE.settings) {
            if (isInfoRow(item)) {
                // The label is the string for labelRes, or empty if the setting has none.
                items += SettingViewData(
                    item.labelRes?.let { getString(it) }.orEmpty(),
                    getFieldText(item),
                    getFieldValue(item),
                    getLabelType(item),
                    null,
                    getSignalIconRes(item),
                    null
                )
            }
        }

        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, only the last one is delivered.
        detailItems.postValue(items)
    }

    private fun connectToNetwork() {
        val getInterfaceSource = networkSettingsRepository.getUpdatedInterface(interfaceId)
            .timeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .applyIoMainObservable()
        safeSubscribe(getInterfaceSource, {
            // Loading is cleared on every emission, including emissions after the submission has
            // already finished.
            setIsLoading(false)
            // The flag makes only the first emission after a password submission decide the
            // outcome. Clearing it stops later emissions from showing the dialog again or closing
            // the view.
            if (isSubmitting) {
                isSubmitting = false
                if (it.error != null) {
                    errorDialogEvent.postValue(
                        Pair(
                            getString(R.string.ui7_failed_connect_network),
                            getString(R.string.ui7_failed_connect_network_description)
                        )
                    )
                } else {
                    closeView()
                }
            }
        }, {
            setIsLoading(false)
            // Only a TimeoutException shows the error dialog and clears isSubmitting. Other errors
            // just clear loading and print the stack trace.
            if (isSubmitting && it is TimeoutException) {
                errorDialogEvent.postValue(
                    Pair(
                        getString(R.string.ui7_failed_connect_network),
                        getString(R.string.ui7_failed_connect_network_description)
                    )
                )
                isSubmitting = false
            }
            it.printStackTrace()
        })
    }

    /**
     * This is called from doOnSubscribe, so the interface request starts when the configure
     * request is subscribed, not after it completes.
     */
    private fun onPasswordSaveStarted(disposable: Disposable) {
        setIsLoading(true)
        isSubmitting = true
        connectToNetwork()
    }

    fun updateConnectMessage() {
        // For an SSID Home, the message is the ui7_join_to text followed by "Home" in quotes.
        connectMessage.postValue("${getString(R.string.ui7_join_to)} \"${wifiPoint.ssid}\"")
    }

    fun connectWithPassword(password: String) {
        // The network sent is built from the stored point and the entered password.
        val connectToNetworkResult = networkSettingsRepository
            .configureNetwork(interfaceId, NetworkUiMapper.toNetwork(wifiPoint, password))
            .applyIoMainCompletable()
            .doOnSubscribe(::onPasswordSaveStarted)
        safeSubscribe(connectToNetworkResult)
    }
}
