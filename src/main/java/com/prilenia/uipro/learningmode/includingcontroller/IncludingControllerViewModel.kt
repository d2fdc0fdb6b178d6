/*
 * Holds the inclusion state for IncludingControllerActivity and turns wizard events into LiveData.
 * The init block stores each device reported by the WizardManager listener, subscribes to
 * wizardEvents and starts the timeout timer; both the timer and an error event set timeoutEvent.
 * include_finished posts a device only if the listener delivered one earlier, so the order of
 * those two callbacks matters. onCleared disposes the subscription and cancels the timer.
 */
package com.prilenia.uipro.learningmode.includingcontroller

import android.annotation.SuppressLint
import android.app.Application
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.ui8.management.WizardManager
import com.prilenia.ui8.base.viewmodel.TitledScreen
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import com.lordemex.data.models.devices.DeviceProtocol
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("CheckResult")
class IncludingControllerViewModel(
    application: Application,
    private val wizardInteractor: WizardManager
) : BaseViewModel(application), TitledScreen {

    /**
     * Holds the previous event name so consecutive repeats can be skipped.
     */
    private var lastEvent = ""
    private var detectedDevice: DeviceAdded? = null

    private val disposables = CompositeDisposable()

    private val _leaveDialogVisible = MutableLiveData<Boolean>()
    val leaveDialogVisible: LiveData<Boolean>
        get() = _leaveDialogVisible
    private val _timeoutEvent = MutableLiveData<Boolean>()
    val timeoutEvent: LiveData<Boolean>
        get() = _timeoutEvent
    val deviceAddedEvent = MutableLiveData<DeviceAdded>()

    val authModes = MutableLiveData<Array<String>>()

    private val title = MutableLiveData<CharSequence>(getString(R.string.ui7_add_unit))

    override fun getTitle() = title
    private val loading = MutableLiveData(true)
    override fun getLoading() = loading
    private val connectingVisible = MutableLiveData<Boolean>().apply { value = true }

    // Reports a timeout when the inclusion has not finished within three minutes.
    private val timeoutTimer = object : CountDownTimer(60*3*1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            _timeoutEvent.postValue(true)
        }
    }

    init {
        wizardInteractor.registerDeviceAddedListener { newDevice ->
            detectedDevice = newDevice
        }

        disposables.add(wizardInteractor.wizardEvents
            .subscribe {
                val wsEvent = it.event

                // Only consecutive duplicates are dropped: include_finished twice in a row posts
                // once, but include_finished, include_finished_error, include_finished posts both
                // times.
                if (wsEvent != null && lastEvent != wsEvent) {
                    lastEvent = wsEvent
                    when (wsEvent) {
                        "include_finished" -> detectedDevice?.let { device ->
                            deviceAddedEvent.postValue(device)
                        }
                        "include_finished_error" -> _timeoutEvent.postValue(true)
                        "s2_select_authentication_modes" -> it.modes?.let { authModes.postValue(it) }
                    }
                }
            }
        )

        // The countdown starts when the view model is created, not when any wizard event arrives.
        timeoutTimer.start()
    }

    override fun bind(v: View) {
        // A bound view's action asks for the leave dialog, the same as a back press.
        setLeaveDialogVisible(true)
    }

    fun setLeaveDialogVisible(value: Boolean) {
        // postValue delivers on the main thread later; if several values are posted before then,
        // only the last is seen.
        _leaveDialogVisible.postValue(value)
    }

    fun startZWaveInclusion() {
        // Failures are only printed; no state or LiveData changes and the timer keeps running.
        wizardInteractor.stopInclude(DeviceProtocol.Z_Wave).safeSubscribe { throwable ->
            throwable.printStackTrace()
        }
    }


    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        // Cancelling stops onFinish from posting a timeout after the view model is cleared.
        timeoutTimer.cancel()
    }
}
