/*
 * Holds the state of a screen where the user picks one of the linked voice-assistant accounts and
 * types a device name. setAssistants stores the account list and picks a default with
 * chooseAssistant, while selectAssistant switches on a display name chosen later. Both paths end
 * in selectGoogleAssistant or selectAmazonAssistant, which set the icon, the display name, the
 * name hint and the matching account together. Other methods only post values or one-shot events
 * for the activity to act on.
 */
package com.prilenia.uipro.virtualdevices.devicetocontrol

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem
import java.util.Locale

class AssistantViewModel(application: Application) : BaseViewModel(application) {

    var visibleFlag = MutableLiveData<Boolean>(true)
    var saveEnabled = MutableLiveData<Boolean>(false)
    var icon = MutableLiveData<Int>()
    var assistantName = MutableLiveData<String>()
    /**
     * Set with setValue, unlike the other fields' postValue, so it changes at once and must be set
     * on the main thread; it holds null when no account name contains the keyword.
     */
    var selectedAssistant = MutableLiveData<VoiDeviceItem>()
    var nameHint = MutableLiveData<String>(
        getString(
            R.string.ui8_enter_exact_device_name,
            getString(R.string.ui8_ucase_alexa)
        )
    )
    val dialogRequest = SingleLiveEvent<Boolean>()
    val nameText = MutableLiveData<String>()
    val finishRequest = SingleLiveEvent<Boolean>()
    var assistants = arrayListOf<VoiDeviceItem>()
        private set

    /**
     * With no name chosen yet, the list size decides: two or more accounts go to
     * selectAmazonAssistant, one account goes by its flag, and an empty list selects nothing, so
     * the icon stays unset and the account stays null.
     */
    private fun chooseAssistant() {
        // postValue applies later, so a name posted just before this call may not be seen here
        // yet.
        if (assistantName.value != null) {
            if (assistantName.value == getString(R.string.google_home)) {
                selectGoogleAssistant()
            } else {
                selectAmazonAssistant()
            }
        } else {
            if (assistants.size >= 2) {
                selectAmazonAssistant()
            } else if (assistants.size == 1) {
                // A single linked account counts as Google only when it carries the Google account flag
                val capabilities = assistants[0].capabilities
                if (capabilities != null && capabilities.contains("ui_flag_google_account")) {
                    selectGoogleAssistant()
                } else {
                    selectAmazonAssistant()
                }
            }
        }
    }

    private fun selectAmazonAssistant() {
        icon.postValue(R.drawable.ic_amazon_alexa)
        // find returns the first account whose lowercased name contains the keyword, so with two
        // such accounts the earlier one wins.
        selectedAssistant.setValue(assistants.find {
            it.name.lowercase(Locale.getDefault()).contains(
                "amazon"
            )
        })
        assistantName.postValue(getString(R.string.amazon_alexa))
        nameHint.postValue(
            getString(
                R.string.ui8_enter_exact_device_name,
                this.getString(R.string.ui8_ucase_alexa)
            )
        )
    }

    private fun selectGoogleAssistant() {
        icon.postValue(R.drawable.ic_google_home)
        selectedAssistant.setValue(assistants.find {
            it.name.lowercase(Locale.getDefault()).contains(
                "google"
            )
        })
        assistantName.postValue(getString(R.string.google_home))
        nameHint.postValue(
            getString(
                R.string.ui8_enter_exact_device_name,
                getString(R.string.ui8_ucase_google)
            )
        )
    }

    fun setAssistants(assistants: ArrayList<VoiDeviceItem>) {
        this.assistants = assistants
        chooseAssistant()
    }

    fun setSaveEnabled(value: Boolean) {
        saveEnabled.postValue(value)
    }

    /**
     * Any string other than the google_home text, including an unknown one, takes the
     * selectAmazonAssistant branch, which then posts its own name over this one.
     */
    fun selectAssistant(value: String) {
        assistantName.postValue(value)
        if (value == getString(R.string.google_home)) {
            selectGoogleAssistant()
        } else {
            selectAmazonAssistant()
        }
    }

    fun triggerDialog() {
        dialogRequest.postValue(true)
    }

    fun triggerFinish() {
        finishRequest.postValue(true)
    }

    fun clearName() {
        nameText.postValue("")
    }

}
