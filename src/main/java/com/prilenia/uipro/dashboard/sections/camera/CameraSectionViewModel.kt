/*
 * Builds the camera list for a dashboard section. On construction it reads the device list once,
 * keeps the visible cameras and wraps each in a CameraViewData with room and category labels plus
 * click and remove callbacks. Each item then starts its own image load, and the load's callback
 * fills in the bytes on whichever current item has that id. After each load the selected ids are
 * copied so that restoreSelection can reapply them. Item clicks reach the view through
 * deviceSelectionSubject.
 */
package com.prilenia.uipro.dashboard.sections.camera

import android.app.Application
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.cameras.utils.ImageBytesManager
import com.prilenia.core.viewmodel.CollectionUtils
import com.prilenia.devicegroups.DeviceLabels
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.uipro.dashboard.sections.DashboardSectionViewModel
import com.lordemex.android.R
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.AppRxSchedulers
import com.lordemex.domain.util.DeviceFiltersKt.isCamera
import com.lordemex.domain.util.DeviceFiltersKt.isFirmwareUpgradeInProgress
import com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel as CameraViewData

class CameraSectionViewModel(application: Application, rxSchedulers: AppRxSchedulers, private val deviceRepository: DeviceRepository, private val imageBytesManager: ImageBytesManager) : DashboardSectionViewModel<CameraViewData>(application, rxSchedulers) {
    private val diffCallback = object : DiffUtil.ItemCallback<CameraViewData>() {
        // Identity is the device id. An item with a null id never matches, so DiffUtil treats it
        // as removed and re-inserted.
        override fun areItemsTheSame(oldItem: CameraViewData, newItem: CameraViewData): Boolean {
            val idPK = oldItem.id
            return idPK != null && idPK == newItem.id
        }

        override fun areContentsTheSame(oldItem: CameraViewData, newItem: CameraViewData): Boolean {
            return CollectionUtils.areEqual(oldItem, newItem)
        }
    }
    /**
     * Recomputed on every read: true in edit mode, or when buildSelectedItems returns at least one
     * entry.
     */
    private val hasSelectableDevices: Boolean
        get() = isEditMode || buildSelectedItems().isNotEmpty()

    private val selectedIdsSnapshot = ArrayList<String>()
    private fun loadCameraImage(cameraViewData: CameraViewData) {
        cameraViewData.id?.let {
            imageBytesManager.loadImage(it) { s, bs ->
                (getAllItems().firstOrNull {
                    it.id == s
                } ?: cameraViewData).apply {
                    loading.set(false)
                    checked.set(false)
                    imageBytes.set(bs)
                }
            }
        }
    }


    init {
        loadDevices()
    }

    fun loadDevices() {
        safeSubscribe(
            deviceRepository.getDevices().take(1)
                .map { devices ->
                    val filtered = devices.filter { !it.device.invisible && isCamera(it) }
                    filtered.map { deviceData ->
                        CameraViewData(
                            deviceData,
                            DeviceLabels.INSTANCE.getRoomName(appContext, deviceData.room),
                            DeviceLabels.INSTANCE.getCategoryName(
                                appContext,
                                deviceData.device.categoryNum.toString(),
                                deviceData.device.subcategoryNum
                            ),
                            { deviceSelectionSubject.setValue(it) },
                            { removeSelectedDevice(it.device.id) },
                            true,
                            !isEditMode && isFirmwareUpgradeInProgress(deviceData)
                        )
                    }
                }
                .onErrorReturn { emptyList() }
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
        , { cameraViewDataList ->
            cameraViewDataList.forEach(::loadCameraImage)
            setAllItems(cameraViewDataList.toList())
            this.updateItems()
            // The snapshot copies selectedIds as they stand after updateItems. A null selectedIds
            // leaves the snapshot empty.
            selectedIdsSnapshot.clear()
            selectedIds?.let {
                selectedIdsSnapshot.addAll(it)
            }
        })
    }

    override fun getDefaultTitle(): String {
        return getString(R.string.uipro_dashboard_no_selected_devices)
    }

    override fun getEmptyTitle(): String {
        return getString(R.string.ui7_no_devices)
    }

    private fun removeSelectedDevice(id: String) {
        // When selectedIds is null, null is passed on to updateItems.
        val devices = selectedIds?.filter { it != id }
        updateItems(devices)
    }

    fun restoreSelection() {
        updateItems(selectedIdsSnapshot)
    }

    override fun setEditMode(editMode: Boolean) {
        super.setEditMode(editMode)
        // Refreshing is requested only when there is something to select. The override below
        // applies the same check again, so a direct call with true is also gated.
        setRefreshing(hasSelectableDevices)
        updateSelectability(editMode)
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing && hasSelectableDevices)
    }

    private fun updateSelectability(editMode: Boolean) {
        // Items with no device get false.
        getAllItems().map {
            it.visible.set(!editMode && it.component.device?.let { deviceData ->
                isFirmwareUpgradeInProgress(
                    deviceData
                )
            } ?: false)
        }
    }

    val adapterCallback: DiffUtil.ItemCallback<CameraViewData>
        get() = diffCallback
    /**
     * Declared after init, so Kotlin assigns it after loadDevices has been called. The click
     * lambdas read it only when they are invoked.
     */
    val deviceSelectionSubject = SingleLiveEvent<DeviceWithStaticData>()
}
