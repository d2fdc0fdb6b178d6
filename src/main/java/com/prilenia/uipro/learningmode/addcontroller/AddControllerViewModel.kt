/*
 * Drives Z-Wave inclusion for adding a controller. loadDevices starts inclusion through the wizard
 * manager, and wizard events then start a 60-second countdown, flag a started inclusion or show an
 * error. refreshDevices stops inclusion only if it was started. AddControllerActivity turns its
 * one-shot events into navigation, and the countdown is cancelled when the view model is cleared.
 */
package com.prilenia.uipro.learningmode.addcontroller

import android.app.Application
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.prilenia.ui8.base.viewmodel.TitledScreen
import com.prilenia.ui8.management.WizardManager
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.models.devices.DeviceProtocol
import java.text.SimpleDateFormat
import java.util.Date

class AddControllerViewModel(
    application: Application,
    private val wizardInteractor: WizardManager
) : BaseViewModel(application), TitledScreen {

    companion object {
        /**
         * Countdown length in milliseconds: 60 * 1000 = 60000, one minute.
         */
        private const val PROGRESS_TIMEOUT = 60 * 1000L
        private const val MIN_SEC_FORMAT = "mm:ss"
    }

    private object AddControllerErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object AddControllerFallbackLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    val closeRequested = SingleLiveEvent<Boolean>()
    val includeStarted = SingleLiveEvent<Boolean>()
    val finishRequested = SingleLiveEvent<Boolean>()

    val progressVisible = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    /**
     * Name of the last wizard event handled; the same event arriving again right after it is
     * skipped.
     */
    private var lastEvent = ""
    /**
     * Set by loadDevices, so refreshDevices sends stopInclude only after startInclude was
     * requested.
     */
    private var zWaveSubscribed = false

    private val timeFormat = SimpleDateFormat(MIN_SEC_FORMAT)

    private val buttonVisible = MutableLiveData<Boolean>(true)

    /**
     * Ticks every 1000 ms and writes the remaining time into errorMessage as minutes and seconds;
     * when the minute ends, the progress indicator is hidden.
     */
    private val countDownTimer = object : CountDownTimer(PROGRESS_TIMEOUT, 1000) {
        override fun onFinish() {
            updateProgress(false)
        }

        override fun onTick(millis: Long) {
            errorMessage.postValue(timeFormat.format(Date(millis)))
        }
    }

    /**
     * Binding any view raises closeRequested, the same event the activity's back press uses.
     */
    override fun bind(view: View) {
        closeRequested.value = true
    }

    override fun getLoading(): MutableLiveData<Boolean> = buttonVisible

    private val title = MutableLiveData<CharSequence>(getString(R.string.ui7_add_unit))

    override fun getTitle() = title

    private val instructionsVisible = MutableLiveData<Boolean>().apply { postValue(true) }

    init {
        wizardInteractor.registerWizardEventListener {
            it.event?.let {
                // Only back-to-back duplicates are dropped: include_started followed by
                // include_started is handled once, but include_started, include_invoked,
                // include_started handles all three.
                if (it != lastEvent) {
                    lastEvent = it
                    when (it) {
                        "include_started" -> this.includeStarted.value = true
                        "include_finished_error" -> {
                            showError(R.string.ui7_error_setting_controller_include_mode)
                        }
                        "include_invoked" -> {
                            // include_invoked starts the countdown and shows the progress
                            // indicator.
                            countDownTimer.start()
                            updateProgress(true)
                        }
                    }
                }
            }
        }
    }

    fun requestFinish() {
        finishRequested.value = true
    }

    fun loadDevices() {
        zWaveSubscribed = true
        safeSubscribe(
            wizardInteractor.startInclude(DeviceProtocol.Z_Wave),
            onError = AddControllerErrorLogger
        )
    }

    fun refreshDevices() {
        if (zWaveSubscribed) {
            safeSubscribe(
                wizardInteractor.stopInclude(DeviceProtocol.Z_Wave),
                onError = AddControllerFallbackLogger
            )
        }
    }

    private fun updateProgress(visible: Boolean) {
        progressVisible.value = visible
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
    }
}
