/*
 * Keeps the state of the connection security step and talks to the wizard manager. From
 * construction it listens for wizard events: an include error clears loading and shows a message,
 * and a device-specific key request clears loading and emits the keys once for the QR screen.
 * requestDevicePairing turns the required and authenticated flags, plus the stored modes, into a
 * list of authentication modes for the manager. The button label depends on the same two flags.
 */
package com.prilenia.uipro.learningmode.connectionsecurity

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.ui8.adddevice.security.SecurityLevel
import com.prilenia.ui8.base.viewmodel.TitledScreen
import com.prilenia.ui8.management.WizardManager
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent
import com.lordemex.data.models.devices.DeviceProtocol

class ConnectionSecurityViewModel(application: Application, private val wizardInteractor: WizardManager)
    : BaseViewModel(application), TitledScreen {

    private var modes: Array<String>? = null
    private val showDialogState = MutableLiveData<Boolean>()
    private val authRequiredState = MutableLiveData<Boolean>()

    val deviceKeyEvent = SingleLiveEvent<Array<String>>()

    val buttonLabel = MutableLiveData<String>()

    private val authenticatedState = MutableLiveData<Boolean>(false)

    private val titleText = MutableLiveData<CharSequence>(getString(R.string.ui8_connection_security))

    private val continueEnabled = MutableLiveData<Boolean>(true)

    private val wizardFinished = MutableLiveData<Boolean>()

    val showDialog: LiveData<Boolean>
        get() = showDialogState

    /**
     * Exposed as mutable, so callers outside this class can change whether authentication is
     * required.
     */
    val authRequired: MutableLiveData<Boolean>
        get() = authRequiredState

    override fun getTitle() = titleText

    override fun getLoading() = continueEnabled

    fun setShowDialog (show: Boolean) {
        showDialogState.value = show;
    }

    init {
        wizardFinished.postValue(true)
        // Starts true, so until something sets it false the pairing request sends the stored modes
        // and the label reads scan QR code.
        authRequiredState.value = true
        wizardInteractor.registerWizardEventListener { event: WizardEvent ->

            event.event?.let {
                when (it) {
                    "include_finished_error" -> {
                        setIsLoading(false)
                        showError (R.string.ui7_error_setting_controller_include_mode)
                    }
                    "s2_request_device_specific_key" -> {
                        setIsLoading (false)
                        // A null key emits nothing, though loading has already been cleared.
                        event.key?.let {
                            deviceKeyEvent.value = it
                        }
                    }
                }
            }
        }
    }

    private fun setAuthenticated(authenticated: Boolean) {
        // Set synchronously, so updateButtonLabel below reads the new value; must be called on the
        // main thread.
        authenticatedState.value = authenticated
        updateButtonLabel()
    }

    override fun bind(v: View) {
        setShowDialog(true)
    }

    fun disableAuth () = setAuthenticated(false)

    fun submitWizard() = requestDevicePairing()

    fun enableAuth () = setAuthenticated(true)

    fun requestDevicePairing () {
        setIsLoading (true)
        // Example: required true sends the modes, or an empty list if none were set; required
        // false with authenticated false sends S0 and unauthenticated; required false with
        // authenticated true sends an empty list.
        wizardInteractor.selectAuthenticationMode (when {
            authRequiredState.value == true -> modes?.toList() ?: ArrayList<String>()
            authenticatedState.value == false ->
                listOf(SecurityLevel.S0.value, SecurityLevel.UNAUTHENTICATICATED.value)
            else -> ArrayList<String>()

        }.toTypedArray()).safeSubscribe {throwable ->
            throwable.printStackTrace()
            // Failure handler: after logging, it clears the loading flag set at the start of this
            // method.
            setIsLoading(false)
        }
    }

    fun updateButtonLabel() {
        // Continue appears only when required is false and authenticated is true; any other mix,
        // including an unset value, shows scan QR code.
        buttonLabel.value = if (authRequiredState.value == false &&
                authenticatedState.value == true) {
            getString(R.string.kContinue)
        } else {
            getString(R.string.ui8_scan_qr_code)
        }
    }

    fun requestZWaveProtocol() {
        wizardInteractor.stopInclude (DeviceProtocol.Z_Wave).safeSubscribe {throwable ->
            throwable.printStackTrace()
        }
    }

    fun setModes(modes: Array<String>?) {
        this.modes = modes
    }
}
