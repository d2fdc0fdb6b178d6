/*
 * Runs the Ecobee account unlink through the device repository with an IO-to-main scheduler
 * transform and exposes two LiveData events for the dialog to observe.
 */
package com.prilenia.ui8.ecobeeunlink

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.domain.util.RxTransformersKt

class EcobeeUnlinkViewModel (
    application: Application,
    private val deviceNmaRepository : DeviceRepository
) : BaseViewModel(application){

    val unlinkedEvent = MutableLiveData<Boolean>()
    val closeEvent = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    private fun unlinkDevice() {
        // The result is posted to unlinkedEvent: true on success, false on error (errors are also printed).
        safeSubscribe(RxTransformersKt.applyIoMainCompletable(deviceNmaRepository.unlinkEcobeeAccount())
            .doOnComplete { unlinkedEvent.postValue(true) },
            onError = {
                it.printStackTrace()
                unlinkedEvent.postValue(false)
            })
    }

    fun requestClose(){
        // Set directly rather than posted, so this must be called on the main thread.
        closeEvent.value = true
    }

    /**
     * Each call starts a new unlink request, and nothing here blocks repeated calls.
     */
    fun unlink() {
        unlinkDevice()
    }
}
