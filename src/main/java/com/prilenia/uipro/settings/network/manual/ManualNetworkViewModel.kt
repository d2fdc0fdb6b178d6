/*
 * Collects the SSID, password and encryption type for a manually entered Wi-Fi network and sends
 * it to the hub through NetworkRepository. initInterface must run first, because it sets the
 * interface ID and may replace the default PSK2 encryption. Each edit to the SSID or password
 * recomputes saveEnabled. connectToNetwork sends the configuration and starts watching the
 * interface for updates. The first update, or a 60-second timeout, either posts an error pair or
 * closes the view.
 */
package com.prilenia.uipro.settings.network.manual

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.uipro.settings.network.NetworkUiMapper
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network
import com.lordemex.domain.repositories.base.NetworkRepository
import com.lordemex.domain.util.applyIoMainCompletable
import com.lordemex.domain.util.applyIoMainObservable
import com.lordemex.shared.utils.NameValidator
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ManualNetworkViewModel(application: Application, private val networkSettingsRepository: NetworkRepository) :
    BaseViewModel(application) {
    val encryptionTypeEvent: SingleLiveEvent<EncryptionType> = SingleLiveEvent()
    val errorMessageEvent: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()

    val saveEnabled = MutableLiveData(false)

    val passwordRequired = MutableLiveData(true)
    val encryptionLabel = MutableLiveData(getString(NetworkUiMapper.encryptionTypeLabel(EncryptionType.PSK2)))

    /**
     * Set only by initInterface; calling connectToNetwork before it throws
     * UninitializedPropertyAccessException when the property is read.
     */
    private lateinit var interfaceId: String
    private var ssid: String? = null
    private var password: String? = null
    /**
     * True from the moment the configure request is subscribed until the first interface update or
     * timeout, so only one outcome is reported per connect attempt.
     */
    private var connectRequested = false

    private var encryptionType = EncryptionType.PSK2

    /**
     * A null type keeps the defaults: PSK2 encryption, a required password and the PSK2 label.
     * saveEnabled is not recomputed here, so it only reflects a changed passwordRequired after the
     * next SSID or password edit.
     */
    fun initInterface(interfaceId: String, type: EncryptionType?) {
        this.interfaceId = interfaceId
        if (type != null) {
            // NONE makes the password optional; both updateSaveEnabled and connectToNetwork read
            // this flag.
            passwordRequired.value = (type != EncryptionType.NONE)
            encryptionType = type
            encryptionLabel.value = getString(NetworkUiMapper.encryptionTypeLabel(type))
        }
    }

    /**
     * Sends the current type as a one-shot event rather than LiveData state, so it is not
     * delivered again on re-observation.
     */
    fun emitEncryptionType() {
        encryptionTypeEvent.value = encryptionType
    }

    fun setSsid(sequence: CharSequence?) {
        ssid = sequence?.toString()
        updateSaveEnabled()
    }

    fun setPassword(sequence: CharSequence?) {
        password = sequence?.toString()
        updateSaveEnabled()
    }

    // Switches saving on or off to match the current fields.
    private fun updateSaveEnabled() {
        // The SSID must hold a non-blank character. The password must exist and pass
        // NameValidator, unless passwordRequired is false and it is left empty.
        saveEnabled.value = !ssid.isNullOrBlank() &&
            ((passwordRequired.value == false && password.isNullOrEmpty()) ||
                (password != null && NameValidator.isValid(password!!)))
    }

    /**
     * The timeout fires when the repository emits nothing for CONNECTION_TIMEOUT seconds. Updates
     * that arrive while connectRequested is false only clear the loading state.
     */
    private fun fetchInterfaceUpdate() {
        val observable =
            networkSettingsRepository.getUpdatedInterface(interfaceId)
                .timeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .applyIoMainObservable()

        safeSubscribe(observable, {
            setIsLoading(false)
            if (connectRequested) {
                connectRequested = false

                // An update that carries an error means the hub rejected the network. Otherwise
                // the connect succeeded and the screen closes.
                if (it.error != null) {
                    errorMessageEvent.value = Pair(
                        getString(R.string.ui7_failed_connect_network),
                        getString(R.string.ui7_failed_connect_network_description)
                    )
                } else {
                    closeView()
                }
            }
        }, {
            setIsLoading(false)
            // Only a timeout during a pending connect shows the failure message. Other errors just
            // stop loading and are printed.
            if (connectRequested && it is TimeoutException) {
                errorMessageEvent.value = Pair(
                    getString(R.string.ui7_failed_connect_network),
                    getString(R.string.ui7_failed_connect_network_description)
                )
                connectRequested = false
            }
            it.printStackTrace()
        })
    }

    fun connectToNetwork() {
        // The SSID must be non-null; a missing password is sent empty only when none is required.
        if (ssid != null && (password != null || passwordRequired.value == false)) {
            // A null password is sent as an empty string, which the check above allows only when
            // no password is required. ssid!! cannot fail after that check.
            val completable = networkSettingsRepository.configureNetwork(
                interfaceId,
                Network(null, encryptionType, password ?: "", ssid!!)
            ).applyIoMainCompletable()
                .doOnSubscribe {
                    setIsLoading(true)
                    connectRequested = true
                    fetchInterfaceUpdate()
                }
            safeSubscribe(completable)
        }
    }

    companion object {
        /**
         * In seconds, as passed with TimeUnit.SECONDS.
         */
        const val CONNECTION_TIMEOUT = 60L
    }
}
