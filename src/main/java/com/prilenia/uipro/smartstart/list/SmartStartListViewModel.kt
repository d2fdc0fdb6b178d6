/*
 * Runs the SmartStart provisioning list screen. It loads provisioned devices, turns each into a
 * row with a DSK label, a status style and two click handlers, sorts the rows by name and
 * publishes them through LiveData. A delete click stores the device in selectedDevice and opens
 * the dialog, so openDeleteDialog must run before deleteDevice. After a delete, the list is
 * reloaded only when the provisioning-removed broadcast arrives, not by the delete call itself. A
 * Filter copies matching rows from items into filteredItems for search.
 */
package com.prilenia.uipro.smartstart.list

import android.annotation.SuppressLint
import android.app.Application
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.shell.telephony.SmartStartStatusFormatter
import com.prilenia.ui8.dashboard.actions.AddSmartStartDeviceEvent
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.utils.search.KeywordMatcher
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartDevice
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZwaveSmartStartProvisioningRemoved
import com.lordemex.domain.smartstart.SmartStartDevicesUseCase
import com.lordemex.domain.smartstart.SmartStartProvisioningUseCase
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Locale
import rx.Observable
import timber.log.Timber

class SmartStartListViewModel(
    application: Application,
    private val deviceStatusUtil: SmartStartStatusFormatter,
    private val removeDevicesUseCase: SmartStartDevicesUseCase,
    private val devicesListUseCase: SmartStartProvisioningUseCase,
    private val broadcasts: BroadcastManager,
    private val analyticsManager: AnalyticsTracker
) : BaseViewModel(application), Filterable {

    /**
     * Rows are matched by DSK, so a reload keeps row identity and only redraws rows whose data
     * changed.
     */
    val diffCallback: DiffUtil.ItemCallback<SmartStartItemViewData> =
        SmartStartItemDiffCallback()

    /**
     * loadDevices always posts emptyState and hasItems together with opposite values, on success
     * and on failure.
     */
    val emptyState: MutableLiveData<Boolean> = MutableLiveData()
    val hasItems: MutableLiveData<Boolean> = MutableLiveData()

    val deleteCompletedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val deleteDialogVisible: MutableLiveData<Boolean> = MutableLiveData()
    val infoRequests: SingleLiveEvent<SmartStartDevice> = SingleLiveEvent()
    /**
     * deleteDevice reads its _id, so it must be set by openDeleteDialog first.
     */
    val selectedDevice: MutableLiveData<SmartStartDevice> = MutableLiveData()

    private val refreshEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * items holds the full sorted list, and the filter always reads from it; filteredItems and
     * filteredItemsLive hold only the latest search result.
     */
    val items: MutableLiveData<List<SmartStartItemViewData>> = MutableLiveData()
    val filteredItems: ObservableList<SmartStartItemViewData> = ObservableArrayList()
    val filteredItemsLive: MutableLiveData<List<SmartStartItemViewData>> = MutableLiveData()

    /**
     * Loading and the broadcast subscription start as soon as the view model is built.
     */
    init {
        loadDevices()
        subscribeToRemoveBroadcast()
    }

    /**
     * The payload is ignored, and any removal reloads the whole list.
     */
    private fun onDeviceProvisioningRemoved(removed: ZwaveSmartStartProvisioningRemoved) {
        loadDevices()
    }

    /**
     * Clears the loading indicator in case a delete left it on, then logs and shows the generic
     * error.
     */
    private fun onRemoveBroadcastError(throwable: Throwable) {
        setIsLoading(false)
        Timber.e("Remove broadcast failure: ${throwable.message}")
        showError(R.string.kUnexpectedErrorHappend)
    }

    private fun openDeleteDialog(data: SmartStartItemViewData) {
        selectedDevice.value = data.smartStartDevice
        setDeleteDialogVisible(true)
    }

    private fun emitInfoRequest(data: SmartStartItemViewData) {
        infoRequests.value = data.smartStartDevice
    }

    /**
     * Throws if no device is selected; deleteDevice reads it inside fromCallable, so the exception
     * becomes an error callback instead of a crash.
     */
    private val selectedDeviceId: String
        get() = selectedDevice.value?._id ?: throw IllegalArgumentException("Device id not found")

    /**
     * postValue lets this be called from any thread; observers see the value later, on the main
     * thread.
     */
    fun setDeleteDialogVisible(visible: Boolean) {
        deleteDialogVisible.postValue(visible)
    }

    /**
     * Records analytics and signals the view; it does not start the deletion itself.
     */
    fun confirmDelete() {
        analyticsManager.logEvent(AddSmartStartDeviceEvent)
        deleteCompletedEvent.value = Unit
    }

    /**
     * The id is read at subscribe time, loading turns on, and a single-id removal is sent. On
     * success only a log line is written, so loading stays on until the broadcast-driven reload
     * turns it off.
     */
    fun deleteDevice() {
        val deleteCommand = Single.fromCallable { selectedDeviceId }
            .flatMapCompletable { deleteDeviceRequest(it) }
            .doOnSubscribe(this::onDeleteSubscribe)

        safeSubscribe(deleteCommand, DeleteCommandLogger, {
            setIsLoading(false)
            showError(R.string.kUnexpectedErrorHappend)
        })
    }

    private fun deleteDeviceRequest(deviceId: String) =
        removeDevicesUseCase.execute(listOf(deviceId))

    private fun onDeleteSubscribe(d: Disposable) {
        setIsLoading(true)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToRemoveBroadcast() {
        broadcasts.observeBroadcast(ZwaveSmartStartProvisioningRemoved::class.java)
            .subscribe(this::onDeviceProvisioningRemoved, this::onRemoveBroadcastError)
    }

    /**
     * onErrorReturn turns any upstream failure, including one thrown during mapping, into an empty
     * list. A failed load therefore reaches the success branch and shows the empty state.
     */
    fun loadDevices() {
        val load = devicesListUseCase.execute()
            .doOnSubscribe(this::onLoadSubscribe)
            .map(this::mapProvisioningToItems)
            .onErrorReturn(this::onLoadError)

        safeSubscribe(load, { data ->
            setIsLoading(false)
            hasItems.postValue(!data.isEmpty())
            emptyState.postValue(data.isEmpty())

            if (items != data)
                items.postValue(data)
        }, {
            setIsLoading(false)
            hasItems.postValue(false)
            emptyState.postValue(true)
            Timber.d(it)
        })
    }

    private fun onLoadSubscribe(d: Disposable) {
        setIsLoading(true)
    }

    /**
     * Only the first and last dsk elements go into the label. A null dsk gives the text "null" for
     * both, because a null is turned into a string.
     */
    private fun mapProvisioningToItems(smartProvisioning: SmartStartProvisioning): List<SmartStartItemViewData> =
        smartProvisioning.provisioning.map {
            SmartStartItemViewData(
                getString(
                    R.string.ui8_smart_start_encrypt_dsk,
                    it.dsk?.get(0).toString(),
                    it.dsk?.last().toString()
                ),
                deviceStatusUtil.getStatusStyle(it.status),
                it,
                { item -> openDeleteDialog(item) },
                { item -> emitInfoRequest(item) })
        }.sortedBy { it.name }

    /**
     * Runs inside onErrorReturn, so the screen shows an empty list instead of an error.
     */
    private fun onLoadError(throwable: Throwable): List<SmartStartItemViewData> {
        setIsLoading(false)
        return emptyList()
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
     * only publishResults touches filteredItems.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filteredItems: MutableList<SmartStartItemViewData> = ArrayList()
                // The text is lowercased with the default locale before tokenizing, and an empty
                // pattern keeps every row.
                val filterPattern: String = constraint.toString().lowercase(Locale.getDefault())

                if (filterPattern.isEmpty()) {
                    filteredItems.addAll(items.value as Iterable<SmartStartItemViewData>)
                } else {
                    val keywords = KeywordMatcher.instance.tokenize(filterPattern)
                    for (item in items.value as Iterable<SmartStartItemViewData>) {
                        val score = KeywordMatcher.instance.scoreSmartStartItem(keywords, item).toDouble()
                        // keep only items with a sufficient match score
                        if (score >= 0.10)
                            filteredItems.add(item)
                    }
                }

                return FilterResults().apply {
                    values = filteredItems
                }
            }

            /**
             * Clears and refills filteredItems. The list is re-sorted with the items' natural
             * ordering through toSortedList, which runs synchronously here, so addAll finishes
             * before the post.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                results.values?.let {

                    @Suppress("UNCHECKED_CAST") val filteredItems: List<SmartStartItemViewData> =
                        it as List<SmartStartItemViewData>
                    this@SmartStartListViewModel.filteredItems.clear()
                    Observable.from(filteredItems).toSortedList().subscribe { deviceItems ->
                        this@SmartStartListViewModel.filteredItems.addAll(
                            deviceItems
                        )
                    }
                    // The same ObservableList instance is posted, so observers hold a live
                    // reference that the next filter run clears and refills.
                    filteredItemsLive.postValue(this@SmartStartListViewModel.filteredItems)
                }
            }
        }
    }
}
