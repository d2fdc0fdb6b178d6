/*
 * Drives a dashboard home screen: it loads the unit's dashboard configuration, follows the unit's
 * house mode, runs a hold-to-panic countdown and saves edits made in the home screen editor.
 * Results reach the screen only through LiveData fields, either state holders or SingleLiveEvent
 * events, and the screen calls the public methods back. Loading replaces any failure with a
 * built-in default configuration and keeps the loaded value as a baseline that discardChanges
 * restores. Saving chains an image upload, a configuration update and a unit name update. Each
 * success then becomes the new baseline. House mode changes start a per-second countdown that
 * hides the compact header icon and the panic prompt until it ends.
 */
package com.prilenia.uipro.dashboard

import android.annotation.SuppressLint
import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.prilenia.dashboard.fragments.ServicesStatusLoader
import com.prilenia.models.AlarmItem
import com.prilenia.dashboard.home.LatestFirmwarePresenter
import com.prilenia.dashboard.home.ServicesStatusPresenter
import com.prilenia.manager.account.SessionManager
import com.prilenia.restrictions.FreeVersionUtils
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.ui8.dashboard.actions.DashboardModesEvent
import com.prilenia.ui8.dashboard.actions.ProfessionalMonitoringPanicButtonEvent
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.ui8.management.HouseModeUseCase
import com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigurationUIData
import com.prilenia.uipro.dashboard.configuredashboard.items.ImageFiles
import com.prilenia.uipro.dashboard.utils.SectionType
import com.prilenia.util.FeatureFlags
import com.prilenia.util.Toaster
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo
import com.lordemex.data.persistence.Persister
import com.lordemex.data.persistence.SharedPreferenceFixedPersister
import com.lordemex.data.service.mios.models.cloud.common.LocationState
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration
import com.lordemex.data.service.mios.models.configuration.DashboardSection
import com.lordemex.data.service.mios.models.controller.alerts.EzloPanicRequest
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest
import com.lordemex.domain.repositories.base.UnitRepository
import com.lordemex.domain.usecase.alert.EmergencyEventUseCase
import com.lordemex.domain.usecase.alert.PanicCall
import com.lordemex.domain.housemode.HouseModeQuery
import com.lordemex.domain.usecase.controller.v1.housemode.SetupStatusQuery
import com.lordemex.domain.housemode.config.HouseModeConfig
import com.lordemex.domain.util.AppRxSchedulers
import com.lordemex.domain.util.RxTransformersKt
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * With a null controller the init block only posts notSupportedLiveData, so nothing is loaded or
 * observed. The two presenter listener interfaces are how the firmware and services presenters
 * created below report back through onLatestFirmware, onStatus and onNoneAvailable.
 */
class DashboardViewModel(
    application: Application,
    private val controller: Controller.Simple?,
    private val unitRepository: UnitRepository,
    private val houseModeInteractor: HouseModeUseCase,
    private val persister: Persister,
    private val rxSchedulers: AppRxSchedulers,
    private val analyticsManager: AnalyticsTracker,
    fixedPersister: SharedPreferenceFixedPersister,
    private val unitNmaDataSource: EzloHubRepository
) : BaseViewModel(application),
    LatestFirmwarePresenter.LatestFirmwareListener,
    ServicesStatusPresenter.ServiceStatusListener {

    /**
     * Written only by onLatestFirmware; readable outside the class but not settable.
     */
    var firmwareResponse: LatestFirmwareRequest.Response? = null
        private set
    /**
     * Set by the first loaded configuration and by each successful save; discardChanges checks
     * isInitialized because the load may not have delivered yet.
     */
    private lateinit var originalConfiguration: DashboardConfiguration
    /**
     * The house mode countdown; startCountdown cancels any earlier one before creating the next,
     * and onFinish and rollbackHouseMode set it back to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled by onStatus; additionalServiceStateValue falls back to NotAvailable while it is still
     * null.
     */
    private var additionalServiceState: ServicesStatusRequest.AdditionalServiceState? = null
    /**
     * Edits handed over by the home screen editor; null means no pending edits, and the save path
     * reads its backgroundImage and unitName.
     */
    private var dashboardUIData: DashboardConfigurationUIData? = null
    /**
     * Whole seconds left on the panic countdown, rounded to nearest on each tick.
     */
    private var remainingSeconds: Int = 0
    private var alarmTimer: AlarmCountDownTimer? = null
    private var alarmItem: AlarmItem? = null
    /**
     * While true, a freshly loaded configuration is only stored as the baseline and is not pushed
     * to the screen.
     */
    private var isPendingNavigation: Boolean = false

    private val servicesStatusPresenter = ServicesStatusPresenter(this)
    /**
     * Starts from the controller name, or from pKDevice when that name is null or empty.
     */
    private val _unitNameLiveData = MutableLiveData<String>().apply { value = getUnitName() }
    private val _dashboardConfigurationLiveData = MutableLiveData<DashboardConfiguration>()
    private val _backgroundImageLiveData = MutableLiveData<String>().apply {
        value = ImageFiles.getBackgroundUri(getApplication<Application>())
    }
    private val _editModeLiveData = MutableLiveData<Boolean>().apply { value = false }
    private val _enableEditModeLiveData = MutableLiveData<Boolean>().apply { value = false }
    private val _hubLiveData = MutableLiveData<Boolean>(getResources().getBoolean(R.bool.hasBottomNavigation))
    private val _isPhoneUiLiveData = MutableLiveData<Boolean>(FeatureFlags.isPhoneLayout())
    private val _dashboardConfigUpdateLiveData = SingleLiveEvent<DashboardConfigurationUIData>()
    private val _dashboardConfigSaveDataLiveData = SingleLiveEvent<DashboardConfigurationUIData>()
    private val _locationCheckedLiveData = SingleLiveEvent<Boolean>()
    private val _loginRequiredLiveData = SingleLiveEvent<Boolean>()
    private val _showCongratulationsLiveData = SingleLiveEvent<Boolean>()
    private val _removeCardLiveData = SingleLiveEvent<Boolean>()
    private val _swipeLiveData = SingleLiveEvent<Boolean>()
    /**
     * The persisted flag is a string, so only the exact value "true" turns full screen on; a
     * missing value reads as off.
     */
    private val fullScreenEnabledMutableLiveData =
        MutableLiveData(fixedPersister.get(SharedPreferenceFixedPersister.Keys.FullScreenActivated) == "true")
    private val _moveCardLiveData = SingleLiveEvent<Boolean>()
    /**
     * At construction the configuration LiveData holds no value yet, so this starts true until
     * updateUi, toggleEditMode or refreshCompactHeader overwrite it.
     */
    private val _showCompactHeaderLiveData = MutableLiveData<Boolean>().apply {
        value = dashboardConfigurationLiveData.value?.hasCompactHeader ?: true
    }
    /**
     * 0 means no icon; updateIcon writes 0 whenever the compact header icon must be hidden.
     */
    private val _headerIconLiveData = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Same construction order as above, so it starts true until updateUi sets the real flag.
     */
    private val _showHubNotificationLiveData = MutableLiveData<Boolean>().apply {
        value = dashboardConfigurationLiveData.value?.hasGeneralSystemAlerts ?: true
    }
    private val _showTipsLiveData = SingleLiveEvent<Boolean>()
    private val _editModeToggledLiveData = SingleLiveEvent<Boolean>()
    private val _notificationPromptLiveData = MutableLiveData<Boolean>()
    private val _customLocationMismatchPromptLiveData = MutableLiveData<Boolean>()
    private val _houseModeLiveData = MutableLiveData<HouseModeConfig>()
    private val _panicPromptLiveData = MutableLiveData<Boolean>()
    private val _changingHouseModeLiveData = MutableLiveData<Boolean>()
    private val _isLoadingState = MutableLiveData<Boolean>()
    private val _countdownValueData = MutableLiveData<String>()
    private val _houseModeIconLiveData = MutableLiveData<Int>()
    private val _houseModeLabelLiveData = MutableLiveData<String>()
    /**
     * Only ever flips to true, inside onLatestFirmware.
     */
    private val _latestFirmwareLiveData = MutableLiveData<Boolean>().apply { value = false }
    private val _servicesStatusLiveData = SingleLiveEvent<Boolean>().apply { value = false }
    private val _configurationSavedLiveData = SingleLiveEvent<Boolean>()
    val addElementsRequests = SingleLiveEvent<Boolean>()
    val editHomeScreenRequests = SingleLiveEvent<Boolean>()
    private val _tabletUiLiveData = MutableLiveData<Boolean>().apply { value = FeatureFlags.isTabletLayout() }
    private var latestFirmwarePresenter = LatestFirmwarePresenter(this)

    // Sections shown when the unit has no dashboard configuration of its own.
    private val configurationCategories: ArrayList<DashboardSection> = ArrayList<DashboardSection>().apply {
        // Both sections pass SectionType.getValue() as first and third argument and a localized
        // title as second.
        val devices = DashboardSection(
            SectionType.DEVICE.getValue(),
            getString(R.string.uipro_dashboard_section_devices),
            SectionType.DEVICE.getValue()
        )
        val scenes = DashboardSection(
            SectionType.SCENE.getValue(),
            getString(R.string.uipro_dashboard_section_scenes),
            SectionType.SCENE.getValue()
        )

        // A resource flag chooses whether devices or scenes come first; cameras, when shown, are
        // always last.
        if (getResources().getBoolean(R.bool.hasDevicesFirstOnDashboard)) {
            add(devices)
            add(scenes)
        } else {
            add(scenes)
            add(devices)
        }

        // With cameras hidden the default has two sections, otherwise three.
        if (!ControllerUtils.areCamerasHidden()) {
            add(
                DashboardSection(
                    SectionType.CAMERA.getValue(),
                    getString(R.string.uipro_dashboard_section_cameras),
                    SectionType.CAMERA.getValue()
                )
            )
        }
    }
    /**
     * Used when loading fails, when a configuration has null items, and when no configuration is
     * loaded yet for an editor request.
     */
    private val defaultDashboardConfiguration: DashboardConfiguration = DashboardConfiguration(configurationCategories)

    /**
     * Label under the hold-to-panic button; each tick rewrites it with the countdown, and
     * stopAlarm and the timer's onFinish restore the hold prompt.
     */
    private var _samsungAppLabelLiveData = MutableLiveData<String>().apply {
        value = getString(R.string.ui8_hold_panic_button)
    }
    private var _startedLiveData = MutableLiveData<AlarmItem?>()
    private var _showPanicResultLiveData = SingleLiveEvent<Boolean>()
    private var _notSupportedLiveData = SingleLiveEvent<Boolean>()
    private var _panicInProgressLiveData = SingleLiveEvent<Boolean>().apply { value = false }
    private var _panicFinishedLiveData = SingleLiveEvent<Boolean>().apply { value = false }

    /**
     * Tick period of the panic countdown.
     */
    private val intervalMillis = 1000L
    /**
     * 3000 ms panic countdown, so with the 1000 ms interval the label shows about 3, 2 and 1
     * seconds before the alarm is sent.
     */
    private val countdownDurationInMillis = 1000L * 3

    private val servicesStatusLoader = ServicesStatusLoader()
    /**
     * When false, a VACATION house mode is shown with the home icon and home label.
     */
    private val hubHasVacationMode = getResources().getBoolean(R.bool.hasVacationMode)

    val houseModeLiveData
        get() = _houseModeLiveData

    val stringHouseModeLabelLiveData
        get() = _houseModeLabelLiveData

    val configurationSavedLiveData
        get() = _configurationSavedLiveData

    val dashboardConfigUpdateLiveData
        get() = _dashboardConfigUpdateLiveData

    val dashboardConfigSaveDataLiveData
        get() = _dashboardConfigSaveDataLiveData

    val countdownText
        get() = _countdownValueData

    val houseModeModeIconLiveData
        get() = _houseModeIconLiveData

    val startDashboardEditModeLiveData
        get() = _enableEditModeLiveData

    /**
     * Never null for callers; a missing state reads as NotAvailable.
     */
    val additionalServiceStateValue: ServicesStatusRequest.AdditionalServiceState
        get() = additionalServiceState ?: ServicesStatusRequest.AdditionalServiceState.NotAvailable

    /**
     * The JvmName gives Java callers isCompactHeaderVisible() instead of
     * getCompactHeaderVisible().
     */
    val compactHeaderVisible
        @JvmName("isCompactHeaderVisible") get() = _showCompactHeaderLiveData

    val panicFinishedLiveData
        get() = _panicFinishedLiveData

    val notificationPromptLiveData
        get() = _notificationPromptLiveData

    val customLocationMismatchPromptLiveData
        get() = _customLocationMismatchPromptLiveData

    val showPanicResultLiveData
        get() = _showPanicResultLiveData

    val showCongratulationsLiveData
        get() = _showCongratulationsLiveData

    val showHubNotificationLiveData
        get() = _showHubNotificationLiveData

    val locationCheckedLiveData
        get() = _locationCheckedLiveData

    val headerIconLiveData
        get() = _headerIconLiveData

    val removeCardLiveData
        get() = _removeCardLiveData

    val showTipsLiveData
        get() = _showTipsLiveData

    val servicesStatusLiveData
        get() = _servicesStatusLiveData

    val notSupportedLiveData
        get() = _notSupportedLiveData

    val moveCardLiveData
        get() = _moveCardLiveData

    val fullScreenEnabled
        @JvmName("isFullScreenEnabled") get() = fullScreenEnabledMutableLiveData

    val editMode
        @JvmName("isEditMode") get() = _editModeLiveData

    val isPhoneUiLiveData
        get() = _isPhoneUiLiveData

    val countdownActive
        @JvmName("isCountdownActive") get() = _changingHouseModeLiveData

    val panicPromptLiveData
        get() = _panicPromptLiveData

    val houseModeLoading
        @JvmName("isHouseModeLoading") get() = _isLoadingState

    val panicInProgressLiveData
        get() = _panicInProgressLiveData

    val editModeToggledLiveData
        get() = _editModeToggledLiveData

    val startedLiveData
        get() = _startedLiveData

    val swipeLiveData
        get() = _swipeLiveData

    val backgroundImageLiveData
        get() = _backgroundImageLiveData

    val latestFirmwareLiveData
        get() = _latestFirmwareLiveData

    val loginRequiredLiveData
        get() = _loginRequiredLiveData

    val dashboardConfigurationLiveData
        get() = _dashboardConfigurationLiveData

    val unitNameLiveData
        get() = _unitNameLiveData

    val samsungAppLabelLiveData
        get() = _samsungAppLabelLiveData

    /**
     * Startup order with a controller: request the configuration, subscribe to house modes, check
     * the hub location prompt, then refresh the services loader.
     */
    init {
        if (controller == null) {
            _notSupportedLiveData.postValue(true)
        } else {
            loadDashboardConfiguration()
            observeHouseMode()
            checkHubLocation()
            servicesStatusLoader.refresh()
        }
    }

    /**
     * Without pending edits it builds new UI data from the current or default configuration, its
     * backgroundUrl and a null name; with pending edits it keeps their image and name and swaps in
     * the current configuration.
     */
    private fun requestDashboardConfigUpdate() {
        val configuration = _dashboardConfigurationLiveData.value ?: defaultDashboardConfiguration
        _dashboardConfigUpdateLiveData.value = if (dashboardUIData == null) {
            DashboardConfigurationUIData(configuration, configuration.backgroundUrl, null)
        } else {
            // Inside run, backgroundImage and unitName resolve to the pending edits' own fields.
            dashboardUIData?.run { copy(configuration, backgroundImage, unitName) }
        }
    }

    /**
     * Observes changes in the house mode.
     */
    private fun observeHouseMode() {
        // Delivery on rxSchedulers.main lets the handler set LiveData values directly; the loading
        // flag goes up as soon as the subscription starts.
        val houseModeObservable = houseModeInteractor.observeHouseModes()
            .observeOn(rxSchedulers.main)
            .doOnSubscribe { houseModeLoading.value = true }

        safeSubscribe(houseModeObservable, { houseMode ->
            houseModeLiveData.value = houseMode
            // An OTHER mode is stored in houseModeLiveData but leaves icon, label, loading flag
            // and prompts as they were.
            if (houseMode.currentHouseMode != HouseMode.ModeType.OTHER) {
                updateModeSelection(houseMode)
                updateIcon()
                houseModeLoading.value = false
                // isLoading marks a mode change that is still pending; the panic prompt stays
                // hidden until the countdown ends.
                if (houseMode.isLoading) {
                    panicPromptLiveData.value = false
                    // On hub controllers the delay comes from this emission; otherwise the current
                    // mode from HouseModeQuery wins when present, else this emission's delay
                    // converted with toInt().
                    val seconds = if (ControllerUtils.isEzloController()) {
                        houseMode.modeChangeDelay
                    } else {
                        (HouseModeQuery.getCurrentHouseMode()?.modeChangeDelay ?: houseMode.modeChangeDelay).toInt()
                    }
                    // A delay of 0 or less ends at once in startCountdown's else branch, with no
                    // timer.
                    startCountdown(seconds)
                } else if (!houseMode.isLoading) {
                    panicPromptLiveData.value = true
                    countdownActive.value = false
                    updateIcon()
                }
            }
        })
    }

    /**
     * Shows the small house mode icon in the compact header while no mode change is in progress.
     */
    private fun updateIcon() {
        // Example: a compact header, no countdown, not loading and mode NIGHT gives the small
        // night icon; the same state with a countdown running gives 0. A null or unknown mode
        // falls back to the small home icon.
        _headerIconLiveData.value =
            if (isCompactHeader() && _changingHouseModeLiveData.value != true && _isLoadingState.value != true) {
                when (_houseModeLiveData.value?.currentHouseMode) {
                    HouseMode.ModeType.HOME -> R.drawable.ic_mymode_home_selected_small
                    HouseMode.ModeType.AWAY -> R.drawable.ic_mymode_away_selected_small
                    HouseMode.ModeType.NIGHT -> R.drawable.ic_mymode_night_selected_small
                    HouseMode.ModeType.VACATION ->
                        if (hubHasVacationMode) {
                            R.drawable.ic_mymode_vacation_selected_small
                        } else {
                            R.drawable.ic_mymode_home_selected_small
                        }
                    else -> R.drawable.ic_mymode_home_selected_small
                }
            } else {
                0
            }
    }

    /**
     * Updates the UI with current dashboard configuration data. Interacts directly with LiveData
     * public interfaces in order to transmit the data to the Views.
     */
    private fun updateUi(dashboardConfiguration: DashboardConfiguration) {
        // The configuration is stored first so that updateIcon's isCompactHeader reads the new
        // value.
        _dashboardConfigurationLiveData.value = dashboardConfiguration
        // The visibility flag is the inverse of the setting: a configuration with hasCompactHeader
        // true hides this header view.
        _showCompactHeaderLiveData.value = !dashboardConfiguration.hasCompactHeader
        _showHubNotificationLiveData.value = dashboardConfiguration.hasGeneralSystemAlerts
        updateBackgroundImage(dashboardConfiguration.backgroundUrl)
        updateIcon()
    }

    private fun updateBackgroundImage(backgroundUrl: String?) {
        // A null or empty URL falls back to the bundled default background; any other value is
        // shown as is.
        _backgroundImageLiveData.value = if (backgroundUrl.isNullOrEmpty()) {
            ImageFiles.getBackgroundUri(getApplication<Application>())
        } else {
            backgroundUrl
        }
    }

    private fun loadDashboardConfiguration() {
        // Does nothing without a controller; any load error becomes the default configuration, so
        // the handler always receives one.
        controller?.let {
            val configurationObservable = unitRepository.getDashboardConfiguration(it.pKDevice)
                .onErrorReturn { defaultDashboardConfiguration }
                .observeOn(rxSchedulers.main)

            safeSubscribe(configurationObservable, { configuration ->
                originalConfiguration = configuration
                if (!isPendingNavigation) {
                    updateConfiguration(configuration)
                }
            })
        }
    }

    private fun getUnitName(): String? {
        // Example: a controller named "" with pKDevice "X1" yields "X1"; a null controller yields
        // null.
        return if (controller?.name.isNullOrEmpty()) {
            controller?.pKDevice
        } else {
            controller?.name
        }
    }

    /**
     * Yields the background URL to save, where "" means none. No new image keeps the
     * configuration's own URL, picking the default image yields "", and any other image goes
     * through isUnitRegistered and requestAuthToken with the old and new image.
     */
    private fun getUpdateBackgroundImage(configuration: DashboardConfiguration?): Single<String> {
        val updatedBackgroundImage = dashboardUIData?.backgroundImage
        return if (updatedBackgroundImage.isNullOrEmpty()) {
            Timber.d("The background image didn't change")
            // The existing backgroundUrl is kept; an empty string stores a null backgroundUrl.
            Single.just(configuration?.backgroundUrl ?: "")
        } else if (updatedBackgroundImage == ImageFiles.getBackgroundUri(appContext)) {
            // The default image was picked, so only the custom one is removed.
            unitRepository.isUnitRegistered(_dashboardConfigurationLiveData.value?.backgroundUrl)
                .map { "" }
        } else {
            // Failures in this branch show the upload error and turn into "", so the save
            // continues with a null background instead of failing.
            unitRepository.isUnitRegistered(configuration?.backgroundUrl)
                .flatMap {
                    controller?.let { unit ->
                        unitRepository.requestAuthToken(
                            appContext,
                            unit.pKDevice,
                            dashboardConfigurationLiveData.value?.backgroundUrl,
                            updatedBackgroundImage
                        )
                    }
                }
                .doOnError {
                    it.printStackTrace()
                    showError(R.string.uipro_dashboard_image_upload_failure)
                }
                .onErrorReturn { "" }
        }
    }

    /**
     * Updates dashboard configuration.
     *
     * @param dashboardConfiguration The configuration you want to be set and applied to home screen.
     */
    private fun updateConfiguration(dashboardConfiguration: DashboardConfiguration) {
        // A configuration whose items are null is replaced by the default sections.
        val configuration = if (dashboardConfiguration.items == null) {
            defaultDashboardConfiguration
        } else {
            dashboardConfiguration
        }
        _dashboardConfigurationLiveData.value = configuration
        updateUi(configuration)
    }

    /**
     * Resolves to true without a network call only when items and background both match the
     * current configuration and the editor supplied no configuration; without a controller it
     * resolves to false.
     */
    private fun getUpdateDashboardConfigurationSingle(configuration: DashboardConfiguration): Single<Boolean> {
        val isUIDataConfigurationMissing = dashboardUIData?.configuration == null
        val areItemsUnchanged = configuration.items == _dashboardConfigurationLiveData.value?.items
        val isBackgroundUnchanged =
            configuration.backgroundUrl == _dashboardConfigurationLiveData.value?.backgroundUrl
        val currentUnit = controller
        return if (currentUnit != null) {
            // Example: equal items and background but pending edits carrying a configuration still
            // send the update, because isUIDataConfigurationMissing is false.
            if (areItemsUnchanged && isUIDataConfigurationMissing && isBackgroundUnchanged) {
                Timber.d("The dashboard configuration didn't change")
                Single.just(true)
            } else {
                unitRepository.updateDashboardConfiguration(currentUnit.pKDevice, configuration)
            }
        } else {
            Single.just(false)
        }
    }

    /**
     * Skips the request when the new name is null, empty or equal to the current one, or when
     * there is no controller.
     */
    private fun updateUnitName(): Single<Boolean> {
        val updatedUnitName = dashboardUIData?.unitName
        val currentUnit = controller
        return if (updatedUnitName.isNullOrEmpty() || updatedUnitName == getUnitName() || currentUnit == null) {
            Timber.d("The unit name didn't change")
            Single.just(true)
        } else {
            unitRepository.login(updatedUnitName, currentUnit.pKDevice)
        }.doOnError {
            it.printStackTrace()
            showError(R.string.uipro_dashboard_unit_name_save_failure)
        }.onErrorReturn { false }
    }

    /**
     * Without a configuration yet the header counts as not compact.
     */
    private fun isCompactHeader(): Boolean {
        return _dashboardConfigurationLiveData.value?.hasCompactHeader ?: false
    }

    /**
     * Free-version restricted installs read the location flag from FreeVersionUtils; all others
     * read it from SessionManager.
     */
    private fun isLocationChecked(): Boolean {
        val context = appContext
        return if (FreeVersionUtils.isFreeVersionRestricted(context)) {
            FreeVersionUtils.isLocationChecked(context)
        } else {
            SessionManager.isLocationChecked()
        }
    }

    /**
     * Sends the panic request for the given alarm, through the hub on Ezlo controllers
     * and as an emergency event otherwise.
     */
    private fun dispatchAlarm(alarm: AlarmItem) {
        // Marks the panic as in progress before the request starts.
        _panicInProgressLiveData.value = true
        if (ControllerUtils.isEzloController()) {
            // The hub branch fetches hub info, then sends a PanicCall built from the hub uuid and
            // the alarm's priority.
            unitRepository.getHubInfo(true)
                .flatMapObservable { atomHubInfo ->
                    PanicCall(EzloPanicRequest(atomHubInfo.uuid, alarm.priority)).executePanic()
                }
                .onErrorReturn { throwable ->
                    Timber.e(throwable)
                    panicFinishedLiveData.value = true
                    startedLiveData.value = null
                    setShowPanicResult(true)
                    false
                }
                .subscribe { success ->
                    panicFinishedLiveData.value = true
                    panicInProgressLiveData.value = false
                    if (success) {
                        startedLiveData.value = alarm
                    } else {
                        startedLiveData.value = null
                    }
                    setShowPanicResult(true)
                }
        } else {
            // Other controllers raise an emergency event for the alarm id; any emitted result
            // counts as success.
            EmergencyEventUseCase(alarm.alarmId, "Service Dispatch Requested").execute()
                .map { true }
                .onErrorReturn {
                    Timber.e(it.toString())
                    panicFinishedLiveData.value = true
                    startedLiveData.value = null
                    setShowPanicResult(true)
                    false
                }
                .subscribe { success ->
                    panicFinishedLiveData.value = true
                    panicInProgressLiveData.value = false
                    if (success) {
                        startedLiveData.value = alarm
                    } else {
                        startedLiveData.value = null
                    }
                    setShowPanicResult(true)
                }
        }
    }

    private fun checkHubLocation() {
        // Runs only on hub controllers and only while the persisted HubRequiresToSetLocation value
        // does not read as true; a missing value counts as false.
        if (ControllerUtils.isEzloController()) {
            val persisterInstance = Injection.providePersister()
            if (!persisterInstance.get(Persister.Keys.HubRequiresToSetLocation).toBoolean()) {
                // The hub info request runs through applyIoMainSingle; request errors are only
                // printed.
                safeSubscribe(RxTransformersKt.applyIoMainSingle(unitNmaDataSource.requestHubInfoSingle()), { hubInfo: EzloHubInfo ->
                    hubInfo.location?.let { location ->
                        when (location.state) {
                            // A default location or a custom timezone asks for the notification
                            // prompt, a custom location asks for the mismatch prompt, and any
                            // other state or a null location asks for nothing.
                            LocationState.DEFAULT.state, LocationState.CUSTOM_TIMEZONE.state -> {
                                notificationPromptLiveData.postValue(true)
                            }
                            LocationState.CUSTOM_LOCATION.state -> {
                                customLocationMismatchPromptLiveData.postValue(true)
                            }
                        }
                    }
                }, { it.printStackTrace() })
            }
        }
    }

    private fun rollbackHouseMode() {
        // The Completable becomes a Single of true so it can go through safeSubscribe with a
        // result.
        val rollbackSingle = houseModeInteractor.resetHouseModes().toSingleDefault(true)
            .observeOn(rxSchedulers.main)
            .doOnSubscribe {
                houseModeLoading.value = true
                countdownActive.value = false
                countDownTimer?.cancel()
                countDownTimer = null
                countdownText.value = ""
            }

        // Success and error both clear the loading flag and refresh the icon, so the header does
        // not stay blank.
        safeSubscribe(rollbackSingle, { result ->
            houseModeLoading.value = false
            updateIcon()
            Timber.d("rollbackHouseMode result: " + result)
        }, { throwable ->
            houseModeLoading.value = false
            updateIcon()
            Timber.e("rollbackHouseMode error: " + throwable.message)
        })
    }

    /**
     * Updates the house mode icon and label shown in the dashboard.
     *
     * @param currentHouseMode House mode selected.
     */
    private fun updateModeSelection(currentHouseMode: HouseModeConfig?) {
        // A null configuration or unknown mode shows home; VACATION shows home as well unless the
        // hub has vacation mode.
        _houseModeIconLiveData.value = when (currentHouseMode?.currentHouseMode) {
            HouseMode.ModeType.HOME -> R.drawable.ic_mymode_home_selected
            HouseMode.ModeType.AWAY -> R.drawable.ic_mymode_away_selected
            HouseMode.ModeType.NIGHT -> R.drawable.ic_mymode_night_selected
            HouseMode.ModeType.VACATION ->
                if (hubHasVacationMode) {
                    R.drawable.ic_mymode_vacation_selected
                } else {
                    R.drawable.ic_mymode_home_selected
                }
            else -> R.drawable.ic_mymode_home_selected
        }

        _houseModeLabelLiveData.value = when (currentHouseMode?.currentHouseMode) {
            HouseMode.ModeType.HOME -> getString(R.string.dashboard_home)
            HouseMode.ModeType.AWAY -> getString(R.string.dashboard_away)
            HouseMode.ModeType.NIGHT -> getString(R.string.dashboard_night)
            HouseMode.ModeType.VACATION ->
                getString(if (hubHasVacationMode) R.string.dashboard_vacation else R.string.dashboard_home)
            else -> getString(R.string.dashboard_home)
        }
    }

    /**
     * Starts the timer that counts remaining time till house mode gets set.
     */
    private fun startCountdown(countdownInSeconds: Int) {
        // Only one countdown may run, so any previous timer is cancelled first.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // Example: 5 seconds builds a 5000 ms timer ticking every 1000 ms, with the header icon
        // hidden while it runs.
        if (countdownInSeconds > 0) {
            _changingHouseModeLiveData.value = true
            countDownTimer = object : CountDownTimer(
                TimeUnit.SECONDS.toMillis(countdownInSeconds.toLong()),
                TimeUnit.SECONDS.toMillis(1)
            ) {

                // Restores the idle state, then re-renders icon and label from the latest house
                // mode.
                override fun onFinish() {
                    panicPromptLiveData.value = true
                    countdownActive.value = false
                    houseModeLoading.value = false
                    countdownText.value = ""
                    countDownTimer = null
                    updateIcon()
                    updateModeSelection(houseModeLiveData.value)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // toSeconds truncates, so a tick at 3999 ms left shows "3".
                    countdownText.value = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()
                }
            }.start()
        } else {
            // A delay of 0 or less jumps straight to the idle state without creating a timer.
            _panicPromptLiveData.value = true
            _changingHouseModeLiveData.value = false
            _isLoadingState.value = false
            _countdownValueData.value = ""
            countDownTimer = null
        }
        // Runs for both branches; with a countdown running it writes 0, so the compact icon
        // disappears.
        updateIcon()
    }

    override fun onLatestFirmware(firmwareData: LatestFirmwareRequest.Response) {
        // Kept so callers can read the firmware details after the flag below turns true.
        firmwareResponse = firmwareData
        _latestFirmwareLiveData.value = true
    }

    fun toggleEditMode() {
        // A missing value counts as edit mode, so the first toggle turns edit mode off.
        val isEditMode = _editModeLiveData.value ?: true
        val editMode = !isEditMode
        _editModeLiveData.value = editMode
        // Leaving edit mode also clears the start-edit flag; entering it leaves that flag
        // unchanged.
        if (!editMode) {
            _enableEditModeLiveData.value = editMode
        }
        // Shown only outside edit mode and only when the configuration has no compact header, e.g.
        // leaving edit mode with hasCompactHeader false posts true.
        _showCompactHeaderLiveData.postValue(!editMode && !isCompactHeader())
        _showHubNotificationLiveData.value =
            _dashboardConfigurationLiveData.value?.hasGeneralSystemAlerts ?: false
    }

    /**
     * Asks the screen to open the add elements dialog.
     */
    fun showSetupPromptNow() {
        addElementsRequests.value = true
    }

    /**
     * Publishes the current configuration as UI data, then asks the screen to open the home
     * screen editor with it.
     */
    fun emitUiDataFromConfig() {
        // The update event is set before the editor request, so the editor can read the newest UI
        // data when it opens.
        requestDashboardConfigUpdate()
        editHomeScreenRequests.value = true
    }

    fun removeCard() {
        _removeCardLiveData.postValue(true)
    }

    fun showTips() {
        _showTipsLiveData.postValue(true)
    }

    fun rollbackHouseModeNow() {
        rollbackHouseMode()
    }

    fun onHeaderClicked() {
        // In edit mode a header tap republishes the UI data; outside it, only an idle compact
        // header leads on to the login and location check.
        if (_editModeLiveData.value == true) {
            requestDashboardConfigUpdate()
        } else if (isCompactHeader() && _changingHouseModeLiveData.value != true && _isLoadingState.value != true) {
            checkLoginAndLocation()
        }
    }

    fun setDashboardUIData(uiData: DashboardConfigurationUIData?) {
        dashboardUIData = uiData
        // A null argument only clears the pending edits and leaves every LiveData as it was.
        if (uiData != null) {
            if (uiData.configuration != null) {
                // Goes through updateConfiguration, so null items are replaced by the default
                // sections.
                updateConfiguration(uiData.configuration)
            }
            if (uiData.backgroundImage != null) {
                backgroundImageLiveData.value = uiData.backgroundImage
            }
            if (uiData.unitName != null) {
                unitNameLiveData.value = uiData.unitName
                controller?.let {
                    unitRepository.login(uiData.unitName, it.pKDevice)
                }
            }
        }
    }

    fun configureDashboard() {
        val configuration = _dashboardConfigurationLiveData.value ?: defaultDashboardConfiguration
        // Same UI data as requestDashboardConfigUpdate, but sent on the save-data event and
        // followed by a move-card event.
        _dashboardConfigSaveDataLiveData.value = if (dashboardUIData == null) {
            DashboardConfigurationUIData(configuration, configuration.backgroundUrl, null)
        } else {
            dashboardUIData?.run { copy(configuration, backgroundImage, unitName) }
        }
        _moveCardLiveData.postValue(true)
    }

    fun checkLoginAndLocation() {
        // A logged-out user gets the login event; a logged-in user gets the location event only
        // when the location is already checked, otherwise nothing is sent.
        if (!SessionManager.isLoggedIn()) {
            _loginRequiredLiveData.value = true
        } else if (isLocationChecked()) {
            _locationCheckedLiveData.value = true
        }
    }

    override fun onNoneAvailable() {
        // Reported by the services presenter when no service status exists.
        _servicesStatusLiveData.value = false
    }

    fun toggleEditModeFromMenu() {
        toggleEditMode()
        // Runs after the toggle, so observers see the new edit mode first.
        _editModeToggledLiveData.postValue(true)
    }

    fun discardChanges() {
        // Drops the pending edits and, when a baseline exists, puts the loaded or last saved
        // configuration back on screen.
        _editModeLiveData.value = false
        dashboardUIData = null
        if (::originalConfiguration.isInitialized) {
            updateUi(originalConfiguration)
        }
    }

    @SuppressLint("CheckResult")
    fun saveDashboardConfiguration(configuration: DashboardConfiguration?) {
        // A null configuration is ignored and nothing is saved.
        if (configuration == null) {
            return
        }
        var savedConfiguration = configuration
        // Image first, then configuration: the resolved URL is copied in, "" becoming a null
        // backgroundUrl, and that copy is remembered before it is sent.
        val updateConfigurationSingle = getUpdateBackgroundImage(configuration)
            .map { imageUrl ->
                configuration.copy(backgroundUrl = if (imageUrl.isNotEmpty()) imageUrl else null)
            }
            .doOnSuccess { savedConfiguration = it }
            .flatMap { getUpdateDashboardConfigurationSingle(it) }

        // The name update and the configuration chain run together; the BiFunction yields true
        // only when both report true.
        Single.zip(
            updateUnitName(),
            updateConfigurationSingle,
            BiFunction<Boolean, Boolean, Boolean> { unitNameUpdated, configurationUpdated ->
                configurationUpdated && unitNameUpdated
            }
        )
            .observeOn(rxSchedulers.main)
            .doOnSubscribe { setIsLoading(true) }
            .subscribe({
                setIsLoading(false)
                // The saved copy, with its resolved background, becomes the new baseline for
                // discardChanges and the shown configuration.
                originalConfiguration = savedConfiguration
                dashboardConfigurationLiveData.value = savedConfiguration
                configurationSavedLiveData.value = true
                updateIcon()
            }, {
                // Only errors that were not turned into a value earlier arrive here, such as a
                // failed configuration update.
                setIsLoading(false)
                showError(R.string.uipro_dashboard_configuration_save_failure)
            })
    }

    /**
     * Cancels the current countdown for panic mode request.
     */
    fun stopAlarm() {
        // Cancelling before the 3 seconds end means the alarm is never sent; the label goes back
        // to the hold prompt.
        alarmTimer?.cancel()
        _samsungAppLabelLiveData.value = getString(R.string.ui8_hold_panic_button)
    }

    fun changeHouseModeSelection(selectedMode: HouseMode.ModeType) {
        val currentMode = _houseModeLiveData.value?.currentHouseMode
        // Picking the mode already shown does nothing, not even analytics.
        if (currentMode != selectedMode) {
            // An unknown current mode is reported as OTHER.
            analyticsManager.track(
                DashboardModesEvent((currentMode ?: HouseMode.ModeType.OTHER).name, selectedMode.name)
            )
            // The panic prompt stays hidden while the request runs; the countdown itself is driven
            // by the house mode stream, not here.
            val changeSingle = houseModeInteractor.setHouseMode(selectedMode)
                .observeOn(rxSchedulers.main)
                .doOnSubscribe {
                    houseModeLoading.value = true
                    panicPromptLiveData.value = false
                }

            safeSubscribe(changeSingle, { success ->
                houseModeLoading.value = false
                // A false result restores the panic prompt and shows a toast; an error only clears
                // loading and logs.
                if (success == false) {
                    panicPromptLiveData.value = true
                    Toaster.showToast(R.string.ui8_failed_house_mode_changing)
                }
            }, { throwable ->
                houseModeLoading.value = false
                Timber.e("changeHouseModeSelection error: " + throwable.message)
            })
        }
    }

    fun checkLatestFirmware() {
        latestFirmwarePresenter.refresh()
    }

    fun checkServicesStatus(requestStatus: Boolean, showStatus: Boolean) {
        // requestStatus asks the presenter, which answers through onStatus or onNoneAvailable;
        // otherwise the status is shown only when services are enabled and accessible.
        if (requestStatus) {
            servicesStatusPresenter.refresh()
        } else if (showStatus && SessionManager.isServicesEnabled() && SessionManager.hasServicesAccess()) {
            _servicesStatusLiveData.value = true
        }
    }

    /**
     * Shows the congratulations screen once, on the first launch.
     */
    fun showCongratulationsOnLaunch() {
        // A missing key gives null, which is not false, so the screen is due; it is shown only
        // once setup is completed and is then stored as "false" so it does not repeat.
        if ((persister.get(Persister.Keys.ShowCongratulationsOnLaunch)?.toBoolean() != false)) {
            if (SetupStatusQuery.isSetupCompleted()) {
                persister.set(Persister.Keys.ShowCongratulationsOnLaunch, "false")
                _showCongratulationsLiveData.value = true
            }
        }
    }

    fun setEditMode(editMode: Boolean) {
        _editModeLiveData.value = editMode
    }

    fun updatePendingNavigation(pendingNavigation: Boolean) {
        isPendingNavigation = pendingNavigation
    }

    fun refreshCompactHeader() {
        // Same rule as toggleEditMode: a missing edit mode value counts as editing, which hides
        // the header.
        val isEditMode = _editModeLiveData.value ?: true
        _showCompactHeaderLiveData.postValue(!isEditMode && !isCompactHeader())
    }

    override fun onStatus(serviceStatus: ServicesStatusRequest.AdditionalServiceStatus) {
        // The status event fires before the state is stored, so observers reading
        // additionalServiceStateValue straight away may still see the old state.
        _servicesStatusLiveData.value = true
        additionalServiceState = serviceStatus.state
    }

    fun setShowPanicResult(show: Boolean) {
        _showPanicResultLiveData.value = show
    }

    /**
     * Starts the alarm timer counter
     *
     * @param selectedAlarm Alarm item to be processed on timeout.
     */
    fun startAlarm(selectedAlarm: AlarmItem) {
        // Each call creates and starts a new 3-second timer for the selected alarm.
        alarmItem = selectedAlarm
        alarmTimer = AlarmCountDownTimer(selectedAlarm).apply { start() }
    }

    /**
     * When the 3 seconds end without stopAlarm, it restores the label, tracks the panic button
     * event with the alarm title and dispatches the alarm.
     */
    private inner class AlarmCountDownTimer(private val alarmType: AlarmItem) :
        CountDownTimer(countdownDurationInMillis, intervalMillis) {

        override fun onFinish() {
            samsungAppLabelLiveData.value = getString(R.string.ui8_hold_panic_button)
            analyticsManager.track(ProfessionalMonitoringPanicButtonEvent(getString(alarmType.titleRes)))
            dispatchAlarm(alarmType)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds to the nearest second, e.g. 2996 ms gives 3 and 1498 ms gives 1.
            remainingSeconds = (millisUntilFinished / 1000.toDouble()).roundToInt()
            // The format string receives the alarm title and the remaining seconds, in that order.
            samsungAppLabelLiveData.value = String.format(
                getString(R.string.ui7_cms_prepare),
                getString(alarmType.titleRes), remainingSeconds
            )
        }
    }
}
