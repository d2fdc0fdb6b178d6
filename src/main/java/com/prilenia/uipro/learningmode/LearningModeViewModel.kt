/*
 * Holds the learning-mode screen state. A learn event from the wizard manager becomes a one-shot
 * learnInvoked signal, and the disable-request flag drives the fragment's confirmation dialog.
 */
package com.prilenia.uipro.learningmode

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.ui8.management.WizardManager
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R

class LearningModeViewModel(
    application: Application,
    private val wizardInteractor: WizardManager
) : BaseViewModel(application) {

    private object ViewModelErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    val learnInvoked = SingleLiveEvent<Boolean>()

    val learningMode = MutableLiveData<Boolean>(false)

    val description = MutableLiveData<String>()

    private val _disableRequest = MutableLiveData<Boolean>()

    val disableRequest: LiveData<Boolean>
        get() = _disableRequest

    init {
        // learningMode starts as false, so at construction this always picks the
        // enable-learning-mode description.
        description.value = if (learningMode.value == true) {
            getString(R.string.ui8_disable_learning_mode_description)
        } else {
            getString(R.string.ui8_enable_learning_mode_description)
        }
        // Only the learn_invoked event is handled; other wizard events are ignored.
        wizardInteractor.registerWizardEventListener {
            when (it.event) {
                "learn_invoked" -> learnInvoked.value = true
            }
        }
    }

    /**
     * Sets the disable request to true, which makes the fragment show its confirmation dialog.
     */
    fun enableLearningMode() {
        postDisableRequest(true)
    }

    fun onDeleteConfirmed() {
    }

    /**
     * Subscribes to startLearn through safeSubscribe and prints the stack trace of any error.
     */
    fun deleteController() {
        safeSubscribe(
            wizardInteractor.startLearn(),
            onError = ViewModelErrorLogger
        )
    }

    fun postDisableRequest(disable: Boolean) {
        _disableRequest.value = disable
    }
}
