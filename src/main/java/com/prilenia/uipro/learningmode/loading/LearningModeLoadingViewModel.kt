/*
 * Holds the state of the learning-mode screen and turns the wizard manager's events into LiveData
 * for the bound layout and LearningModeLoadingActivity. The init block registers two listeners,
 * one collecting added devices and one mapping event names to state changes, and onCleared
 * disposes both. The post calls are delivered later on the main thread, so rapid posts to one
 * field may reach observers only as the last value. Leave requests, the start request, progress
 * and learn errors are the signals the activity turns into dialogs and navigation.
 */
package com.prilenia.uipro.learningmode.loading

import android.app.Application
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

class LearningModeLoadingViewModel(application: Application,
                                   private val wizardInteractor: WizardManager) : BaseViewModel(application), TitledScreen {
    private val _leaveRequested = MutableLiveData<Boolean>()
    val leaveRequested: LiveData<Boolean> get() = _leaveRequested
    val keyShown = MutableLiveData<Boolean>()
    val timedOut = MutableLiveData<Boolean>()
    val learning = MutableLiveData<Boolean>()
    val startRequested = MutableLiveData<Boolean>()
    val keyText = MutableLiveData("")
    val keyListText = MutableLiveData("")
    val statusText = MutableLiveData<String>()
    val progress = MutableLiveData<Pair<Int, Int>>()

    /**
     * Grows for the life of the model and is passed whole to device discovery.
     */
    val devicesAdded = ArrayList<DeviceAdded>()

    private val _learnError = MutableLiveData<Boolean>()
    val learnError: LiveData<Boolean> get() = _learnError

    private val title = MutableLiveData<CharSequence>(getString(R.string.ui8_learning_mode))

    override fun getTitle() = title

    private val loading = MutableLiveData(true)

    override fun getLoading() = loading

    private val wizardEnabled = MutableLiveData<Boolean>().apply { value = true }

    private val disposables = CompositeDisposable()

    init {
        // Listeners stay registered until onCleared disposes them.
        disposables.add(wizardInteractor.registerDeviceAddedListener { newDevice -> devicesAdded.add(newDevice) })
        // Event names not matched below are ignored.
        disposables.add(wizardInteractor.registerWizardEventListener { event ->
            when (event.event) {
                "learn_show_key" -> {
                    event.key?.apply {
                        // The first entry becomes keyText, and nothing is posted if it is null.
                        val text = this[0]
                        text?.let {
                            var extra = ""
                            // Every entry gets a leading space, for example key ["a", "b"] gives
                            // keyText "a" and keyListText " a b".
                            this.forEach { char ->
                                extra += " $char"
                            }
                            keyText.postValue(text)
                            keyListText.postValue(extra)
                            keyShown.postValue(true)
                        }
                    }
                }
                "learn_finished_timeout" -> showLearnTimeout()
                "learn_started" -> onLearnStarted()
                "learn_finished_error" -> showLearnError()
                "learn_progress" -> {
                    // Missing counts fall back to 0, so devices = 3 with no current gives (3, 0).
                    progress.postValue((event.devices?:0) to (event.current?:0))
                }
            }
        })
    }

    private fun showLearnError() {
        _learnError.postValue(true)
        // Also closes any open leave dialog in the activity, leaving only the error dialog.
        setLeaveRequested(false)
    }

    private fun showLearnTimeout() {
        learning.postValue(false)
        keyShown.postValue(false)
        timedOut.postValue(true)
        statusText.postValue(getString(R.string.ui8_learning_mode))
    }

    override fun bind(v: View) {
        // Any binding call to bind asks for the leave confirmation, just as Back does.
        setLeaveRequested(true)
    }


    fun requestStart() {
        startRequested.postValue(true)
    }

    fun loadAndStart() {
        // Errors are printed and shown; learning state is set to started immediately, without waiting
        // for the request.
        wizardInteractor.startLearn().safeSubscribe { throwable ->
            throwable.printStackTrace()
            showLearnError()
        }
        onLearnStarted()
    }

    fun setLeaveRequested(requested: Boolean) {
        _leaveRequested.postValue(requested)
    }
    /**
     * Resets the screen to its learning state, hiding the key and clearing the timeout flag.
     */
    fun onLearnStarted() {
        learning.postValue(true)
        keyShown.postValue(false)
        timedOut.postValue(false)
        statusText.postValue(getString(R.string.ui8_learning_mode))
    }

    fun startZWaveWizard() {
        wizardInteractor.stopInclude(DeviceProtocol.Z_Wave).safeSubscribe { throwable -> throwable.printStackTrace() }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes both wizard listeners registered in init.
        disposables.dispose()
    }
}
