/*
 * Builds the dashboard's general alert cards, a configure-service card and an add-service card,
 * from additional-service status and exposes them through alertsLiveData with a DiffUtil callback
 * keyed by notification key. Construction runs initialize, which depends on two boolean resources
 * and on whether the controller is local. It either subscribes straight to the status stream, or
 * first loads the account's services, asks for their status and checks location eligibility before
 * subscribing. Each status emission adds or removes cards, and alertsLiveData's list and
 * alertsList change together so a key appears at most once. Card taps go through
 * handleNotificationAction and end as permission or activity events.
 */
package com.prilenia.uipro.dashboard.sections.generalalerts

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.dashboard.fragments.ServicesStatusLoader
import com.prilenia.permission.PermissionChecker
import com.prilenia.permission.UserRoleChecker
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.ui8.init.ServiceStatusHelper
import com.prilenia.ui8.services.configure.location.ServiceLocationActivity
import com.prilenia.ui8.services.list.AdditionalServicesActivity
import com.prilenia.ui8.services.list.ServiceData
import com.prilenia.ui8.services.models.DetailsService
import com.prilenia.ui8.welcome.WelcomeEnergyBundleActivity
import com.prilenia.uipro.dashboard.sections.generalalerts.NotificationId.ADD_SERVICE_NOTIFICATION
import com.prilenia.uipro.dashboard.sections.generalalerts.NotificationId.CONFIGURE_SERVICE_NOTIFICATION
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNull
import com.lordemex.data.service.mios.models.account.AccountData
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState.Active
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState.Available
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState.InactiveDuePayment
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState.PendingActivation
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState.PendingPayment
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState.PendingUser
import com.lordemex.domain.repositories.base.ServicesRepository
import com.lordemex.domain.repositories.base.UnitRepository
import com.lordemex.domain.util.AppRxSchedulers
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single
import java.util.Objects
import java.util.regex.Matcher
import rx.functions.Action1

/**
 * Takes a nullable controller whose name or device key fills the alert text; the repositories
 * supply account, services and weather data, and the ServicesStatusLoader owns the status stream
 * that drives the cards.
 */
class GeneralAlertsViewModel(
    application: Application,
    private val rxSchedulers: AppRxSchedulers,
    private val controller: Controller.Simple?,
    private val unitRepository: UnitRepository,
    private val accountRepository: ServicesRepository,
    private val serviceStatusUpdateHandler: ServicesStatusLoader
) : BaseViewModel(application) {

    private val isPremium = UserRoleChecker.isEndUser()
    /**
     * Gates the adding of either card; true for end users or for whatever isPowerUserOrEndUser
     * accepts.
     */
    private val showStatusCard = isPremium || UserRoleChecker.isPowerUserOrEndUser()
    val alertsLiveData = MutableLiveData<MutableList<GeneralAlertViewData>>()
    /**
     * Set only in onStatusReceived. While it stays false, subscribeToServiceStatus can remove the
     * add-service card but never add it, which holds on the path where initialize subscribes to
     * the status stream directly.
     */
    private var pendingUserAction = false
    /**
     * Mirror of the list inside alertsLiveData; addNotification skips a card whose key is in
     * either list, and removeNotificationType republishes only when both lists lost the card.
     */
    private val alertsList = arrayListOf<GeneralAlertViewData>()
    private var accountData: AccountData? = null
    /**
     * A getter, so each access converts the RxJava 1 status subject into a new RxJava 2 observable
     * that delivers on the main scheduler.
     */
    private val serviceStatusObservable get() = RxJavaInterop.toV2Observable(serviceStatusUpdateHandler
        .statusSubject)
        .observeOn(rxSchedulers.main)
    /**
     * Rows match by notificationKey, so a card with the same key but different content counts as a
     * changed row, not a new one.
     */
    val diffCallback = object : DiffUtil.ItemCallback<GeneralAlertViewData>() {
        override fun areItemsTheSame(oldItem: GeneralAlertViewData, newItem: GeneralAlertViewData): Boolean {
            return oldItem.notificationKey == newItem.notificationKey
        }

        override fun areContentsTheSame(oldItem: GeneralAlertViewData, newItem: GeneralAlertViewData): Boolean {
            return Objects.equals(oldItem, newItem)
        }
    };

    /**
     * Intents filled by the tap handlers and by locationCallback.
     */
    val activityEvents = SingleLiveEvent<Intent>()
    /**
     * Set to true instead of opening a screen when basic permissions are missing.
     */
    val permissionEvents = SingleLiveEvent<Boolean>()

    /**
     * The work happens inside map: the account data is stored and the mailing state cached in
     * AlertStateKt before fetchServiceStatus reads that cached value; the subscriber's success
     * callback does nothing.
     */
    private fun observeAccountData(service: DetailsService) {
        safeSubscribe(accountRepository.accountData.map {
            accountData = it
            it.mailing?.state?.run {
                AlertStateKt.setCachedValue(this)
            }
            fetchServiceStatus(service)
        }, {})
    }

    /**
     * Maps each service to a DetailsService and then to ServiceData, using the short description's
     * texts and icons when it is present. Only the first item's id is used and an empty list does
     * nothing. With power to connect, account data is loaded first so the cached state is set for
     * the status request.
     */
    private fun subscribeToAdditionalServices() {
        val services = accountRepository.services.map {
            it.map(::DetailsService)
                .map { service ->
                    if (service.shortDescription.isNull()) ServiceData(service)
                    else service.shortDescription.run { ServiceData(service, name, shortDetail, description, serviceLeftIcon, serviceRightIcon, servicePromoIcon, false) }
                }
        }
        safeSubscribe(services, {
            if (it.isNotEmpty()) {
                val service = it[0].id
                if (ServiceStatusHelper.hasPowerToConnect()) {
                    observeAccountData(service)
                } else fetchServiceStatus(service)
            }
        }, { it.printStackTrace() })
    }

    /**
     * Requests status with the power-to-connect flag and the cached state, keeps one status
     * through extractFirstStatus, then pairs it with an eligibility flag for onStatusReceived.
     */
    private fun fetchServiceStatus(service: DetailsService) {
        val status = accountRepository
            .requestServicesStatus(ServiceStatusHelper
                .hasPowerToConnect(), AlertStateKt.getCachedValue())
            .map(::extractFirstStatus)
            .flatMap { resolveStatusWithLocation(it, service) }
        safeSubscribe(status, ::onStatusReceived)
    }

    /**
     * The empty list goes in first because addNotification and removeNotificationType do nothing
     * while the value is null. With both resources true and a remote controller, nothing is
     * subscribed.
     */
    private fun initialize() {
        alertsLiveData.value = arrayListOf()
        if (getResources().getBoolean(R.bool.isCMSCardWithStatusCheck)) {
            if (getResources().getBoolean(R.bool.isVeraProtect)) {
                if (ControllerUtils.isLocalController()) {
                    subscribeToAdditionalServices()
                }
            } else subscribeToServiceStatus()
        }
    }


    private fun handleNotificationAction(notificationId: NotificationId) {
        when (notificationId) {
            ADD_SERVICE_NOTIFICATION -> onAddServiceRequested()
            CONFIGURE_SERVICE_NOTIFICATION -> onConfigureServiceRequested()
        }
    }

    /**
     * The eligibility flag becomes pendingUserAction, with null counted as false, before a new
     * status subscription is made, so its emissions are judged with the new flag.
     */
    private fun onStatusReceived(it: androidx.core.util.Pair<ServicesStatusRequest.AdditionalServiceStatus?, Boolean>) {
        pendingUserAction = it.second ?: false
        subscribeToServiceStatus()
    }

    /**
     * Subscribing also asks the loader to refresh through doOnSubscribe. Any PendingUser status
     * adds the configure card and removes the add card. Otherwise the add card is removed for a
     * remote controller without pendingUserAction, or added when showStatusCard holds,
     * pendingUserAction is set and hasAvailableServices passes. Example: {a: Available} on a local
     * controller with both flags true gives the add card; {a: Available, b: Active} gives none.
     */
    private fun subscribeToServiceStatus() {
        val statusObservable = serviceStatusObservable.doOnSubscribe { refreshServiceStatus() }
        safeSubscribe(statusObservable, {
            it?.apply {
                val hasPendingUser = hasAnyPendingUser(servicesStatus)
                if (showStatusCard && hasPendingUser)
                    addNotification(GeneralAlertViewData(CONFIGURE_SERVICE_NOTIFICATION,
                        resolveNotificationText(R.string.ui8_configure_service), ::handleNotificationAction))
                if (!hasPendingUser) {
                    val hasAvailableService = hasAvailableServices(servicesStatus) && pendingUserAction
                    if (!ControllerUtils.isLocalController() && !pendingUserAction)
                        removeNotificationType(ADD_SERVICE_NOTIFICATION)
                    else if (showStatusCard && hasAvailableService) {
                        addNotification(GeneralAlertViewData(ADD_SERVICE_NOTIFICATION,
                            resolveNotificationText(R.string.ui8_no_service_activated),
                            ::handleNotificationAction))
                    }
                } else removeNotificationType(ADD_SERVICE_NOTIFICATION)
            }
        }, { it.printStackTrace() })
    }

    /**
     * Relies on notificationKey equalling the enum name. Because of the short-circuit &&,
     * alertsList is touched only if the LiveData list lost an item.
     */
    private fun removeNotificationType(type: NotificationId) {
        val liveData = alertsLiveData.value
        if (liveData != null && liveData.removeAll { it.notificationKey == type.name }
            && alertsList.removeAll { it.notificationKey == type.name })
            // Re-publish the list so observers see the removal
            alertsLiveData.value = liveData
    }

    /**
     * A key already in either list is ignored, which keeps one card per key; on success the same
     * list object is set again to notify observers.
     */
    private fun addNotification(notification: GeneralAlertViewData) {
        val liveData = alertsLiveData.value
        if (liveData != null && !liveData.any { it.notificationKey == notification.notificationKey })
            if (!alertsList.any { it.notificationKey == notification.notificationKey }) {
                liveData.add(notification)
                alertsList.add(notification)
                alertsLiveData.value = liveData
            }
    }

    /**
     * Permissions are checked first; with blocking UI enabled the screen is chosen by the forced
     * prompt's answer through locationCallback, otherwise the services list opens.
     */
    private fun onAddServiceRequested() {
        if (!PermissionChecker.hasAllBasicPermissions())
            permissionEvents.value = true
        else if (ServiceStatusHelper.isBlockingUiEnabled())
            ServiceStatusHelper.fetchForcedPrompt(locationCallback)
        else activityEvents.value = AdditionalServicesActivity.newIntent(appContext)
    }

    /**
     * Same permission check as onAddServiceRequested before opening the service location screen.
     */
    private fun onConfigureServiceRequested() {
        if (!PermissionChecker.hasAllBasicPermissions())
            permissionEvents.value = true
        else activityEvents.value = ServiceLocationActivity.createIntent(appContext, -1L)
    }

    /**
     * Prefers the first value of the legacy map and falls back to the current map when the legacy
     * one is null or empty; which value is first follows the map's iteration order. A null
     * response gives null.
     */
    private fun extractFirstStatus(response: ServicesStatusRequest.Response?): ServicesStatusRequest.AdditionalServiceStatus? =
        response?.run {
            legacyServicesStatus?.values?.firstOrNull() ?: servicesStatus?.values?.firstOrNull()
        }

    // Uses the text with _UNIT_NAME_ replaced by the controller name, or the device key
    private fun resolveNotificationText(resId: Int): String =
        getString(resId).replace("_UNIT_NAME_", controller?.name ?: controller?.pKDevice ?: "")

    /**
     * A null status gives (null, false) and a status that is not VeraProtect-active gives (status,
     * false). Only an active one waits for account names, used as the excluded regions, plus
     * account data and weather data, zipped into isServiceEligible.
     */
    private fun resolveStatusWithLocation(
        status: ServicesStatusRequest.AdditionalServiceStatus?,
        service: DetailsService
    ): Single<androidx.core.util.Pair<ServicesStatusRequest.AdditionalServiceStatus?, Boolean>> =
        if (status == null) Single.just(androidx.core.util.Pair(null, false))
        else if (ServiceStatusHelper.isVeraProtectActive(status))
            Single.zip(accountRepository.accountNames,
                accountRepository.accountData,
                unitRepository.weatherData) { blacklistedStates, accountData, controllerLocation ->
                androidx.core.util.Pair(status, isServiceEligible(controllerLocation, accountData, blacklistedStates, service))
            } else Single.just(androidx.core.util.Pair(status, false))

    /**
     * True only when some status is Available and none is in one of the six listed states; other
     * states are ignored. Example: {Available, PendingPayment} gives false, {Available} gives
     * true, an empty map gives false.
     */
    private fun hasAvailableServices(map: Map<String, ServicesStatusRequest.AdditionalServiceStatus>): Boolean {
        var result = false
        var blockingNestedOnActive = false
        map.values.forEach { status ->
            when (status.state) {
                Available -> result = true
                PendingActivation, Active, ActivePendingCancellation,
                InactiveDuePayment, PendingPayment, PendingUser -> blockingNestedOnActive = true
                else -> {}
            }
        }
        return result && !blockingNestedOnActive
    }

    // "2" opens the energy bundle welcome screen, anything else the services list
    private val locationCallback = Action1<String> {
        // Both branches go out through activityEvents, so the observer of that event, not this
        // callback, starts the screen.
        when (it) {
            "2" -> activityEvents.value = WelcomeEnergyBundleActivity.newIntent(appContext, 4L)
            else -> activityEvents.value = AdditionalServicesActivity.newIntent(appContext)
        }
    }

    /**
     * Placed after every property so their initializers have run when initialize subscribes, since
     * Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        initialize()
    }

    /**
     * Returns false if any input is null. Region and country come from the first weather entry's
     * location, with split-pattern matches stripped from the region. They fall back to the mailing
     * state and country when empty. The result also needs the region to be absent from the
     * excluded collection.
     */
    private fun isServiceEligible(
        list: List<ControllerWeatherRequest.GetWeatherData>?,
        data: AccountData?,
        collection: MutableCollection<String>?,
        service: DetailsService
    ): Boolean {
        if (data == null) return false
        if (list == null) return false
        if (collection == null) return false
        var region: String? = null
        var country: String? = null
        if (list.isNotEmpty()) {
            val weather = list[0].weather
            if (weather?.location != null) {
                region = AlertStateKt.getSplitPattern().matcher(weather.location.region.orEmpty()).replaceAll(Matcher.quoteReplacement(""))
                country = weather.location.country
            }
        }
        val mailing = data.mailing
        if (mailing != null) {
            if (TextUtils.isEmpty(region)) {
                region = AlertStateKt.getSplitPattern().matcher(mailing.state.orEmpty()).replaceAll(Matcher.quoteReplacement(""))
            }
            if (TextUtils.isEmpty(country)) {
                country = mailing.country
            }
        }
        // The country check is a substring test on the upper-cased allowed countries. Allowed
        // "us,ca" and country "ca" passes, a null country fails, and an empty allowed list or
        // empty country passes.
        val currentCountry = service.shortDescription?.allowedCountries?.toUpperCase() ?: ""
        val shouldCheckCurrentCountry =
            if (country != null) {
                if (!TextUtils.isEmpty(currentCountry) && !TextUtils.isEmpty(country)) {
                    currentCountry.contains(country.toUpperCase())
                } else true
            } else false
        return !collection.contains(region) && shouldCheckCurrentCountry
    }

    /**
     * True if any status is PendingUser; an empty map gives false.
     */
    private fun hasAnyPendingUser(map: Map<String, ServicesStatusRequest.AdditionalServiceStatus>): Boolean {
        var result = false
        map.values.forEach { if(it.state == ServicesStatusRequest.AdditionalServiceState.PendingUser){result = true} }
        return result
    }

    /**
     * Asks the loader to reload; results come back through the status subject that
     * subscribeToServiceStatus observes, and that method also calls this on each subscribe.
     */
    fun refreshServiceStatus() {
        serviceStatusUpdateHandler.refresh()
    }
}
