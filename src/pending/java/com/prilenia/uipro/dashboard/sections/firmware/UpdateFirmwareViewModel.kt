package com.prilenia.uipro.dashboard.sections.firmware

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.domain.firmware.FirmwareDownloadAction
import com.lordemex.domain.firmware.FirmwareUpgradeAction
import hu.akarnokd.rxjava.interop.RxJavaInterop
import m.a.a_2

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
     * Every event starts as false so observers see a defined value before any action runs.
     */
    init {
        downloadInProgress.o(false)
        buttonText.o(getString(R.string.ui7_software_update_now_title))
        progressText.o(getString(R.string.ui8_newer_firmware_version))
        firmwareVersionText.o("")

        closeDialogEvent.o(false)
        upgradeReady.o(false)
        upgradeStarted.o(false)
        upgradeRequested.o(false)
    }

    private fun startDownload() {
        if (firmwareUrl != null) {
            downloadInProgress.o(true)
            // The emitted value is mapped to an empty string because only completion matters here.
            RxJavaInterop.toV2Observable(FirmwareDownloadAction(firmwareUrl ?: "").perform().map { "" }).safeSubscribe({
                downloadInProgress.o(false)
                // Once the download succeeds the next startUpdate call upgrades instead of
                // downloading again.
                upgradeReady.o(true)
                buttonText.o(getString(R.string.start_upgrade))
                progressText.o(getString(R.string.ui8_m_controller_software_update_in_progress_content))
            }, {
                a_2.c("downloadNewFirmware error: ${it.message}")
                // After a failed download upgradeReady stays false, so the button retries the
                // download.
                downloadInProgress.o(false)
            })
        } else {
            // Without a URL nothing can be downloaded, so the dialog is asked to close.
            a_2.c("downloadNewFirmware error: empty firmware url")
            closeDialogEvent.o(true)
        }
    }

    private fun startUpgrade() {
        upgradeRequested.o(true)

        // Only success is handled here; upgradeStarted is set when the upgrade action emits.
        RxJavaInterop.toV2Observable(FirmwareUpgradeAction().perform().map { "" }).safeSubscribe({
            upgradeStarted.o(true)
        })
    }

    fun requestClose() {
        closeDialogEvent.o(true)
    }

    fun startUpdate() {
        // The same button first downloads the firmware and, after a successful download, starts
        // the upgrade.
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
