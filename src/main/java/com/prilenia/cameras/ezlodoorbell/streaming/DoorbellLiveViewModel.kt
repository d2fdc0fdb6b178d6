/*
 * Holds the state of a doorbell live view as LiveData: the device, play, microphone and sound
 * flags, the selected day and that day's recordings, and it turns taps into Event values for the
 * observer to act on. Device data comes in through setDeviceData, either passed in or fetched
 * once, and getTimelineItems, getDeviceId and onSettingsClick all read it with !!, so it must be
 * loaded before they run. Picking a day through setSelectedDate updates the date label and fetches
 * that day's recordings, which are filtered and mapped into timeline models. One
 * DoorbellLiveManager is cached here and released in onCleared, and headset changes are merged
 * into one status pair.
 */
package com.prilenia.cameras.ezlodoorbell.streaming

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.prilenia.application.HomeAutomationApplication
import com.prilenia.cameras.BluetoothHeadsetStateProvider
import com.prilenia.cameras.HeadsetStateProvider
import com.prilenia.cameras.constants.CamerasConstants
import com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineAdapter
import com.prilenia.cameras.ezlodoorbellhistory.RecordingType
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui.extensions.CalendarRangeUtils
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordings
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordingsRequest
import com.lordemex.data.service.mios.models.controller.alerts.Filters
import com.lordemex.data.service.mios.models.controller.alerts.StorageMeta
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice
import com.lordemex.domain.usecase.alert.CameraRecordingsCall
import com.lordemex.domain.devices.DeviceFetcher
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.prilenia.util.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
class DoorbellLiveViewModel(
    application: Application,
    private val getDevice: DeviceFetcher,
    private val headsetStateProvider: HeadsetStateProvider,
    private val bluetoothHeadsetStateProvider: BluetoothHeadsetStateProvider
) : BaseViewModel(application) {
    private val todayString = application.resources.getString(R.string.ui8_camera_today)
    private val isMicrophoneEnabled = MutableLiveData(false)
    private val isSoundEnabled = MutableLiveData(false)
    private val _deviceWithStaticData = MutableLiveData<DeviceWithStaticData>()
    val deviceWithStaticData: LiveData<DeviceWithStaticData> = _deviceWithStaticData
    private val _isCurrentVideoReady = MutableLiveData(true)
    val isCurrentVideoReady: LiveData<Boolean> = _isCurrentVideoReady
    private val _isAudioStreamLoading = MutableLiveData(false)
    val isAudioStreamLoading: LiveData<Boolean> = _isAudioStreamLoading
    private val _isPlaying = MutableLiveData(false)
    /**
     * Publishes true only while playback is requested and the current video is ready, so each
     * source recomputes with the other's latest value. The equality check drops repeat values, so
     * observers are not notified when, say, readiness flips while playback stays off and the
     * result remains false.
     */
    val isPlaying: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_isPlaying) {
            val isPlaying = it && _isCurrentVideoReady.value == true
            if (this.value != isPlaying) {
                value = isPlaying
            }
        }
        addSource(_isCurrentVideoReady) {
            val isPlaying = it && _isPlaying.value == true
            if (this.value != isPlaying) {
                value = isPlaying
            }
        }
    }
    private val _onButtonClickedEvent = SingleLiveEvent<Event>()
    /**
     * Exposed as MutableLiveData but backed by the SingleLiveEvent field, so observers receive the
     * same object that the click handlers write to.
     */
    val onButtonClickedEvent: MutableLiveData<Event> = _onButtonClickedEvent
    private val _timelineItems = MutableLiveData<List<TimelineAdapter.TimelineUiModel>>()
    val timelineItems: LiveData<List<TimelineAdapter.TimelineUiModel>> = _timelineItems
    private val _currentTimelineItem = MutableLiveData<TimelineAdapter.TimelineUiModel>()
    val currentTimelineItem: LiveData<TimelineAdapter.TimelineUiModel> =
        _currentTimelineItem
    private val _isLiveStream = MutableLiveData(true)
    val isLiveStream: LiveData<Boolean> = _isLiveStream
    private val _isError = SingleLiveEvent<Boolean>()
    val isError: LiveData<Boolean> = _isError
    private val _selectedDate = MutableLiveData<Calendar>()
    /**
     * The first value is the wired headset state and the second is the Bluetooth headset state, in
     * the order they are passed to combine.
     */
    private val _soundOutputDeviceStatus = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val soundOutputDeviceStatus: LiveData<Pair<Boolean, Boolean>> = _soundOutputDeviceStatus
    val dateDescription: LiveData<String>
    val isTimelineVisible: LiveData<Boolean>
    val title: LiveData<String>
    val microphoneIcon: LiveData<Int>
    val soundIcon: LiveData<Int>
    val playIcon: LiveData<Int>
    val playButtonDescription: LiveData<Int>
    /**
     * Cached so that createLiveManager returns the same instance across calls; onCleared releases
     * it.
     */
    private var liveManager: DoorbellLiveManager? = null

    init {
        dateDescription = _selectedDate.map {
            formatDate(it.time)
        }
        // Hides the timeline whenever the fetched list is empty, including when a failed fetch is
        // turned into an empty list in getTimelineItems.
        isTimelineVisible = timelineItems.map { it.isNotEmpty() }
        title = deviceWithStaticData.map { it.device.name }
        microphoneIcon = isMicrophoneEnabled.map {
            if (it) R.drawable.camera_mic_icon else R.drawable.camera_no_mic_icon
        }
        soundIcon = isSoundEnabled.map {
            if (it) R.drawable.camera_sound_icon else R.drawable.camera_no_sound_icon
        }
        playIcon = _isPlaying.map {
            if (it) R.drawable.camera_pause_icon else R.drawable.camera_play_icon
        }
        playButtonDescription = _isPlaying.map {
            if (it) R.string.ui8_camera_pause else R.string.ui8_camera_play
        }

        // Seeds the date label with the current day; this does not fetch recordings, which only
        // happens through setSelectedDate or a direct getTimelineItems call.
        _selectedDate.value = Calendar.getInstance()

        // combine emits only after both flows have produced a value, then again on every change of
        // either one, and each emission pushes a new pair to _soundOutputDeviceStatus. The
        // collection runs until viewModelScope is cancelled.
        viewModelScope.launch {
            combine(
                headsetStateProvider.isHeadSetPlugged,
                bluetoothHeadsetStateProvider.isHeadsetConnected
            ) { isHeadSetPlugged, isBluetoothHeadsetConnected ->

                Logger.log(
                    "Headset connection status %s, %s",
                    isHeadSetPlugged.toString(),
                    isBluetoothHeadsetConnected.toString()
                )

                _soundOutputDeviceStatus.value =
                    Pair(isHeadSetPlugged, isBluetoothHeadsetConnected)
            }.collect()
        }
    }

    /**
     * A new SimpleDateFormat is built on each call with the default locale. "EEEE" gives the full
     * weekday name and "MMMM d" the full month name and day number; for the current day the
     * weekday is replaced by the localized today string.
     */
    private fun formatDate(date: Date): String {
        val dayName = SimpleDateFormat(CAMERA_DAY_NAME_FORMAT).format(date)
        val dayAndMonth = SimpleDateFormat(CAMERA_DATE_FORMAT).format(date)
        return (if (DateUtils.isToday(date.time)) "$todayString, " else "$dayName, ") + dayAndMonth
    }

    fun audioStreamFailed() {
        isMicrophoneEnabled.value = false
    }

    fun audioStreamReady() {
        isMicrophoneEnabled.value = true
    }

    /**
     * Only an upper bound is checked against the list size. The value is set only when the item at
     * that index differs from the current one, so scrolling back onto the same item causes no
     * extra emission.
     */
    fun changeCurrentTimelineItem(currentItem: Int) {
        if (currentItem < (_timelineItems.value?.size ?: 0) && timelineItems.value?.get(currentItem) != _currentTimelineItem.value) {
            _currentTimelineItem.value = timelineItems.value?.get(currentItem)
        }
    }

    fun closeMic() {
        isMicrophoneEnabled.value = false
    }

    /**
     * A new manager is built only while none is cached, so any later call returns the first
     * instance, whatever device it is given.
     */
    fun createLiveManager(context: Context, deviceWithStaticData: DeviceWithStaticData): DoorbellLiveManager {
        if (liveManager == null && liveManager?.deviceWithStaticData != deviceWithStaticData) {
            liveManager = DoorbellLiveManager(context, deviceWithStaticData)
        }

        return liveManager!!
    }

    /**
     * Returns 0 when there is no current item or no list. If the current item is no longer in the
     * list, for example after recordingDeleted removed it, indexOf gives -1.
     */
    fun getCurrentTimelineItemPosition(): Int =
        _currentTimelineItem.value
            ?.let { currentItem ->
                _timelineItems.value?.indexOf(currentItem)
            }
            ?: 0

    /**
     * Throws if device data has not been set or fetched yet.
     */
    fun getDeviceId(): String = _deviceWithStaticData.value!!.device.idPK

    fun isSoundEnabled() = isSoundEnabled.value == true

    fun onBackClick() {
        _onButtonClickedEvent.value = Event.BackClicked
    }

    fun onCalendarClick() {
        // Falls back to the current time when no date has been selected.
        val currentTimeCalendar = _selectedDate.value ?: Calendar.getInstance()
        val deviceId = getDeviceId()
        _onButtonClickedEvent.value =
            Event.CalendarClicked(currentTimeCalendar, deviceId)
    }

    override fun onCleared() {
        super.onCleared()
        liveManager?.release()
    }

    fun onFullScreenClick() {
        _onButtonClickedEvent.value = Event.FullScreenClicked
    }

    fun onLiveClick() {
        _onButtonClickedEvent.value = Event.LiveClicked
    }

    /**
     * A tap only switches an enabled microphone off here; it is switched on again only through
     * audioStreamReady, after the observer handles MicrophoneClicked.
     */
    fun onMicrophoneClick() {
        if (isMicrophoneEnabled.value == true) {
            isMicrophoneEnabled.value = false
        }
        _onButtonClickedEvent.value = Event.MicrophoneClicked
    }

    fun onMoreClick() {
        _onButtonClickedEvent.value = Event.MoreClicked
    }

    fun onPlayClick() {
        _isPlaying.value = !(_isPlaying.value ?: false)
    }

    fun onRepliesClick() {
        _onButtonClickedEvent.value = Event.RepliesClicked
    }

    fun onSettingsClick() {
        val device = _deviceWithStaticData.value!!.device
        _onButtonClickedEvent.value = Event.SettingsClicked(device)
    }

    fun onShareClick() {
        _onButtonClickedEvent.value = Event.ShareClicked
    }

    /**
     * isSoundEnabled starts as false, so the value is never null here. The event carries the new
     * state, so a tap while sound is off emits SoundClicked(true).
     */
    fun onSoundClick() {
        isSoundEnabled.value?.let {
            isSoundEnabled.value = !it
            _onButtonClickedEvent.value = Event.SoundClicked(!it)
        }
    }

    /**
     * When deleting the last recording empties the list, the view switches back to the live
     * stream.
     */
    fun recordingDeleted(recordingId: String) {
        _timelineItems.value = _timelineItems.value?.filter { it.uuid != recordingId }
        if (_timelineItems.value?.isEmpty() == true) {
            _isLiveStream.value = true
        }
    }

    fun setDeviceData(
        deviceData: DeviceWithStaticData?,
        deviceId: String?,
        getControllerId: String?
    ) {
        // Runs only once: after device data is set, later calls do nothing, even if they pass a
        // different device.
        if (_deviceWithStaticData.value == null) {
            viewModelScope.launch {
                if (deviceData == null) {
                    // Without ready-made data, both ids are needed for the fetch, and the
                    // exception is thrown inside the launched coroutine.
                    if (deviceId == null || getControllerId == null) {
                        throw IllegalArgumentException("deviceWithStaticData or deviceId and getControllerId is required!")
                    }
                    setIsLoading(true)
                    // take(1) limits the fetch to its first emission. The success and error
                    // callbacks both clear the loading flags, and a null device is reported as an
                    // error, just as a failure is.
                    safeSubscribe(getDevice.getDevice(deviceId, getControllerId).take(1),
                        { device ->
                            setIsLoading(false)
                            if (device == null) {
                                _isError.postValue(true)
                            } else {
                                // postValue is used in both callbacks, so the value arrives on the
                                // main thread later rather than at once.
                                _deviceWithStaticData.postValue(device)
                            }
                            HomeAutomationApplication.setLoadingInProgress(false)
                        },
                        {
                            setIsLoading(false)
                            _isError.postValue(true)
                            HomeAutomationApplication.setLoadingInProgress(false)
                        }
                    )
                } else {
                    _deviceWithStaticData.value = deviceData
                }
            }
        }
    }

    fun setIsAudioStreamLoading(isLoading: Boolean) {
        _isAudioStreamLoading.value = isLoading
    }

    fun setIsCurrentVideoReady(isReady: Boolean) {
        _isCurrentVideoReady.value = isReady
    }

    fun setIsLiveStream(isLiveStream: Boolean) {
        if (_isLiveStream.value != isLiveStream) {
            _isLiveStream.value = isLiveStream
        }
    }

    /**
     * The label updates before the fetch starts, so the new date shows while that day's recordings
     * load.
     */
    fun setSelectedDate(calendar: Calendar) {
        _selectedDate.value = calendar
        getTimelineItems(calendar)
    }

    fun startPlaying() {
        if (_isPlaying.value != true) {
            _isPlaying.value = true
        }
    }

    fun stopPlaying() {
        if (_isPlaying.value != false) {
            _isPlaying.value = false
        }
    }

    /**
     * The Calendar is turned into a pair whose first value is used as the lower timestamp bound
     * and whose second as the upper bound, and the device id is sent as the storage filter. This
     * requires device data to be loaded.
     */
    fun getTimelineItems(date: Calendar) {
        val timeRange = CalendarRangeUtils.getTimeRange(date)
        safeSubscribe(
            CameraRecordingsCall(
                CameraRecordingsRequest(
                    Filters.WithTimestamp(
                        timestampAfter = timeRange.first,
                        timestampBefore = timeRange.second,
                        meta = StorageMeta(_deviceWithStaticData.value!!.device.idPK)
                    )
                )
            ).fetchRecordings().onErrorReturn {
                // A failed fetch becomes an empty list, so an error shows up as a hidden timeline
                // instead of setting _isError.
                listOf()
            },
            { list ->
                _timelineItems.value = list?.toTimelineUiModels()
            }
        )
    }

    sealed class Event {
        object BackClicked : Event()
        object FullScreenClicked : Event()
        class CalendarClicked(val selectedDate: Calendar, val deviceId: String) : Event()
        class SettingsClicked(val device: HttpDevice) : Event()
        object RepliesClicked : Event()
        object ShareClicked : Event()
        object MoreClicked : Event()
        object LiveClicked : Event()
        object MicrophoneClicked : Event()
        class SoundClicked(val isEnabled: Boolean) : Event()
    }

    companion object {
        private const val CAMERA_DATE_FORMAT = "MMMM d"
        private const val CAMERA_DAY_NAME_FORMAT = "EEEE"
    }

    /**
     * Keeps only recordings that have a key and a timestamp and whose format is "mp4"; any other
     * recording is skipped. Each kept recording becomes one model whose video URL is built on the
     * cloud download server from its uuid and key. The start time is the stored timestamp minus
     * 30,000 ms, so a timestamp of 100,000 gives 70,000.
     */
    private fun List<CameraRecordings>.toTimelineUiModels(): List<TimelineAdapter.TimelineUiModel> {
        return filterNotNull().mapNotNull { recording ->
            recording.takeIf {
                it.key != null && it.timestamp != null && it.fileFormat == "mp4"
            }?.let {
                TimelineAdapter.TimelineUiModel(
                    uuid = it.uuid,
                    recordingType = when (it.meta?.controllerInfo?.recordType) {
                        // The record type from the controller metadata is compared with each known
                        // RecordingType value. A null or unknown value falls back to MANUAL.
                        RecordingType.RING.recordType -> RecordingType.RING
                        RecordingType.PERSON.recordType -> RecordingType.PERSON
                        RecordingType.FACE.recordType -> RecordingType.FACE
                        RecordingType.MOTION.recordType -> RecordingType.MOTION
                        RecordingType.SOUND.recordType -> RecordingType.SOUND
                        RecordingType.TRIGGERED_BY_SCENE.recordType -> RecordingType.TRIGGERED_BY_SCENE
                        RecordingType.TRIGGERED_BY_HOUSE_MODE.recordType -> RecordingType.TRIGGERED_BY_HOUSE_MODE
                        else -> RecordingType.MANUAL
                    },
                    // Shift the timestamp 30 seconds back
                    startTimestamp = it.timestamp!!.toLong() - DateUtils.SECOND_IN_MILLIS * 30,
                    videoUrl = String.format(
                        "https://%s/?uuid=%s&key=%s&storage_related=encode-mp4&related_or_original=1",
                        CamerasConstants.CLOUD_DOWNLOAD_SERVER, it.uuid, it.key
                    )
                )
            }
        }
    }
}
