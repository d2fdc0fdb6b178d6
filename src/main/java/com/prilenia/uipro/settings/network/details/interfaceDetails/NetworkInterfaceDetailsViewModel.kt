/*
 * Shows the settings rows of one hub network interface (Ethernet, Wi-Fi or LTE) and reacts to taps
 * on them. setNetworkInterface binds the passed Interface at once, then subscribes to the
 * repository's copy of it and binds again on each emission. Binding stores the interface in the
 * one shared field that every row helper reads, filters the InterfaceSettings rows through
 * isRowVisible and builds one SettingViewData per row, whose callback goes to handleViewAction.
 * Taps post single events for the screen to open editors, the toggle row enables or disables the
 * interface, and refresh calls the repository's deleteNetwork for this interface and reports the
 * result through refreshResult.
 */
package com.prilenia.uipro.settings.network.details.interfaceDetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.utils.ControllerTypes
import com.prilenia.uipro.settings.network.NetworkUiMapper
import com.prilenia.uipro.settings.network.ap.selection.data.Channel
import com.prilenia.uipro.settings.network.interfacesettings.InterfaceSettings
import com.prilenia.uipro.settings.network.interfacesettings.SettingRowType
import com.prilenia.uipro.settings.network.interfacesettings.SettingType
import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface
import com.lordemex.data.ezlo.hub.nma.models.pojo.InterfaceType
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkErrorType
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNotNull
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNull
import com.lordemex.data.ezlo.hub.nma.models.pojo.isAccessPoint
import com.lordemex.domain.repositories.base.NetworkRepository
import com.lordemex.domain.util.applyIoMainCompletable
import com.lordemex.domain.util.applyIoMainObservable

class NetworkInterfaceDetailsViewModel(
    application: Application,
    private val networkSettingsRepository: NetworkRepository
) : BaseViewModel(application) {

    /**
     * Set only by bindInterface; getTitle, refresh and every row helper read it, so calling any of
     * them before setNetworkInterface throws UninitializedPropertyAccessException.
     */
    private lateinit var networkInterface: Interface

    /**
     * Rows count as the same item when their name (the label text) matches, and as unchanged when
     * equals holds.
     */
    val diffCallback: DiffUtil.ItemCallback<SettingViewData> = InterfaceDiffCallback()
    /**
     * Posted with postValue, so binding may run off the main thread.
     */
    val items = MutableLiveData<List<SettingViewData>>()
    /**
     * Changed only while binding a Wi-Fi interface; other interface types leave the previous
     * value.
     */
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Carries the raw text of the tapped APN or SSID row.
     */
    val textEvent = SingleLiveEvent<String>()
    val interfaceEvent = SingleLiveEvent<Interface>()
    val encryptionEvent = SingleLiveEvent<EncryptionType>()
    val channelEvent = SingleLiveEvent<Channel>()
    val passwordEvent = SingleLiveEvent<Boolean>()
    /**
     * True after refresh completes, false after it fails.
     */
    val refreshResult = SingleLiveEvent<Boolean>()

    /**
     * The when covers every InterfaceType. A Wi-Fi client titles the screen with its SSID, which
     * is empty when the wifi, network or ssid link is null.
     */
    fun getTitle(): String =
        when (networkInterface.type) {
            InterfaceType.ETHERNET -> getString(R.string.ui7_ethernet_details)
            InterfaceType.WIFI ->
                if (networkInterface.isAccessPoint) {
                    getString(R.string.ui7_access_point_details)
                } else {
                    networkInterface.wifi?.network?.ssid.orEmpty()
                }
            InterfaceType.LTE -> getString(R.string.ui7_lte_details)
        }

    /**
     * Covers every NetworkErrorType, as getErrorTitle does, so a new error type needs a branch in
     * both; INVALID_PIN and the two parameter errors use the same string for title and
     * description.
     */
    private fun getErrorDescription(type: NetworkErrorType): String? =
        when (type) {
            NetworkErrorType.CONNECTION_FAILED -> getString(R.string.ui7_network_connection_failed_description)
            NetworkErrorType.NO_INTERNET_CONNECTION -> getString(R.string.ui7_no_internet_connection_description)
            NetworkErrorType.CABLE_NOT_CONNECTED -> getString(R.string.ui7_cable_not_connected_description)
            NetworkErrorType.NO_SIM -> getString(R.string.ui7_no_sim_card_description)
            NetworkErrorType.OPERATOR_NOT_SUPPORTED -> getString(R.string.ui7_not_supported_operator_description)
            NetworkErrorType.MODEM_UNRESPONSIVE -> getString(R.string.ui7_modem_unresponsive_description)
            NetworkErrorType.INVALID_PIN -> getString(R.string.ui7_network_invalid_pin_code)
            NetworkErrorType.INVALID_PARAMETERS -> getString(R.string.ui7_network_invalid_parameters)
            NetworkErrorType.INVALID_INTERNET_CONNECTION_PARAMETERS -> getString(R.string.ui7_network_invalid_internet_connection_parameters)
            NetworkErrorType.UNKNOWN -> getString(R.string.ui7_something_went_wrong)
        }

    private fun getErrorTitle(type: NetworkErrorType): String =
        when (type) {
            NetworkErrorType.CONNECTION_FAILED -> getString(R.string.ui7_network_connection_failed)
            NetworkErrorType.NO_INTERNET_CONNECTION -> getString(R.string.no_internet_connection)
            NetworkErrorType.CABLE_NOT_CONNECTED -> getString(R.string.ui7_internet_cable_not_connected)
            NetworkErrorType.NO_SIM -> getString(R.string.ui7_no_sim_card)
            NetworkErrorType.OPERATOR_NOT_SUPPORTED -> getString(R.string.ui7_not_supported_operator)
            NetworkErrorType.MODEM_UNRESPONSIVE -> getString(R.string.ui7_modem_unresponsive)
            NetworkErrorType.INVALID_PIN -> getString(R.string.ui7_network_invalid_pin_code)
            NetworkErrorType.INVALID_PARAMETERS -> getString(R.string.ui7_network_invalid_parameters)
            NetworkErrorType.INVALID_INTERNET_CONNECTION_PARAMETERS -> getString(R.string.ui7_network_invalid_internet_connection_parameters)
            NetworkErrorType.UNKNOWN -> getString(R.string.ui7_something_went_wrong)
        }

    /**
     * Only the SIGNAL row gets an icon; a missing signal quality passes null on to
     * signalStrengthIcon.
     */
    private fun getSignalLevel(type: SettingType): Int? =
        if (type == SettingType.SIGNAL) {
            NetworkUiMapper.signalStrengthIcon(networkInterface.signalQuality?.level)
        } else {
            null
        }

    /**
     * The ERROR row's description follows the current error and is null when there is none; the
     * toggle row has a description only in access point mode.
     */
    private fun getSettingDescription(type: SettingType): String? =
        when (type) {
            SettingType.ERROR -> networkInterface.getError()?.let(::getErrorDescription)
            SettingType.SETTING_TOGGLE -> if (networkInterface.isAccessPoint) getString(R.string.ui7_access_point_toggle_description) else null
            SettingType.SHARE_INTERNET -> getString(R.string.ui7_share_internet_toggle_description)
            SettingType.BROADCAST_SSID -> getString(R.string.ui7_broadcast_ssid_toggle_description)
            else -> null
        }

    /**
     * A type's own labelRes always wins. Only types without one fall to the when: ERROR shows the
     * error title, which is empty without an error, and the toggle row shows the interface label.
     */
    private fun getValueText(type: SettingType): String =
        type.labelRes?.let(::getString)
            ?: when (type) {
                SettingType.ERROR -> networkInterface.getError()?.let(::getErrorTitle).orEmpty()
                SettingType.SETTING_TOGGLE -> getString(NetworkUiMapper.interfaceLabel(networkInterface))
                else -> ""
            }

    /**
     * The value kept in SettingViewData and handed back to handleViewAction as data. Unlike
     * getDisplayValue it is not replaced by "--" when the interface reports an error;
     * SHARE_INTERNET and BROADCAST_SSID are fixed to false and OPERATOR to an empty string.
     */
    private fun getRawValue(type: SettingType): Any? =
        when (type) {
            SettingType.ACCESS_POINT -> networkInterface.modem?.apnName
            SettingType.PIN ->
                getString(if (networkInterface.modem?.pinCode.isNull()) R.string.ui7_general_off else R.string.ui7_enabled)
            SettingType.SSID -> networkInterface.wifi?.network?.ssid
            SettingType.ENCRYPTION -> networkInterface.wifi?.network?.encryption
            SettingType.CHANNEL -> networkInterface.wifi?.channel?.toString()
            SettingType.PASSWORD -> networkInterface.wifi?.network?.key
            SettingType.ERROR, SettingType.SPACE, SettingType.CONNECTION_DATA, SettingType.IPV4 -> null
            SettingType.SETTING_TOGGLE -> NetworkUiMapper.isInterfaceEnabled(networkInterface)
            SettingType.SHARE_INTERNET -> false
            SettingType.BROADCAST_SSID -> false
            SettingType.SIGNAL -> networkInterface.signalQuality?.level
            SettingType.MAC -> networkInterface.hwaddr
            SettingType.BSSID -> networkInterface.wifi?.network?.bssid
            SettingType.REGION -> networkInterface.wifi?.region
            SettingType.OPERATOR -> ""
            SettingType.DIAL_NUMBER -> networkInterface.modem?.dialNumber
            SettingType.IMEI -> networkInterface.imei
            SettingType.BAND -> networkInterface.wifi?.getWifiBand()
            SettingType.MODE -> networkInterface.ipv4?.mode
            SettingType.IP -> networkInterface.ipv4?.ip
            SettingType.MASK -> networkInterface.ipv4?.mask
            SettingType.GATEWAY -> networkInterface.ipv4?.gateway
            SettingType.DNS -> networkInterface.ipv4?.dns
        }

    /**
     * Any interface error turns every row's value into "--". Otherwise values are formatted for
     * display: encryption, band and mode become labels, and DNS servers are joined with a comma
     * and a space, so two servers become one string. A null value or a type not listed here also
     * gives "--".
     */
    private fun getDisplayValue(type: SettingType): String {
        if (networkInterface.getError().isNotNull()) {
            return "--"
        }

        val value =
            when (type) {
                SettingType.ACCESS_POINT -> networkInterface.modem?.apnName
                SettingType.PIN -> getString(
                    if (networkInterface.modem?.pinCode.orEmpty().isNotEmpty()) R.string.ui7_enabled else R.string.ui7_general_off
                )
                SettingType.SSID -> networkInterface.wifi?.network?.ssid
                SettingType.ENCRYPTION -> networkInterface.wifi?.network?.encryption?.let { getString(NetworkUiMapper.encryptionTypeLabel(it)) }
                SettingType.CHANNEL -> networkInterface.wifi?.channel?.toString()
                SettingType.MAC -> networkInterface.hwaddr
                SettingType.BSSID -> networkInterface.wifi?.network?.bssid
                SettingType.REGION -> networkInterface.wifi?.region
                SettingType.DIAL_NUMBER -> networkInterface.modem?.dialNumber
                SettingType.IMEI -> networkInterface.imei
                SettingType.BAND -> networkInterface.wifi?.getWifiBand()?.let(NetworkUiMapper::bandLabel)
                SettingType.MODE -> NetworkUiMapper.networkModeLabel(networkInterface.ipv4?.mode)?.let(::getString)
                SettingType.IP -> networkInterface.ipv4?.ip
                SettingType.MASK -> networkInterface.ipv4?.mask
                SettingType.GATEWAY -> networkInterface.ipv4?.gateway
                SettingType.DNS -> networkInterface.ipv4?.dns?.joinToString()
                else -> null
            }

        return value ?: "--"
    }

    /**
     * Order of checks matters: a disabled interface shows only its toggle row, then any error
     * shows every row, and only then does each type decide. For example a Wi-Fi access point
     * without internet keeps CHANNEL, REGION and BAND but hides SIGNAL, BSSID, MAC, GATEWAY and
     * DNS.
     */
    private fun isRowVisible(type: SettingType): Boolean {
        if (!NetworkUiMapper.isInterfaceEnabled(networkInterface)) {
            return type == SettingType.SETTING_TOGGLE
        }

        if (networkInterface.getError().isNotNull()) {
            return true
        }

        return when (type) {
            SettingType.ACCESS_POINT,
            SettingType.PIN,
            SettingType.DIAL_NUMBER,
            SettingType.IMEI -> networkInterface.type == InterfaceType.LTE

            SettingType.SSID,
            SettingType.ENCRYPTION -> networkInterface.type == InterfaceType.WIFI

            SettingType.CHANNEL,
            SettingType.REGION,
            SettingType.BAND -> {
                (networkInterface.type == InterfaceType.WIFI && networkInterface.internetAvailable) ||
                    networkInterface.isAccessPoint
            }

            SettingType.PASSWORD -> false
            SettingType.SHARE_INTERNET -> false
            SettingType.BROADCAST_SSID -> false
            SettingType.OPERATOR -> false

            // Reached only when there is no error, so here the error row is hidden.
            SettingType.ERROR -> networkInterface.getError().isNotNull()
            SettingType.IPV4,
            SettingType.MODE,
            SettingType.IP,
            SettingType.MASK -> networkInterface.internetAvailable || networkInterface.isAccessPoint
            SettingType.SIGNAL,
            SettingType.BSSID -> networkInterface.type == InterfaceType.WIFI && !networkInterface.isAccessPoint
            // Ethernet always shows its MAC, Wi-Fi only with internet and LTE never.
            SettingType.MAC -> when (networkInterface.type) {
                InterfaceType.ETHERNET -> true
                InterfaceType.WIFI -> networkInterface.internetAvailable
                else -> false
            }

            SettingType.GATEWAY,
            SettingType.DNS -> networkInterface.internetAvailable
            else -> true
        }
    }

    /**
     * Types without a viewType are drawn as plain label rows.
     */
    private fun getViewDataType(type: SettingType): SettingRowType = type.viewType ?: SettingRowType.LABEL

    private fun bindInterface(networkInterface: Interface) {
        // Stored first because every helper called below reads this field rather than the
        // parameter.
        this.networkInterface = networkInterface

        // A Wi-Fi client without internet asks the view to close; the rows are still built and
        // posted after this call.
        if (networkInterface.type == InterfaceType.WIFI && !networkInterface.internetAvailable && !networkInterface.isAccessPoint) {
            closeView()
        }
        if (networkInterface.type == InterfaceType.WIFI) {
            // Only Ezlo Secure / Ezlo Plus controllers outside access point mode
            val controllerType = ControllerTypes.resolveTypeBySerial(Injection.provideControllerKey(), null, null)
            // True only for the two controller types checked here, resolved from the controller
            // key's serial, and never in access point mode.
            loading.postValue(
                (controllerType == ControllerTypes.ControllerType.EzloSecure || controllerType == ControllerTypes.ControllerType.EzloPlus) &&
                    !networkInterface.isAccessPoint
            )
        }

        // Rows keep the order forInterface returns. Each row's callback captures its own
        // SettingType, so handleViewAction knows which row was tapped.
        items.postValue(
            InterfaceSettings.Companion.forInterface(networkInterface)
                .filter(::isRowVisible)
                .map { setting ->
                    SettingViewData(
                        getValueText(setting),
                        getDisplayValue(setting),
                        getRawValue(setting),
                        getViewDataType(setting),
                        getSettingDescription(setting),
                        getSignalLevel(setting)
                    ) { data, viewDataType -> handleViewAction(setting, data, viewDataType) }
                }
        )
    }

    /**
     * Subscribes to the interface with the current id; each emission rebinds and rebuilds all
     * rows. A failure is only printed, so the rows keep the last bound state.
     */
    private fun getNetworkInterface() {
        safeSubscribe(
            networkSettingsRepository.getInterface(networkInterface.id)
                .applyIoMainObservable(),
            { bindInterface(it) },
            { it.printStackTrace() }
        )
    }

    /**
     * The toggle flips the enabled state read from the currently bound interface and only when no
     * error is set; its completable has no callbacks, so a change shows up only when the
     * repository stream emits again. With an error, taps on every other row are ignored, as are
     * taps on non-redirect rows.
     */
    private fun handleViewAction(type: SettingType, data: Any?, viewType: SettingRowType) {
        if (type == SettingType.SETTING_TOGGLE) {
            if (networkInterface.getError().isNull()) {
                safeSubscribe(
                    networkSettingsRepository.setInterfaceEnabled(
                        networkInterface.id,
                        !NetworkUiMapper.isInterfaceEnabled(networkInterface)
                    ).applyIoMainCompletable()
                )
            }
        } else if (networkInterface.getError().isNotNull()) {
            //Disabled settings
        } else if (viewType == SettingRowType.REDIRECT) {
            when (type) {
                // data is the raw value from getRawValue, here the APN name.
                SettingType.ACCESS_POINT -> textEvent.postValue(data as? String)
                // The PIN row posts the whole bound interface instead of its raw value.
                SettingType.PIN -> interfaceEvent.postValue(networkInterface)
                SettingType.SSID -> textEvent.postValue(data as? String)
                SettingType.ENCRYPTION -> encryptionEvent.postValue(data as? EncryptionType)
                SettingType.CHANNEL -> channelEvent.postValue(data as? Channel)
                // No value is passed; the event only signals that the password row was tapped.
                SettingType.PASSWORD -> passwordEvent.postValue(true)
                SettingType.OPERATOR,
                SettingType.DIAL_NUMBER,
                SettingType.MODE,
                SettingType.IP,
                SettingType.IPV4,
                SettingType.MASK,
                SettingType.GATEWAY,
                SettingType.DNS,
                SettingType.SPACE,
                SettingType.SETTING_TOGGLE,
                SettingType.SHARE_INTERNET,
                SettingType.BROADCAST_SSID,
                SettingType.SIGNAL,
                SettingType.MAC,
                SettingType.BSSID,
                SettingType.REGION,
                SettingType.IMEI,
                SettingType.BAND,
                SettingType.CONNECTION_DATA,
                SettingType.ERROR -> Unit
            }
        }
    }

    /**
     * Set interface settings.
     * @param networkInterface to display.
     */
    fun setNetworkInterface(networkInterface: Interface) {
        // Binding first shows the passed data at once and sets the id that the fetch below needs.
        bindInterface(networkInterface)
        getNetworkInterface()
    }

    /**
     * Refresh network settings.
     */
    fun refresh() {
        // Both callbacks clear the loading state before posting the result; a failure also shows
        // the error's message.
        setIsLoading(true)
        safeSubscribe(
            networkSettingsRepository.deleteNetwork(networkInterface.id)
            .applyIoMainCompletable(),
            { setIsLoading(false); refreshResult.postValue(true) },
            { setIsLoading(false); refreshResult.postValue(false); showError(it.message) }
        )
    }

    /**
     * Two rows with the same label text would be matched as one item by DiffUtil.
     */
    private class InterfaceDiffCallback : DiffUtil.ItemCallback<SettingViewData>() {
        override fun areItemsTheSame(oldItem: SettingViewData, newItem: SettingViewData): Boolean = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: SettingViewData, newItem: SettingViewData): Boolean = oldItem == newItem
    }

}
