package com.prilenia.ui8.register.freemium.newuser

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prilenia.dialog.UserSessionStore
import com.prilenia.ui8.base.viewmodel.TitledScreen
import com.prilenia.ui8.common.AcceptedRejectedItems
import com.prilenia.viewmodel.SingleLiveEvent

/**
 * Keeps the new user's EULA, privacy notice and consent choices for the account that is created
 * afterwards; each accepted step emits true so the screen shows the next one.
 */
class NewAccountViewModel : ViewModel(), TitledScreen {
    val navigationEvent = SingleLiveEvent<Boolean>()
    private val titleData = MutableLiveData<CharSequence>()
    /** The title bar shows its back arrow while this is true. */
    private val loadingData = MutableLiveData(true)

    override fun getTitle(): MutableLiveData<CharSequence> = titleData

    override fun getLoading(): MutableLiveData<Boolean> = loadingData

    /** The title bar's back arrow: the screen goes back. */
    override fun bind(view: View) {
        navigationEvent.value = true
    }

    val eulaAccepted = MutableLiveData<Boolean>()
    val privacyNoticeAccepted = MutableLiveData<Boolean>()
    val consentAccepted = MutableLiveData<Boolean>()

    fun acceptEula(pkEula: Int, pkCountry: Int) {
        UserSessionStore.setEulaVersion(pkEula.toString())
        UserSessionStore.setAgeCountryCode(pkCountry.toString())
        eulaAccepted.value = true
    }

    fun acceptPrivacyNotice(pkNotice: Int) {
        UserSessionStore.setNoticePK(pkNotice.toString())
        privacyNoticeAccepted.value = true
    }

    fun acceptConsentGroup(pkConsentGroup: Int, acceptedPkConsentItems: IntArray, nonAcceptedPkConsentItems: IntArray) {
        UserSessionStore.setConsentValue(AcceptedRejectedItems(pkConsentGroup, acceptedPkConsentItems, nonAcceptedPkConsentItems))
        consentAccepted.value = true
    }
}

/**
 * Creates the [NewAccountViewModel] of the new-account screen.
 */
class NewAccountViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewAccountViewModel() as T
}
