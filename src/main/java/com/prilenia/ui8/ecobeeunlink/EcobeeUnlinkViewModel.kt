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
        // Errors are only printed and unlinkedEvent is never set here, so observers get no result
        // from this call.
        safeSubscribe(RxTransformersKt.applyIoMainCompletable(deviceNmaRepository.unlinkEcobeeAccount()),
            onError = { it.printStackTrace() })
    }

    fun requestClose(){
        // Setting value directly must happen on the main thread.
        closeEvent.value = true
    }

    fun unlink() {
        unlinkDevice()
    }
}
