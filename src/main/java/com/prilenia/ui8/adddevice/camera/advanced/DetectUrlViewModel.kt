/*
 * Turns wizard broadcast events for the "generic_camera" plugin into dialog outcomes. A "found"
 * status publishes the event's rtspUrlPath on rtspUrl. "timeout" and "invalid_credentials" close
 * without a message. "invalid_ip", "not_found" and "detection_in_progress" show a string resource
 * first and then close. Events from other plugins, and any other status, are ignored. showError
 * and closeView are inherited from BaseViewModel.
 */
package com.prilenia.ui8.adddevice.camera.advanced

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.management.WizardManager
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent

class DetectUrlViewModel(application: Application, private val wizardInteractor: WizardManager, broadcastApp: BroadcastManager): BaseViewModel(application) {
      val rtspUrl = MutableLiveData<String>()
      private val closeEvent = MutableLiveData<Boolean>()

    init {
        // The subscription starts when the view model is constructed and lasts for its lifetime.
        safeSubscribe(broadcastApp.observeBroadcast(WizardEvent::class.java),
                { wizardEvent ->

                    if (wizardEvent.plugin == "generic_camera") {
                        // There is no else branch, so an unknown status leaves the dialog open.
                        when (wizardEvent.status) {
                            "timeout" -> closeView()
                            "invalid_ip" -> {
                                showError(getResources().getString(R.string.ui8_ip_not_valid))
                                closeView()
                            }
                            "not_found" -> {
                                showError(getResources().getString(R.string.ui8_rtsp_url_not_found))
                                closeView()
                            }
                            "found" -> {
                                // This uses setValue rather than postValue, so the callback must
                                // run on the main thread.
                                rtspUrl.setValue(wizardEvent.rtspUrlPath)
                            }
                            "invalid_credentials" -> {
                                closeView()
                            }
                            "detection_in_progress" -> {
                                showError(getResources().getString(R.string.ui8_detection_in_progress))
                                closeView()
                            }
                        }
                    }

                }, {
                    // A failure of the broadcast stream is only printed and does not close the
                    // dialog.
                    it.printStackTrace()
                })
    }

    fun cancelDetection() {
        // Errors from the stop request are only printed. closeView runs immediately and does not
        // wait for the stop to finish.
        safeSubscribe(wizardInteractor.stopCameraRtspUrlDetection(), onError = { it.printStackTrace() })
        closeView()
    }
}
