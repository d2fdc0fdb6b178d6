/*
 * Backs the recordings calendar dialog. Close and today taps are posted as one-shot events.
 * getRecordingDates queries recordings for each controller, turns their timestamps into local
 * dates and adds them to recordingDates, which observers read to learn which days have recordings.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.calendar

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordingsRequest
import com.lordemex.data.service.mios.models.controller.alerts.Filters
import com.lordemex.data.service.mios.models.controller.alerts.StorageMeta
import com.lordemex.domain.usecase.alert.CameraRecordingsCall
import java.time.LocalDate
import java.util.Calendar

class CalendarDialogViewModel(
    application: Application
) : BaseViewModel(application) {

    val isCloseClicked = SingleLiveEvent<Boolean>()
    val isTodayClicked = SingleLiveEvent<Boolean>()
    private val _recordingDates = MutableLiveData<List<LocalDate>>()
    val recordingDates: LiveData<List<LocalDate>> = _recordingDates

    fun onCloseClicked() {
        isCloseClicked.postValue(true)
    }

    fun onTodayClicked() {
        isTodayClicked.postValue(true)
    }

    @SuppressLint("CheckResult")
    fun getRecordingDates(controllerIds: List<String>) {
        // One request is sent per controller id, and each result appends to the current list, so
        // dates keep duplicates and follow completion order. Nothing here clears the list, so a
        // later call adds to earlier results. A failed request adds nothing, because onErrorReturn
        // turns the error into an empty list.
        controllerIds.forEach { controllerId ->
            CameraRecordingsCall(
                CameraRecordingsRequest(
                    Filters.All(
                        meta = StorageMeta(controllerId)
                    )
                )
            ).fetchRecordings()
                .onErrorReturn { emptyList() }
                .subscribe { recordings ->
                    _recordingDates.value = _recordingDates.value?.toList().orEmpty() + recordings.mapNotNull { recording ->
                        Calendar.getInstance().run {
                            // A null timestamp makes run return null, and mapNotNull drops that
                            // recording.
                            recording.timestamp?.let {
                                timeInMillis = it.toLong()
                                // Calendar.MONTH is zero-based while LocalDate months run 1 to 12,
                                // so a March time gives 2 and the +1 makes it 3. The timestamp is
                                // read as epoch milliseconds in the default time zone.
                                return@run LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
                            }
                        }
                    }
                }
        }
    }
}
