/*
 * Holds the state for the recording options sheet: close and delete-result events, whether the
 * option list is shown, and a loading flag. setRecordingId must be called before deleteRecording.
 * recordingId is lateinit, so reading it earlier throws UninitializedPropertyAccessException.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.data.service.mios.models.controller.alerts.EzloAlertDeleteRequest
import com.lordemex.domain.usecase.alert.DeleteAlertsCall
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MoreOptionsDialogViewModel: ViewModel() {
    private lateinit var recordingId: String
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    val isCloseClicked = SingleLiveEvent<Boolean>()
    val isRecordingDeleted = SingleLiveEvent<Boolean>()
    private val _isOptionsVisible = MutableLiveData(true)
    private val _isLoading = MutableLiveData(false)

    val isLoading: LiveData<Boolean> = _isLoading
    val isOptionsVisible: LiveData<Boolean> = _isOptionsVisible

    fun setRecordingId(id: String) {
        recordingId = id
    }

    fun onCloseClicked() {
        isCloseClicked.postValue(true)
    }

    fun onDeleteClicked() {
        // This only hides the options; the request itself is sent by deleteRecording.
        _isOptionsVisible.value = false
    }

    fun deleteRecording() {
        _isLoading.value = true
        DeleteAlertsCall(
            EzloAlertDeleteRequest(listOf(recordingId))
        ).deleteAlerts().subscribe({ isRecordingDeleted.postValue(true) }, { throwable ->
            isRecordingDeleted.postValue(false)
            Timber.d(throwable)
        }).also { disposables.add(it) }
    }

    override fun onCleared() {
        // Disposes the pending delete subscription, so its callbacks stop once the view model is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }
}
