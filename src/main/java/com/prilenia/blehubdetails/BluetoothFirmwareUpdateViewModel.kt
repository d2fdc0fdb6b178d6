/*
 * Drives a Bluetooth controller's firmware update screen: it asks the cloud whether newer firmware
 * exists, downloads the firmware and checksum files, then hands off to the Bluetooth update
 * manager, and it can also remove the controller. The controller list is loaded once at
 * construction and searched by pkDevice, and the screen must set pkDevice and controllerMac before
 * removal or the firmware check. Loading and close requests reach the view through this class's
 * LiveData, while user messages go through the base class's showError event.
 */
package com.prilenia.blehubdetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.management.ControllerManager
import com.lordemex.data.application.Injection
import com.lordemex.data.persistence.Persister
import com.lordemex.data.service.mios.models.cloud.controller.FirmwareUpgradeCheckRequest
import com.lordemex.data.service.mios.models.cloud.controller.FirmwareUpgradeCheckResponse
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.utils.Json
import com.lordemex.domain.account.tasks.FirmwareUpgradeCheckUseCase
import com.lordemex.domain.util.AppRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.delete
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task

/**
 * rxSchedulers supply the network and main schedulers for loading and removing controllers; the
 * firmware check instead uses Schedulers.io and the Android main thread directly.
 */
class BluetoothFirmwareUpdateViewModel(
        application: Application,
        private val rxSchedulers: AppRxSchedulers,
        private val selectUnitInteractor: ControllerManager) : BaseViewModel(application)  {


    /**
     * Set true once removal completes or the close button is pressed, so the view can close.
     */
    private val closeClicked = SingleLiveEvent<Boolean>()
    /**
     * Screen-local loading flag, separate from the base class's isLoading; set true while a
     * removal runs and false when it ends either way.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Cache filled by loadControllers; until the first emission arrives it is empty, so a removal
     * before then finds nothing and returns.
     */
    private val controllers = arrayListOf<Controller.Simple>()

    /**
     * Used to find the controller to remove; it must also equal the controller_id stored with the
     * last firmware version, or the check is refused.
     */
    private var pkDevice = ""
    private var controllerMac = ""

    init {
        loadControllers()
    }

    private fun removeController() {
        // A pkDevice not in the cached list makes removal a silent no-op, with loading left
        // untouched.
        val controller: Controller.Simple = findControllerByPkDevice(pkDevice) ?: return

        loading.value = true
        // Removal runs on the network scheduler and reports back on main; because logRemoveError
        // returns false, onErrorComplete passes every error on to the subscribe error handler,
        // which clears loading, while success reaches onRemoveComplete.
        selectUnitInteractor.removeController(controller)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .onErrorComplete(::logRemoveError)
                .doOnComplete(::onRemoveComplete)
                .subscribe({}, { loading.value = false })
    }

    private fun logRemoveError(throwable: Throwable): Boolean {
        Timber.d("Error remove controllers: %s", throwable.message)

        // Returning true would turn the error into completion, and doOnComplete would then close
        // the screen as if removal had succeeded.
        return false
    }

    private fun onRemoveComplete() {
        loading.value = false
        closeClicked.value = true
    }

    private fun downloadFirmware(firmwareUrl: String, checksumUrl: String, controllerId: String): Observable<Progress> {
        // Files go to the app's private files directory, named after the controller: controllerId
        // 42 gives 42.bin and 42.sig.
        val firmwareTask = Task(firmwareUrl, "firmware", "$controllerId.bin", appContext.filesDir.toString())
        val checksumTask = Task(checksumUrl, "checksum", "$controllerId.sig", appContext.filesDir.toString())


        // Removes any earlier files for these tasks, so each call starts a new download.
        firmwareTask.delete()
        checksumTask.delete()

        // Both downloads run together; only the firmware progress is passed on
        return Flowable.combineLatest(checksumTask.download(), firmwareTask.download()) { f: Progress, s: Progress ->
                    selectFirmwareProgress(f, s)
                }
                .doOnError {
                    // An error in either download fails the combined stream, so both partial files
                    // are removed and a message is shown.
                    onDownloadError(firmwareTask, checksumTask, it)
                }
                .doOnComplete(::onDownloadSuccess)
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }

    /**
     * combineLatest passes the checksum progress first and the firmware progress second, and it
     * emits only after both downloads have reported once; this keeps the firmware one.
     */
    private fun selectFirmwareProgress(checksum: Progress, firmware: Progress): Progress {
        return firmware
    }

    private fun onDownloadError(firmware: Task, checksum: Task, throwable: Throwable) {
        showError("Failed to download firmware files")
        firmware.delete()
        checksum.delete()
    }

    /**
     * Runs only after both downloads finish, because combineLatest completes only when all its
     * sources do; it posts the message and then starts the Bluetooth update.
     */
    private fun onDownloadSuccess() {
        showError("Upgrade files downloaded successfully")
        startBluetoothUpdate()
    }

    /**
     * Returns the first cached controller whose pKDevice matches, ignoring case, or null when none
     * does.
     */
    private fun findControllerByPkDevice(pkDevice: String): Controller.Simple? {
        controllers.forEach {
            if (it?.pKDevice.equals(pkDevice, true)) {
                return it
            }
        }

        return null
    }

    private fun loadControllers() {
        // doOnError sits before retry, so each of up to four failed attempts (the first plus three
        // retries) is logged; after the last one, the empty error handler drops the error and the
        // list keeps whatever it held.
        selectUnitInteractor.controllers
                .doOnNext(::onControllersLoaded)
                .doOnError(::logLoadError)
                .retry(3)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .subscribe({}, {})
    }

    private fun onControllersLoaded(response: List<Controller.Simple>?) {
        Timber.d("Fetched controllers: %s", response)
        // Each emission replaces the whole list, and a null response leaves it empty rather than
        // keeping old entries.
        controllers.clear()
        if (response != null) {
            controllers.addAll(response)
        }
    }

    private fun logLoadError(throwable: Throwable?) {
        Timber.e("Error loading controllers: %s", throwable?.message)
    }

    /**
     * Only shows a message; the error still flows on to the safeSubscribe error handler, which
     * logs it.
     */
    private fun onFirmwareCheckError(error: Throwable) {
        showError("Failed to check firmware update info!")
    }

    /**
     * Called from flatMap once the check answers; it downloads the target URLs and names the files
     * after the request's controller_id.
     */
    private fun startDownload(requestData: FirmwareUpgradeCheckRequest, firmwareUpdateResponse: FirmwareUpgradeCheckResponse): ObservableSource<out Progress>? {
        Timber.d("Received controller info")
        return downloadFirmware(firmwareUpdateResponse.target.urls.firmware, firmwareUpdateResponse.target.urls.checksum, requestData.controller_id.toString())
    }

    /**
     * Triggered by doOnSubscribe, which comes after flatMap, so the message shows as soon as the
     * chain is subscribed, before the check has returned.
     */
    private fun onDownloadStarted(disposable: Disposable) {

        showError("Download started")
    }


    private fun startBluetoothUpdate() {
        // Uses the MAC and pkDevice as they stand when the downloads complete.
        val updateManager = Injection.provideBluetoothFirmwareUpdateManager()

        updateManager.start(controllerMac, pkDevice)
    }

    fun getLoading() = loading

    fun isCloseClicked() = closeClicked

    fun onCloseClicked() {
        closeClicked.value = true
    }

    fun removeControllerClicked() {
        removeController()
    }

    /**
     * Needs a stored BleControllerFirmwareVersion JSON whose controller_id equals pkDevice, and
     * otherwise only shows a message; the chain is subscribed through safeSubscribe, so onCleared
     * disposes the check and the download.
     */
    fun checkFirmwareUpdate() {
        val persister = Injection.providePersister()
        val versionString = persister[Persister.Keys.BleControllerFirmwareVersion]

        if (versionString == null) {
            showError("Controller info is missing.")
            return
        }

        try {
            val json = Json.get()
            // A parse failure throws here and lands in the catch below, not in the Rx error path.
            val firmwareRequest = json.fromJson(versionString, FirmwareUpgradeCheckRequest::class.java)

            if (firmwareRequest.controller_id != pkDevice) {
                showError("Controller info is missing.")
                return
            }

            // The check is sent with the request's first field cleared
            val checkRequest = firmwareRequest.copy(null)

            // The check runs on Schedulers.io, and its response feeds through flatMap into
            // downloadFirmware.
            val disposable = FirmwareUpgradeCheckUseCase(checkRequest).execute()
                    .subscribeOn(Schedulers.io())
                    .doOnError(::onFirmwareCheckError)
                    .flatMap { startDownload(firmwareRequest, it) }
                    .doOnSubscribe(::onDownloadStarted)

            // Logs each progress item as a percentage; an error from the check or the downloads
            // ends here, after its own message and cleanup.
            safeSubscribe(disposable, {
                Timber.d("Download progress: %s", it.percentStr())
            }, {
                Timber.e("Error controller info")
                it.printStackTrace()
            })
        } catch (ex: java.lang.Exception) {
            showError("Error getting last connected controller info.")
            ex.printStackTrace()
        }


    }

    /**
     * Read only when the Bluetooth update starts after a successful download.
     */
    fun setControllerMac(controllerMac: String) {
        this.controllerMac = controllerMac
    }

    /**
     * Must be called before checkFirmwareUpdate or removeControllerClicked, since both match
     * against this value.
     */
    fun setPkDevice(pkDevice: String) {
        this.pkDevice = pkDevice
    }

    companion object
}
