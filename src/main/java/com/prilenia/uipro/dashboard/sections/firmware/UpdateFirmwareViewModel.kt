/*
 * Runs a two-step firmware update behind a single button that the dialog binds through
 * startUpdate. The first call downloads from the URL given by setFirmwareUrl. On success, it flips
 * upgradeReady and changes the button and progress texts, so the next call starts the upgrade.
 * Every LiveData is seeded in init so bindings and observers begin from known values. A failed
 * download only clears downloadInProgress, so pressing again retries the download.
 */
package com.prilenia.uipro.dashboard.sections.firmware

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.domain.firmware.FirmwareDownloadAction
import com.lordemex.domain.firmware.FirmwareUpgradeAction
import hu.akarnokd.rxjava.interop.RxJavaInterop
import timber.log.Timber

/**
 * UI view model for [UpdateFirmwareDialog]
 */
class UpdateFirmwareViewModel(application: Application) :
    BaseViewModel(application) {

    val downloadInProgress = SingleLiveEvent<Boolean>()

    val buttonText = MutableLiveData<String>()

    val progressText = MutableLiveData<String>()

    val firmwareVersionText = MutableLiveData<String>()

    val closeDialogEvent = SingleLiveEvent<Boolean>()

    val upgradeReady = SingleLiveEvent<Boolean>()

    val upgradeStarted = SingleLiveEvent<Boolean>()

    val upgradeRequested = SingleLiveEvent<Boolean>()

    private var firmwareUrl: String? = null

    /**
     * The false values keep the dialog's close and start handlers idle until a real event is set.
     */
    init {
        downloadInProgress.setValue(false)
        buttonText.setValue(getString(R.string.ui7_software_update_now_title))
        progressText.setValue(getString(R.string.ui8_newer_firmware_version))
        firmwareVersionText.setValue("")

        closeDialogEvent.setValue(false)
        upgradeReady.setValue(false)
        upgradeStarted.setValue(false)
        upgradeRequested.setValue(false)
    }

    private fun startDownload() {
        if (firmwareUrl != null) {
            downloadInProgress.setValue(true)
            // The elvis is needed because a var property cannot be smart-cast; the null check
            // above already rules out the empty fallback. Each emission is mapped to an empty
            // string because only completion matters here.
            safeSubscribe(RxJavaInterop.toV2Observable(FirmwareDownloadAction(firmwareUrl ?: "").execute().map { "" }), {
                downloadInProgress.setValue(false)
                upgradeReady.setValue(true)
                buttonText.setValue(getString(R.string.start_upgrade))
                progressText.setValue(getString(R.string.ui8_m_controller_software_update_in_progress_content))
            }, {
                Timber.e("downloadNewFirmware error: ${it.message}")
                downloadInProgress.setValue(false)
            })
        } else {
            Timber.e("downloadNewFirmware error: empty firmware url")
            closeDialogEvent.setValue(true)
        }
    }

    private fun startUpgrade() {
        // Set before subscribing, so it is true even if the upgrade never reports success. No
        // error callback is passed for this subscription.
        upgradeRequested.setValue(true)

        safeSubscribe(RxJavaInterop.toV2Observable(FirmwareUpgradeAction().execute().map { "" }), {
            upgradeStarted.setValue(true)
        })
    }

    fun requestClose() {
        closeDialogEvent.setValue(true)
    }

    fun startUpdate() {
        // Example: on the first tap upgradeReady is false, so the download runs; after it
        // succeeds, upgradeReady is true and a second tap runs startUpgrade.
        if (upgradeReady.value == true) {
            startUpgrade()
        } else {
            startDownload()
        }
    }

    fun setFirmwareUrl(url: String?) {
        firmwareUrl = url
    }

}
