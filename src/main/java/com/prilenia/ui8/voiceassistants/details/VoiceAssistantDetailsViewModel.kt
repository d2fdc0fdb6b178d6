/*
 * Holds the bound state for the voice assistant details dialog and removes its device. setDevice
 * stores the id and name, then fills the titles, description, icon and redirect URL from string
 * resources. openRedirect, requestClose and removeAssistant are the actions the layout can call.
 * Removal sends an abstract "remove" command through SendAbstractCommandCall, and the result sets
 * the removalSucceeded and closeEvent LiveData that the dialog observes.
 */
package com.prilenia.ui8.voiceassistants.details

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.prilenia.core.DataCoreManager
import com.lordemex.domain.repositories.base.DeviceRepository
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.cloud.voi.Parameters
import com.lordemex.data.service.mios.models.cloud.voi.SendAbstractCommand
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand
import com.lordemex.domain.usecases.virtual.SendAbstractCommandCall

class VoiceAssistantDetailsViewModel(application: Application, private val deviceNmaRepository: DeviceRepository) : BaseViewModel(application) {

    val assistantIcon = ObservableInt()
    val removalTitle = ObservableField("")
    val removeTitle = ObservableField("")
    val buttonDescription = ObservableField("")
    val removalSucceeded = MutableLiveData<Boolean>()
    val redirectLinkEvent = MutableLiveData<String>()
    val closeEvent = MutableLiveData<Boolean>()
    private var deviceId: String? = null
    private var deviceName = ""
    private var redirectUrl: String? = null
    /**
     * Returns null when no device id has been set, so sendRemoveCommand sends nothing and no event
     * fires.
     */
    private fun buildRemoveCommand(secretToken: String) =
            deviceId?.let {
                val parameters = Parameters(secretToken, "abstract")
                SendAbstractCommand(
                        it,
                        capability = "remove_command",
                        command = "remove",
                        parameters = parameters,
                        type = "command"
                )
            }

    private fun sendRemoveCommand() {
        buildRemoveCommand("")?.let {
            // toErrorStatus turns a failure into a default status, so onRemoveResult still runs
            // and closes the dialog. The error callback in subscribe only logs.
            SendAbstractCommandCall(it).execute()
                    .onErrorReturn { throwable -> toErrorStatus(throwable) }
                    .subscribe({ status -> onRemoveResult(status) }, { error -> error.printStackTrace() })
        }
    }

    private fun toErrorStatus(throwable: Throwable): StatusSendAbstractCommand {
        throwable.printStackTrace()
        return StatusSendAbstractCommand()
    }

    private fun onRemoveResult(status: StatusSendAbstractCommand) {
        status.status?.let {
            // Only a status of 1 counts as success: the repository is cleared, the cached device
            // is deleted and removalSucceeded is raised. A null or any other status skips all
            // three steps.
            if (it == 1) {
                deviceNmaRepository.clear()
                deviceId?.let { id ->
                    DataCoreManager.deleteCachedDevice(id)
                }
                removalSucceeded.value = true
            }
        }
        // Set on every result, after removalSucceeded, so the owner is asked to refresh before the
        // dialog is dismissed.
        closeEvent.value = true
    }

    private fun updateTexts() {
        removalTitle.set(getString(R.string.ui8_voice_assistant_removal).replace("_VOICE_ASSISTANT_", deviceName))
        removeTitle.set(getString(R.string.ui8_remove_voice_assistant).replace("_VOICE_ASSISTANT_", deviceName))
        buttonDescription.set(getString(R.string.ui8_voice_assistant_button_description).replace("_BUTTON_DESCRIPTION_", deviceName))
        // The check ignores case, so a name such as "Amazon Echo" gets the Amazon redirect and
        // icon. Every other name, including an empty one, gets the Google ones.
        if (deviceName.toLowerCase().contains("amazon")) {
            redirectUrl = getString(R.string.ui8_amazon_redirect)
            assistantIcon.set(R.drawable.amazon_alexa)
        } else {
            redirectUrl = getString(R.string.ui8_google_redirect)
            assistantIcon.set(R.drawable.google_home)
        }
    }

    fun setDevice(deviceId: String?, name: String) {
        this.deviceId = deviceId
        deviceName = name
        updateTexts()
    }

    fun requestClose() {
        closeEvent.value = true
    }

    fun removeAssistant() {
        sendRemoveCommand()
    }

    fun openRedirect() {
        // Null only before setDevice has run, because updateTexts always assigns a URL.
        redirectUrl?.let {
            redirectLinkEvent.value = it
        }
    }
}
