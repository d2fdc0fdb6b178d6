/*
 * Builds the doorbell recording history for a screen. For each doorbell device it requests
 * recordings, turns them into recording items grouped under date headers, and publishes them
 * through LiveData. Device-name and recording-type filters produce a second list. Deletion sends
 * the selected ids and rebuilds the list without them. doorbellRecordings is the shared master
 * list: createHistoryList appends to it, filterDoorbellRecordings reads it, and
 * deleteDoorbellRecording replaces it. setDoorbellDevices must run before any fetch, because both
 * fetch methods loop over doorbellDevices.value and do nothing while it is null.
 */
package com.prilenia.cameras.ezlodoorbellhistory

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.prilenia.cameras.constants.CamerasConstants
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview
import com.prilenia.cameras.ezlodoorbellhistory.model.EzloDoorbellHistoryItem
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem
import com.prilenia.cameras.ezlodoorbellhistory.model.HeaderItem
import com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem
import com.prilenia.cameras.utils.DoorbellDataAndTimeUtils
import com.prilenia.ui.extensions.CalendarRangeUtils
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordings
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordingsRequest
import com.lordemex.data.service.mios.models.controller.alerts.EzloAlertDeleteRequest
import com.lordemex.data.service.mios.models.controller.alerts.Filters
import com.lordemex.data.service.mios.models.controller.alerts.StorageMeta
import com.lordemex.domain.repositories.base.UnitRepository
import com.lordemex.domain.usecase.alert.CameraRecordingsCall
import com.lordemex.domain.usecase.alert.DeleteAlertsCall

import java.util.Calendar

import com.prilenia.util.Logger

class EzloDoorbellHistoryViewModel(application: Application,
                                   val unitRepository: UnitRepository,
                                   val unitNmaDataSource: EzloHubRepository) : BaseViewModel(application) {

    /**
     * Master list mixing Header and Recording items in display order; every device's results are
     * appended here, and the filtered list is derived from it.
     */
    val doorbellRecordings = MutableLiveData<ArrayList<EzloDoorbellHistoryItem>>()
    /**
     * Only recomputed inside filterDoorbellRecordings, which runs from setActiveFilters, so new
     * fetches or deletions do not refresh it by themselves.
     */
    val filteredDoorbellRecordings = MutableLiveData<ArrayList<EzloDoorbellHistoryItem>>()

    val doorbellDevices = MutableLiveData<ArrayList<EzloDoorbellPreview>>()
    /**
     * Appended to on every fetch call and never cleared here, so repeated fetches add the same
     * names again.
     */
    val doorbellNames = MutableLiveData<ArrayList<String>>(ArrayList())
    /**
     * Ids collected by setDeleteRecordingId and sent as one batch by deleteDoorbellRecording.
     */
    val deleteRecordingIds = MutableLiveData<ArrayList<String>>(ArrayList())

    val filtersList = MutableLiveData<List<String>>()

    val deleteSelected = MutableLiveData(false)
    val filterSelected = MutableLiveData(false)

    /**
     * Device filters (isDevice true) match on title, and the others match on recordingTypeEnum.
     */
    val activeFilters = MutableLiveData<ArrayList<FilterItem>>(ArrayList())

    /**
     * Only getDoorbellRecordingByTimestamp changes this, so it keeps the last date requested.
     */
    var selectedDate = Calendar.getInstance()
        private set

    /**
     * Adds a header only when the list is empty (flag true) or when the last item is a Recording
     * from another date (flag false); if the last item is already a Header, nothing is added. For
     * example, [Header(D1), Rec(D1)] with D2 gains Header(D2, false), while the same list with D1
     * gains nothing.
     */
    private fun addHeadersToList(doorbellRecordingsList: ArrayList<EzloDoorbellHistoryItem>,
                                 recordingDate: String) {
        if(doorbellRecordingsList.isEmpty()) {
            doorbellRecordingsList.add(EzloDoorbellHistoryItem.Header(HeaderItem(recordingDate, true)))
        } else {
            // Only the last item is checked, so a date that comes back after another date gets a
            // second header.
            val alert = doorbellRecordingsList.last()
            if(alert is EzloDoorbellHistoryItem.Recording && alert.recording.recordingDate != recordingDate){
                doorbellRecordingsList.add(EzloDoorbellHistoryItem.Header(HeaderItem(recordingDate,false)))
            }
        }
    }

    private fun createHistoryList(ezloDoorbellRecordings: List<CameraRecordings>?, doorbellName: String?) {
        // Mutates the existing master list in place instead of copying it, so each device's batch
        // lands after earlier batches.
        val doorbellRecordingsList = doorbellRecordings.value ?: ArrayList()

        // Returning here skips setValue, so an empty or null result leaves observers unnotified.
        if (ezloDoorbellRecordings.isNullOrEmpty()) return

        // Sorting is per device batch only; in a descending sort, null timestamps go last and are
        // then skipped by the continue below.
        val sortedList = ezloDoorbellRecordings.sortedByDescending {
            it.timestamp
        }

        for (ezloDoorbellRecording in sortedList) {
            val timestamp = ezloDoorbellRecording.timestamp ?: continue
            val dateText = DoorbellDataAndTimeUtils
                    .getRecordingDateFromTimestamp(timestamp)
            val recordingId = ezloDoorbellRecording.uuid
            val recordingImage = getThumbnailUrl(ezloDoorbellRecording)
            val recordingTime = DoorbellDataAndTimeUtils
                    .getRecordingTimeFromTimestamp(timestamp)
            val recordingType = ezloDoorbellRecording.meta?.controllerInfo?.recordType
            val deviceName = doorbellName
            val recordingTypeEnum = getRecordingTypeEnum(recordingType)
            val recordingDownloadUrl = ezloDoorbellRecording.key
            // Recordings without a record type are marked as snapshots, and getRecordingTypeEnum
            // maps their null type to MANUAL.
            val isThumbnail = ezloDoorbellRecording.meta?.controllerInfo?.recordType.isNullOrEmpty()

            val recordingItem = RecordingItem(recordingId = recordingId,
                    recordingDeviceName = deviceName,
                    recordingType = recordingTypeEnum,
                    thumbnailUrl = recordingImage,
                    recordingHour = recordingTime,
                    recordingDate = dateText,
                    recordingKey = recordingDownloadUrl,
                    isSnapshot = isThumbnail)
            val doorbellRecordingItem = EzloDoorbellHistoryItem.Recording(recordingItem)
            addHeadersToList(doorbellRecordingsList, dateText)
            doorbellRecordingsList.add(doorbellRecordingItem)
        }

        // setValue re-notifies observers even when this is the same list instance that was mutated
        // above.
        doorbellRecordings.setValue(doorbellRecordingsList)
    }

    /**
     * Device filters are OR'd together, type filters are OR'd together, and the two groups are
     * AND'd. For example, [device "Front", RING, MOTION] keeps Front recordings that are RING or
     * MOTION. Duplicate filter entries add the same recordings twice.
     */
    private fun filterDoorbellRecordings() {
        val filteredList = activeFilters.value
        val unfilteredDoorbellRecordings = doorbellRecordings.value ?: return

        // With no active filters, the unfiltered list, headers included, is published as-is.
        if(filteredList.isNullOrEmpty()){
            filteredDoorbellRecordings.setValue(unfilteredDoorbellRecordings)
            return
        }

        // Headers are dropped here and rebuilt at the end from the surviving recordings.
        val historyRecordings = unfilteredDoorbellRecordings
                .filterIsInstance(EzloDoorbellHistoryItem.Recording::class.java)
        val finalList = ArrayList<EzloDoorbellHistoryItem.Recording>()
        // These locals shadow the LiveData properties of the same names, so the final publish must
        // go through this.
        val doorbellRecordings = ArrayList<EzloDoorbellHistoryItem.Recording>()
        val filteredDoorbellRecordings = ArrayList<EzloDoorbellHistoryItem>()
        val devices = filteredList.filter { it.isDevice }
        val recordingTypes = filteredList.filter { !it.isDevice }

        if(devices.isEmpty()) {
            doorbellRecordings.addAll(historyRecordings)
        }else {
            for(device in devices){
                doorbellRecordings.addAll(historyRecordings.filter {
                    it.recording.recordingDeviceName == device.title
                })
            }
        }

        if (recordingTypes.isEmpty()){
            finalList.addAll(doorbellRecordings)
        } else {
            for (recordingType in recordingTypes){
                finalList.addAll(doorbellRecordings.filter { it.recording.recordingType == recordingType.recordingTypeEnum})
            }
        }

        //We sort here because we don't know which list of events
        //is most recent and instead of comparing the lists will sort here
        val sortedList  = finalList.sortedByDescending { it.recording.recordingDate }

        for(recording in sortedList){
            addHeadersToList(filteredDoorbellRecordings, recording.recording.recordingDate)
            filteredDoorbellRecordings.add(recording)
        }
        this.filteredDoorbellRecordings.setValue(filteredDoorbellRecordings)
    }

    /**
     * Any null or unrecognised type string falls back to MANUAL.
     */
    private fun getRecordingTypeEnum(recordingType: String?) : RecordingType {
        return when(recordingType){
            RecordingType.RING.recordType -> RecordingType.RING
            RecordingType.PERSON.recordType -> RecordingType.PERSON
            RecordingType.FACE.recordType -> RecordingType.FACE
            RecordingType.MOTION.recordType -> RecordingType.MOTION
            RecordingType.SOUND.recordType -> RecordingType.SOUND
            RecordingType.TRIGGERED_BY_SCENE.recordType -> RecordingType.TRIGGERED_BY_SCENE
            RecordingType.TRIGGERED_BY_HOUSE_MODE.recordType -> RecordingType.TRIGGERED_BY_HOUSE_MODE
            else -> RecordingType.MANUAL
        }
    }

    /**
     * Builds the preview-image URL from the recording's uuid and key; String.format writes a null
     * uuid or key as the text "null".
     */
    private fun getThumbnailUrl(controllerAlert: CameraRecordings): String {
        return String.format(
                "https://%s/?uuid=%s&key=%s&storage_related=preview",
                CamerasConstants.CLOUD_DOWNLOAD_SERVER,
                controllerAlert.uuid,
                controllerAlert.key)
    }

    /**
     * Stores the filters first because filterDoorbellRecordings reads them back from
     * activeFilters.
     */
    fun setActiveFilters(activeFilters: ArrayList<FilterItem>) {
        this.activeFilters.setValue(activeFilters)
        filterDoorbellRecordings()
    }

    /**
     * Duplicate ids are not checked, so selecting the same recording twice sends it twice.
     */
    fun setDeleteRecordingId(deleteRecordingId: String) {
        val deleteRecordingIds = deleteRecordingIds.value ?: ArrayList()

        deleteRecordingIds.add(deleteRecordingId)

        this.deleteRecordingIds.setValue(deleteRecordingIds)
    }

    fun setDoorbellDevices(doorbellDevices: ArrayList<EzloDoorbellPreview>?) {
        this.doorbellDevices.setValue(doorbellDevices)
    }

    fun clearDeleteRecordingList() {
        this.deleteRecordingIds.setValue(ArrayList())
    }

    /**
     * The subscription is not kept, so the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun deleteDoorbellRecording() {
        // Sends every selected id in one request; an empty list still goes out.
        val recordingIds = deleteRecordingIds.value ?: return

        DeleteAlertsCall(EzloAlertDeleteRequest(recordingIds))
                .deleteAlerts()
                .subscribe({ _ ->
                    val doorbellRecordings = this.doorbellRecordings.value ?: ArrayList()

                    // Despite its name, this list holds the recordings that remain after removing
                    // the deleted ids.
                    val deletedRecordings = doorbellRecordings
                            .filterIsInstance(EzloDoorbellHistoryItem.Recording::class.java)
                            .filter { !recordingIds.contains(it.recording.recordingId) }

                    val finalList = ArrayList<EzloDoorbellHistoryItem>()

                    // Headers are rebuilt from scratch, so a date whose last recording was deleted
                    // loses its header.
                    for(recording in deletedRecordings){
                        addHeadersToList(finalList, recording.recording.recordingDate)
                        finalList.add(recording)
                    }

                    this.doorbellRecordings.setValue(finalList)

                    // The selection is cleared on success and on error, so after a failed delete
                    // the user must select again.
                    clearDeleteRecordingList()
                }) {
                    clearDeleteRecordingList()
                    Logger.d(it)
                }
    }

    @SuppressLint("CheckResult")
    fun getDoorbellHistory() {
        setIsLoading(true)

        doorbellDevices.value?.let {
            for (previewDevice in it) {
                // The name is recorded even for devices skipped below for lacking idPK.
                val deviceName = previewDevice.deviceWithStaticData?.device?.name
                deviceName?.let {
                    doorbellNames.value?.add(deviceName)
                }
                val pk = previewDevice.deviceWithStaticData?.device?.idPK ?: continue

                // One request per device; each success appends that device's recordings, tagged
                // with its name, which may be null.
                CameraRecordingsCall(CameraRecordingsRequest(filters =Filters.All(meta = StorageMeta(pk))))
                        .fetchRecordings()
                        .subscribe({
                            createHistoryList(it, deviceName)
                            // Every completion clears loading, so the flag drops when the first
                            // device answers, not the last.
                            setIsLoading(false)
                        }, {
                            it.printStackTrace()
                            setIsLoading(false)
                        })
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getDoorbellRecordingByTimestamp(date: Calendar) {
        setIsLoading(true)

        val timestampRange = CalendarRangeUtils.getTimeRange(date)
        this.selectedDate = date
        // The list is reset once, so each device's results are added to it.
        doorbellRecordings.setValue(ArrayList())

        doorbellDevices.value?.let {
            for (previewDevice in it) {
                val deviceName = previewDevice.deviceWithStaticData?.device?.name
                deviceName?.let {
                    doorbellNames.value?.add(deviceName)
                }
                val pk = previewDevice.deviceWithStaticData?.device?.idPK ?: continue
                val start = timestampRange.first
                val end  = timestampRange.second

                CameraRecordingsCall(
                        CameraRecordingsRequest(filters =
                        Filters.WithTimestamp(timestampAfter = start,
                                timestampBefore = end,
                                meta = StorageMeta(pk))))
                        .fetchRecordings()
                        .subscribe({
                            createHistoryList(it, deviceName)
                            setIsLoading(false)
                        }, {
                            it.printStackTrace()
                            setIsLoading(false)
                        })
            }
        }
    }

    /**
     * Devices without an idPK are left out, and the result is empty when no devices are set.
     */
    fun getDeviceIds() : ArrayList<String> {
        return ArrayList(doorbellDevices.value?.mapNotNull { it.deviceWithStaticData?.device?.idPK }.orEmpty())
    }
}
