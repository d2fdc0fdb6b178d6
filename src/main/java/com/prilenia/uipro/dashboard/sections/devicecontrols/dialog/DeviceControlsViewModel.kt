/*
 * Holds the device shown in the controls dialog and republishes it as LiveData. The dialog sets it
 * directly, and a device list loaded on the network scheduler at construction replaces it with the
 * entry whose idPK matches.
 */
package com.prilenia.uipro.dashboard.sections.devicecontrols.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.AppRxSchedulers

class DeviceControlsViewModel(
    application: Application,
    private val deviceRepository: DeviceRepository,
    private val rxSchedulers: AppRxSchedulers
) :
    BaseViewModel(application) {

    private var selectedDevice: DeviceWithStaticData? = null
    val selectedDeviceLiveData = MutableLiveData<DeviceWithStaticData>()

    init {
        selectCurrentDevice()
    }

    fun getSelectedDevice(): DeviceWithStaticData? {
        return selectedDevice
    }

    private fun selectCurrentDevice() {
        safeSubscribe(
            deviceRepository.getDevices()
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
        , { it: List<DeviceWithStaticData> ->
            val match = it.firstOrNull { it.device.idPK == selectedDevice?.device?.idPK }
            selectedDeviceLiveData.value = match
        })
    }

    fun setSelectedDevice(device: DeviceWithStaticData) {
        selectedDeviceLiveData.value = device
        selectedDevice = device
    }
}
