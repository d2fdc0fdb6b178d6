/*
 * Backs the Z-Wave settings screen. It loads the gateway settings from the device repository,
 * keeps only the string-typed ones as label and value pairs, and posts them to
 * gatewaySettingsLiveData. Reset and reconstruct each take two steps: a request method posts a
 * one-shot dialog event, and the fragment's confirmation then calls resetNetwork or
 * reconstructNetwork, which turn loading on. Loading goes off when the wizard listener registered
 * in init sees the operation's outcome, or when the request itself fails. The wizard subscription
 * is held in disposables and ends in onCleared.
 */
package com.prilenia.ui8.zwavenetworksettings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository
import com.prilenia.ui8.management.WizardManager
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable

class ZwaveNetworkSettingsViewModel(
    private val wizardInteractor: WizardManager,
    private val deviceNmaRepository: DeviceRepository,
    application: Application
) : BaseViewModel(application) {

    // Items are never considered equal, so every update redraws the list
    private class DeviceDiffCallback : DiffUtil.ItemCallback<SettingDetail>() {
        /**
         * Returning false makes DiffUtil treat every old item as removed and every new one as
         * inserted.
         */
        override fun areItemsTheSame(oldItem: SettingDetail, newItem: SettingDetail) = false

        override fun areContentsTheSame(oldItem: SettingDetail, newItem: SettingDetail) = false

    }

    val diffCallback: DiffUtil.ItemCallback<SettingDetail> = DeviceDiffCallback()

    val resetDialogRequest = SingleLiveEvent<Boolean>()
    val reconstructDialogRequest = SingleLiveEvent<Boolean>()

    /**
     * Stays unset until the first successful settings load posts a list.
     */
    val gatewaySettingsLiveData = MutableLiveData<List<SettingDetail>>()

    private val disposables = CompositeDisposable()
    /**
     * Error handler for the settings load: a failure is only printed, so the list receives no
     * data.
     */
    private object ThrowableLogger : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    init {

        // Loading ends once a reset or reconstruct reports its outcome
        disposables.add(wizardInteractor.registerWizardEventListener { wizardEvent ->
            wizardEvent.event?.let {
                when (it) {
                    "module_reset" -> {
                        // For module_reset, only a terminal status ends loading. For example,
                        // status "failed" calls setIsLoading(false), while any other status leaves
                        // loading on.
                        when (wizardEvent.status) {
                            "timeout",
                            "failed",
                            "finished" -> setIsLoading(false)
                        }
                    }

                    "reconstruct_finished_timeout",
                    "reconstruct_finished_error",
                    "reconstruct_finished" -> {
                        // Each of these three reconstruct outcome events ends loading, whatever
                        // its status.
                        setIsLoading(false)
                    }
                }
            }
        })

        safeSubscribe(deviceNmaRepository.gatewaySettings(), {

            // Settings whose valueType differs from TYPE_STRING's value are dropped. A kept
            // setting with a null label becomes a pair with an empty label and its value's
            // toString.
            val settingsDetails = it.settings
                .filter { setting -> setting.valueType == SettingDetailAdapter.SettingType.TYPE_STRING.value }
                .map { setting ->
                    SettingDetail(
                        setting.label?.text.orEmpty(),
                        setting.value.toString()
                    )
                }

            // postValue may be called from any thread and hands the list to main-thread observers.
            gatewaySettingsLiveData.postValue(settingsDetails)
        }, ThrowableLogger)
    }

    /**
     * Used on reconstructNetwork's error path; it only prints the stack trace.
     */
    private object ResetErrorHandler : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            t.printStackTrace()
        }
    }

    fun requestReconstructDialog() {
        // Only raises the event; the network is changed only after the fragment's confirmation
        // calls reconstructNetwork.
        reconstructDialogRequest.postValue(true)

    }

    fun reconstructNetwork() {
        // Loading stays on until a matching wizard event arrives; a failed request logs and
        // clears it.
        setIsLoading(true)
        safeSubscribe(wizardInteractor.reconstructZwaveNetwork(),
            onError = { t ->
                ResetErrorHandler(t)
                setIsLoading(false)
            }
        )
    }

    fun requestResetDialog() {
        resetDialogRequest.postValue(true)
    }

    fun resetNetwork() {
        // Loading stays on until a module_reset event with status timeout, failed or finished
        // arrives, or until the request fails.
        setIsLoading(true)
        safeSubscribe(wizardInteractor.resetZwaveNetwork(),
            onError = { t ->
                ReconstructErrorHandler(t)
                setIsLoading(false)
            }
        )
    }

    /**
     * Used on resetNetwork's error path; it only prints the stack trace.
     */
    private object ReconstructErrorHandler : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            t.printStackTrace()
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends the wizard event listener, so no event can change loading after the view
        // model is cleared.
        disposables.dispose()
    }
}
