/*
 * Backs a device list screen through LiveData fields that the screen observes: the device items, a
 * loading flag, a guide link, wizard events and a selected device id. Device data passes from
 * DeviceListPresenter into DeviceListAdapter, and the adapter's items are then copied into
 * deviceList. reloadDevices, refreshAll, the device stream and device-removal broadcasts all run
 * that same rebuild-then-publish pair. The streams start only once subscribeToBroadcasts is
 * called; each runs on the network scheduler and delivers on main through safeSubscribe. The
 * add-device flow logs an analytics event and signals a wizard request, then loadWizardSteps
 * fetches the steps and publishes the wizard parameters.
 */
package com.prilenia.devices.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.devices.components.DeviceRefreshStatus
import com.prilenia.devices.components.DeviceTypeGroupComponent
import com.prilenia.permission.PermissionChecker
import com.prilenia.devicegroups.DeviceListAdapter
import com.prilenia.devicegroups.DeviceListPresenter
import com.prilenia.fragments.DeviceListController
import com.prilenia.fragments.DeviceTypeGroupsCallback
import com.prilenia.common.roomitems.ListComponent
import com.prilenia.ui8.adddevice.WizardParameters
import com.prilenia.ui8.dashboard.actions.AddNewDeviceEvent
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.videotutorial.VideoLinkUtils
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved
import com.lordemex.data.models.devices.DeviceProtocol
import com.lordemex.data.utils.ParseUtils
import com.lordemex.domain.info.ContentType
import com.lordemex.domain.info.VideoUrlsUseCase
import com.lordemex.domain.setup.WizardStepsSource
import com.lordemex.domain.util.AppRxSchedulers
import com.lordemex.domain.repositories.base.DeviceRepository
import timber.log.Timber

class DeviceListViewModel(
    application: Application,
    val deviceRepository: DeviceRepository,
    private val rxSchedulers: AppRxSchedulers,
    private val analyticsManager: AnalyticsTracker,
    private val broadcastApp: BroadcastManager
) : BaseViewModel(application), DeviceTypeGroupsCallback, DeviceListController {
    /**
     * While false, onLoadingDone runs a full reload before clearing the loading flag;
     * setInitialized is the only writer.
     */
    private var initialized = false
    val deviceList = MutableLiveData<List<ListComponent>>()
    val loading = MutableLiveData<Boolean>()
    val guideVisible = SingleLiveEvent<Boolean>()
    val wizardRequested = SingleLiveEvent<Boolean>()
    /**
     * True only when both the resource flag and the PermissionChecker feature check hold, and it
     * is computed once at construction.
     */
    val hasBottomNavigation = MutableLiveData(getResources().getBoolean(R.bool.hasBottomNavigation) && PermissionChecker.isFeatureEnabled())
    val guideUrl = MutableLiveData<String>()
    /**
     * The second value is the fetched wizard's deleteStep, published together with the parameters
     * built for it.
     */
    val wizardParams = SingleLiveEvent<Pair<WizardParameters, Int>>()
    val selectedDeviceId = MutableLiveData<String>()

    /**
     * These resource values are read once at construction and passed unchanged to
     * WizardStepsSource on every wizard fetch.
     */
    private val oemName = getString(R.string.kitDeviceOemName)
    private val firmwareLanguage = getString(R.string.firmware_language)
    private val environment = getString(R.string.environment)
    private val wizardVersion = getResources().getInteger(R.integer.wizardVersion)


    /**
     * When the resource flag is off, no request is made and guideUrl keeps no value.
     */
    init {
        if (getResources().getBoolean(R.bool.hasGuideAndVideoButtons)) {
            loadGuideUrl()
        }
    }

    private fun loadGuideUrl() {
        safeSubscribe(ObservableConvertersKt.toV2Observable2(VideoUrlsUseCase(ContentType.device_dashboard)
            .execute())
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main), { list ->
                val response = list
                    .firstOrNull()
                // An empty list or any null link part returns early, so guideUrl keeps whatever
                // value it held before.
                val url = response?.productGuide?.link?.url
                    ?: return@safeSubscribe
                guideUrl.value = url
            })
    }

    /**
     * The group list passed in is ignored; the arrival of groups is the only signal used.
     */
    override fun onGroupsReady(deviceTypeGroupComponentList: ArrayList<DeviceTypeGroupComponent>) {
        guideVisible.value = true
    }

    /**
     * This is created on first access and gets this view model twice, which fills both the
     * DeviceTypeGroupsCallback and DeviceListController roles.
     */
    val deviceListUseCase by lazy {
        DeviceListPresenter(appContext, this, this)
    }

    val statusUseCase by lazy {
        // This is built over the presenter, so the first access here also creates the presenter.
        DeviceListAdapter(
            appContext,
            deviceListUseCase
        )
    }

    fun subscribeToBroadcasts() {
        // Starts the device stream; each emission (the repository has filled DataCoreManager by
        // then) rebuilds the list, which onStart built before the hub's devices had arrived.
        safeSubscribe(deviceRepository.getDevices()
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main), { reloadDevices() })

        safeSubscribe(broadcastApp.observeEvent(
            DeviceRefreshStatus::class.java
        )
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main), { status ->
                val deviceId = status.deviceId
                // Uses postValue rather than setting value, unlike the other updates here; every refresh broadcast
                // re-emits the id even when it matches the last one.
                selectedDeviceId.postValue(deviceId)
            }, { e -> Timber.e(e) })

        safeSubscribe(broadcastApp.observeBroadcast(DeviceRemoved::class.java)
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main), {  reloadDevices() }, { e -> Timber.e(e) })
    }

    /**
     * Refreshing must come first; publishing first would push the adapter's stale items into
     * deviceList.
     */
    fun reloadDevices() {
        refreshData()
        updateDeviceList()
    }

    fun requestWizard() {
        analyticsManager.logEvent(AddNewDeviceEvent)
        wizardRequested.postValue(true)
    }

    /**
     * The loading flag is cleared on both the success and the error path, so a failed fetch does
     * not leave the spinner showing.
     */
    fun loadWizardSteps() {
        setIsLoading(true)
        safeSubscribe(ObservableConvertersKt.toV2Observable2(WizardStepsSource(
            "1",
            oemName,
            firmwareLanguage,
            environment,
            wizardVersion,
            "1",
            ControllerUtils.isOnNewFirmware()
        )
            .execute())
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main), { httpWizardSteps ->
                setIsLoading(false)
                // The filter is given a new empty list, the parsed integer 1 (with a fallback of 0
                // if parsing fails) and null.
                val videoUrlResponses = VideoLinkUtils.filterByDeviceOrModel(
                    ArrayList(),
                    ParseUtils.safeParseInteger("1", 0),
                    null
                )
                val wizardParameters = WizardParameters(
                    "1",
                    null,
                    DeviceProtocol.Z_Wave,
                    videoUrlResponses,
                    null,
                    "",
                    null
                )

                wizardParams.value = wizardParameters to httpWizardSteps.wizard.deleteStep

            }, {
                setIsLoading(false)
            })
    }

    fun onLoadingDone() {
        if (!initialized) {
            reloadDevices()
        }
        loading.value = false
    }

    fun updateDeviceList() {
        deviceList.value = statusUseCase.items
    }

    /**
     * The presenter reloads before the adapter rebuilds, because the adapter reads from the
     * presenter it was built with.
     */
    fun refreshData() {
        deviceListUseCase.reload()
        statusUseCase.rebuild()
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * The refresh argument is ignored; every call does the same rebuild and publish as
     * reloadDevices.
     */
    override fun refreshAll(refresh: Boolean) {
        refreshData()
        updateDeviceList()
    }

    /**
     * This returns false in every case, whatever the current state.
     */
    override fun showOnlyFavorites(): Boolean {
        return false
    }
}
