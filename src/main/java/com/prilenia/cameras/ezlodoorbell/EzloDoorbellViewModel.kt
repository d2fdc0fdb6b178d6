/*
 * Finds the hub's doorbell devices, publishes them as preview items, and keeps each item's camera
 * snapshot current. loadDoorbells runs first because it sets hubUUID, which every preview fetch
 * reads. Each item is fetched on an I/O thread, and a main-looper Handler then schedules the
 * item's next fetch five seconds later. Fetched images go into a process-wide cache keyed by
 * device id, so a later list load shows the last image at once. onCleared stops the pending
 * refreshes and the subscriptions.
 */
package com.prilenia.cameras.ezlodoorbell

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.ui8.dashboard.util.ItemsKt
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNull
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved
import com.lordemex.domain.camera.GetCameraPreview
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import rx.Observable
import timber.log.Timber
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class EzloDoorbellViewModel(
    application: Application,
    val unitNmaDataSource: EzloHubRepository,
    val deviceRepository: DeviceRepository,
    val broadcastApp: BroadcastManager,
) : BaseViewModel(application) {

    companion object {
        /**
         * Delay in milliseconds between the end of one preview fetch and the start of the next.
         * With 5000L, each camera is fetched about every five seconds.
         */
        private const val PREVIEW_UPDATE_INTERVAL = 5000L
        /**
         * Lives in the companion, so all instances share it and it outlives any one view model. It
         * holds the latest non-empty image for each device id.
         */
        private val previewImageCache = HashMap<String, ByteArray>()
    }

    val doorbellDevices: MutableLiveData<ArrayList<EzloDoorbellPreview>> = MutableLiveData()
    val hasDoorbells = MutableLiveData(false)
    /**
     * Main-looper handler that schedules the preview refreshes. onCleared sets it to null, and
     * startRefreshTimer recreates it when it is null.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    private fun getBytes(
        inputStream: InputStream,
    ): ByteArray? = try {
        // Reads the stream to its end, so the whole body is returned.
        inputStream.readBytes()
    } catch (e: IOException) {
        // A failed read yields null, which the subscriber treats like an empty image: nothing is
        // published, but the next refresh is still scheduled.
        Timber.e("Reading inputStream error: ${e.message}")
        null
    }

    //region devices
    private fun isDoorbellDevice(
        deviceWithStaticData: DeviceWithStaticData,
    ): Boolean = (deviceWithStaticData.device.categoryNum == 6 ||
            deviceWithStaticData.device.categoryNum == 30) && (
            deviceWithStaticData.device.model == "VistaCam1203" ||
                    deviceWithStaticData.device.deviceTypeId == "foscam_vistacam1203" ||
                    deviceWithStaticData.device.deviceTypeId == "ezviz_vistacam1200" ||
                    deviceWithStaticData.device.subcategoryNum == 0
            )
    //endregion devices

    @SuppressLint("CheckResult")
    private fun listenDeviceListChanges() {
        broadcastApp.observeEvent(DeviceAdded::class.java).subscribe {
        }
        broadcastApp.observeEvent(DeviceRemoved::class.java).subscribe {
        }
    }

    /**
     * Emits one item each time that item's image is replaced, so observers can update a single row
     * rather than the whole list.
     */
    val previewImageFetched: MutableLiveData<EzloDoorbellPreview> = MutableLiveData()

    private fun loadDoorbellPreviewImage(ezloDoorbellPreviewItem: EzloDoorbellPreview) {
        // An item without a stream item id is never fetched and never scheduled for refresh.
        val doorbellStreamItemId = ezloDoorbellPreviewItem.streamItemId ?: return
        // Declared before the subscription so both callbacks can reach it. After each fetch it is
        // removed from disposables, so the composite does not grow with every refresh.
        var doorbellPreviewDisposable: Disposable? = null

        doorbellPreviewDisposable = GetCameraPreview(
            doorbellStreamItemId,
            hubUUID,
        ).getPreview()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Follows observeOn, so the body stream is read on the main thread.
                getBytes(it.byteStream())
            }.subscribe({ previewImage ->
                if (previewImage?.isNotEmpty() == true) {
                    ezloDoorbellPreviewItem.previewImage = previewImage
                    // Uses the same device-id key that loadDoorbells reads when it builds the
                    // list.
                    val id = ezloDoorbellPreviewItem.deviceWithStaticData!!.device.id
                    previewImageCache[id] = previewImage

                    previewImageFetched.setValue(ezloDoorbellPreviewItem)
                }

                // Each success schedules the next fetch, with or without an image, so every item
                // keeps polling until onCleared removes the handler callbacks.
                startRefreshTimer(ezloDoorbellPreviewItem)
                disposables.remove(doorbellPreviewDisposable!!)
                doorbellPreviewDisposable!!.dispose()
            }, { error ->
                error.printStackTrace()
                disposables.remove(doorbellPreviewDisposable!!)
                doorbellPreviewDisposable!!.dispose()
                // Errors also schedule a retry after the interval, so one failed fetch does not
                // end the polling.
                startRefreshTimer(ezloDoorbellPreviewItem)
            })

        // Added to disposables so onCleared can cancel a fetch that is still in flight.
        disposables.add(doorbellPreviewDisposable!!)
    }

    private fun startRefreshTimer(ezloDoorbellPreviewItem: EzloDoorbellPreview) {
        if (handler.isNull()) {
            handler = Handler(Looper.getMainLooper())
        }
        handler!!.postDelayed({
            loadDoorbellPreviewImage(ezloDoorbellPreviewItem)
        }, PREVIEW_UPDATE_INTERVAL)
    }

    @SuppressLint("CheckResult")
    fun loadDoorbells() {
        // Every hub-info emission sets hubUUID and rebuilds the whole doorbell list.
        disposables.add(unitNmaDataSource.observeHubInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { error -> Timber.e(error) }
            .subscribe({
                // Has to be set before any preview fetch runs, because loadDoorbellPreviewImage
                // reads this lateinit field.
                hubUUID = it.uuid

                val allDevices = deviceRepository.getDeviceList()

                // When the device list is null or empty, hasDoorbells becomes false and no list is
                // posted.
                if (allDevices.isNullOrEmpty()) {
                    hasDoorbells.postValue(false)
                    return@subscribe
                }
                // RxJava 1 stream that runs synchronously on the current I/O thread; toList
                // collects all matching devices into one emission.
                Observable.from(allDevices)
                    .filter(this::isDoorbellDevice)
                    .map { data ->
                        val item = ItemsKt.findItemByName(data.items, "camera_stream")
                        val doorbellItem = EzloDoorbellPreview(data, item?._id, null)
                        // A cached image is shown at once, before the first fresh fetch finishes.
                        val previewImage = previewImageCache[data.device.id]
                        if (previewImage != null) {
                            doorbellItem.previewImage = previewImage
                        }
                        doorbellItem
                    }.toList()
                    .subscribe { doorbells ->
                        val list = arrayListOf<EzloDoorbellPreview>()
                        doorbells.forEach { doorbellData ->
                            list.add(doorbellData)
                        }
                        // postValue is used because this code runs off the main thread. Each item
                        // then starts its own fetch-and-refresh cycle.
                        doorbellDevices.postValue(list)
                        list.forEach(::loadDoorbellPreviewImage)
                    }
            }, {
                // Already logged by doOnError above.
            }))
    }

    /**
     * Handler callbacks are removed before the subscriptions are cleared, so no queued refresh can
     * start a new fetch during teardown.
     */
    override fun onCleared() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        disposables.clear()
        super.onCleared()
    }

    private val disposables = CompositeDisposable()
    /**
     * lateinit: reading it before the first hub-info emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hubUUID: String
}
