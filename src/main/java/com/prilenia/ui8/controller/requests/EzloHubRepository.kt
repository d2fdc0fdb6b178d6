/*
 * Sends hub requests over the controller connection service as RxJava Singles and keeps the latest
 * hub info in a BehaviorSubject for observers. Each nested request class is a Function that takes
 * the ControllerConnectionsService and builds a ControllerRequest from the body's id, the current
 * controller key, the body, a response class and a local flag. Public methods flatMap the service
 * Single through one of these, subscribing on the network scheduler and observing on main. The
 * cached hub info is fetched on first observation, patched by battery broadcasts and fetched again
 * on each PANEL_CONNECTED status. reset drops the cache and those listeners so that the next
 * observer starts them again.
 */
package com.prilenia.ui8.controller.requests

import android.annotation.SuppressLint
import com.google.firebase.perf.FirebasePerformance
import com.prilenia.ui8.broadcast.BroadcastManager
import io.reactivex.rxkotlin.addTo
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.ControllerConnectionsService
import com.lordemex.data.ezlo.hub.nma.models.pojo.Battery
import com.lordemex.data.ezlo.hub.nma.models.pojo.CommonRespBody
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubData
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubSoftwareInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.Feature
import com.lordemex.data.ezlo.hub.nma.models.pojo.GatewaySettings
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateways
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNull
import com.lordemex.data.ezlo.hub.nma.models.request.builder.AccountReqBodyBuilder
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HubInfoChanged
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.persistence.OnboardingLocationUtil
import com.lordemex.data.service.google.TimezoneDetails
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import com.lordemex.domain.place.TimezoneDetailsUseCase
import com.lordemex.shared.utils.performance.PerformanceTraceUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.TimeZone
import com.prilenia.util.Logger

/**
 * nmaRequestManager supplies the network and main schedulers for every request chain, and
 * broadcastApp supplies the HubInfoChanged broadcasts that patch the cached battery.
 */
class EzloHubRepository(
    private val nmaRequestManager: NmaRequestManager,
    private val broadcastApp: BroadcastManager
) {

    /**
     * Holds only the broadcast and connection-status listeners started from observeHubInfo, so
     * reset can stop them. The one-off subscriptions in requestHubInfo and saveControllerLocation
     * are not added here and outlive reset.
     */
    private val disposables = CompositeDisposable()
    /**
     * Declared var because reset swaps in a new subject. Its value stays null until the first hub
     * info arrives, and observeHubInfo uses that null as its signal to start fetching.
     */
    private var ezloHubInfoSubject: BehaviorSubject<EzloHubInfo> =
        BehaviorSubject.create<EzloHubInfo>()

    /**
     * Used by setUnitLocation with isLocal true. All request classes below share this shape and
     * differ only in the response class they ask the service to parse.
     */
    class UnitLocationRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<ResultCommon>> {
        // apply runs when the service Single emits, so the controller key is read at that moment
        // rather than when the request object is built. A missing key is sent as an empty string.
        override fun apply(controllerService: ControllerConnectionsService): Single<ResultCommon> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    ResultCommon::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Parses the reply as EzloHubInfo. requestHubInfoSingle uses it with the account getInfo body
     * and isLocal false.
     */
    class HubInfoRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<EzloHubInfo>> {

        override fun apply(controllerService: ControllerConnectionsService): Single<EzloHubInfo> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    EzloHubInfo::class.java,
                    isLocal
                )
            )
        }

    }

    /**
     * Used by setHubSetting. The reply is parsed only as a ResultCommon.
     */
    class HubSettingRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<ResultCommon>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<ResultCommon> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    ResultCommon::class.java,
                    isLocal
                )
            )
        }

    }

    /**
     * Used by getFeatures, whose performance trace wraps the request.
     */
    class FeaturesRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<Feature>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<Feature> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    Feature::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Used by setProtectStatus with isLocal false.
     */
    class ProtectStatusRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<ResultCommon>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<ResultCommon> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    ResultCommon::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Used both by setTimezone (isLocal true) and by saveTimezone (isLocal false), with the same
     * builder body.
     */
    class TimezoneRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<ResultCommon>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<ResultCommon> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    ResultCommon::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Same shape as UnitLocationRequest. saveControllerLocation uses it with isLocal false, while
     * setUnitLocation uses UnitLocationRequest with true.
     */
    class UnitLocationUpdateRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<ResultCommon>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<ResultCommon> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    ResultCommon::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Used by softReset. The reply is parsed as CommonRespBody, not ResultCommon.
     */
    class SoftResetRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<CommonRespBody>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<CommonRespBody> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    CommonRespBody::class.java,
                    isLocal
                )
            )
        }

    }

    /**
     * Used by setSupportStatus with isLocal false.
     */
    class SupportStatusRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<ResultCommon>> {

        override fun apply(controllerService: ControllerConnectionsService): Single<ResultCommon> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    ResultCommon::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Used by getFirmwareUpdatePlan, and parses the plan reply as CommonRespBody.
     */
    class FirmwarePlanRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<CommonRespBody>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<CommonRespBody> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    CommonRespBody::class.java,

                    isLocal
                )
            )
        }
    }

    /**
     * Used by updateFirmware with isLocal false.
     */
    class FirmwareUpdateRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<CommonRespBody>> {
        override fun apply(t: ControllerConnectionsService): Single<CommonRespBody> {
            return t.executeRequest(
                ControllerRequest(
                    body.id, Injection.provideControllerKey() ?: "", body,
                    CommonRespBody::class.java, isLocal
                )
            )
        }
    }

    /**
     * Parses EzloHubSoftwareInfo from the hub-information body. This differs from HubInfoRequest,
     * which parses EzloHubInfo from the account getInfo body.
     */
    class HubInformationRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<EzloHubSoftwareInfo>> {
        override fun apply(t: ControllerConnectionsService): Single<EzloHubSoftwareInfo> {
            return t.executeRequest(
                ControllerRequest(
                    body.id, Injection.provideControllerKey() ?: "", body,
                    EzloHubSoftwareInfo::class.java, isLocal
                )
            )
        }
    }

    /**
     * Used by getHubData.
     */
    class HubDataRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<EzloHubData>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<EzloHubData> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    EzloHubData::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Used by getGateways, which also times the request with a trace.
     */
    class GatewaysRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<Gateways>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<Gateways> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    Gateways::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Used by getGatewaySettings with a body built for one gateway id.
     */
    class GatewaySettingsRequest(private val body: WsRequestBody, private val isLocal: Boolean) :
        Function<ControllerConnectionsService, Single<GatewaySettings>> {
        override fun apply(controllerService: ControllerConnectionsService): Single<GatewaySettings> {
            return controllerService.executeRequest(
                ControllerRequest(
                    body.id,
                    Injection.provideControllerKey() ?: "",
                    body,
                    GatewaySettings::class.java,
                    isLocal
                )
            )
        }
    }

    /**
     * Every HubInfoChanged broadcast is handed to mergeBatteryChange. The subscription is kept in
     * disposables, so reset ends it.
     */
    private fun subscribeHubInfoChanges() {
        broadcastApp.observeBroadcast(HubInfoChanged::class.java)
            .onErrorReturn { null }
            .subscribe(::mergeBatteryChange, Throwable::printStackTrace)
            .addTo(disposables)
    }

    // Only the battery is replaced; missing battery values keep the last known ones
    private fun mergeBatteryChange(hubInfoChanged: HubInfoChanged?) {
        // Broadcasts without a battery object leave the cached info untouched.
        if(hubInfoChanged?.battery != null){
            // With no cached hub info yet, the change is dropped, because there is nothing to
            // merge into.
            ezloHubInfoSubject.value?.let {
                with(hubInfoChanged) {
                    // Each battery field falls back to the cached one. For example, cached
                    // stateOfCharge 80 and status "charging" plus a broadcast with stateOfCharge
                    // 75 and no status emit 75 with "charging". All other hub info fields are
                    // copied unchanged.
                    ezloHubInfoSubject.onNext(
                        it.copy(
                            battery = Battery(
                                stateOfCharge = this.battery?.stateOfCharge ?: it.battery?.stateOfCharge,
                                remainingTime = this.battery?.remainingTime ?:  it.battery?.remainingTime,
                                status = this.battery?.status ?: it.battery?.status,
                                health = this.battery?.health ?: it.battery?.health
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Resolves the connection for the current controller key and follows its connectionStatus
     * stream while disposables holds the subscription. Stream errors are only printed.
     */
    private fun subscribeControllerStatus() {
        Injection.provideControllerConnectionsService()
            .flatMap { controllerConnService ->
                controllerConnService.getControllerConnection(Injection.provideControllerKey()!!)
            }
            .flatMapObservable { controllerService ->
                controllerService.connectionStatus()
            }
            .subscribe(::onControllerStatus, Throwable::printStackTrace)
            .addTo(disposables)

    }

    /**
     * Only PANEL_CONNECTED triggers a fetch, so the cache is refreshed each time the panel
     * (re)connects. Every other status is ignored.
     */
    private fun onControllerStatus(status: ControllerStatus) {
        if (status == ControllerStatus.PANEL_CONNECTED) {
            requestHubInfo()
        }
    }

    /**
     * The subscription is not stored; it ends when the Single does. Success replaces the cached
     * info, while an error is only printed and leaves the cache as it was.
     */
    @SuppressLint("CheckResult")
    fun requestHubInfo() {
        Logger.info("Ezlo Hub Info requested")
        // The inner subscribeOn(network) in requestHubInfoSingle sits closer to the source, so the
        // request runs there. emitHubInfo is called on the main scheduler.
        requestHubInfoSingle()
            .subscribeOn(Schedulers.io())
            .subscribe(
                ::emitHubInfo,
                ::printError
            )
    }

    /**
     * Returns a fresh request without touching the cache, and each subscription sends it again.
     * The body is built once per call, so resubscribing reuses the same body id.
     */
    fun requestHubInfoSingle(): Single<EzloHubInfo> {
        return Injection.provideControllerConnectionsService()
            .flatMap(HubInfoRequest(AccountReqBodyBuilder.getInfo(), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * Replaces the whole cached value, including any battery fields merged from broadcasts.
     */
    private fun emitHubInfo(ezloHubInfo: EzloHubInfo) {
        ezloHubInfoSubject.onNext(ezloHubInfo)
    }

    /**
     * The status flag goes straight to the builder body, and the reply is returned without being
     * checked.
     */
    fun setProtectStatus(status: Boolean): Single<ResultCommon> {
        return Injection.provideControllerConnectionsService()
            .flatMap(ProtectStatusRequest(HubReqBodyBuilder.setEzloProtectStatus(status), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * name and value are passed unchanged to the hub-setting body.
     */
    fun setHubSetting(name: String, value: String): Single<ResultCommon> {
        return Injection.provideControllerConnectionsService()
            .flatMap(HubSettingRequest(HubReqBodyBuilder.setHubSetting(name, value), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * Longitude comes before latitude here and in the builder call. Unlike saveControllerLocation,
     * this path sets isLocal to true.
     */
    fun setUnitLocation(longitude: Double, latitude: Double): Single<ResultCommon> {
        return Injection.provideControllerConnectionsService()
            .flatMap(UnitLocationRequest(HubReqBodyBuilder.setUnitLocation(longitude, latitude), true))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * Sent with isLocal false, unlike setTimezone and setUnitLocation.
     */
    fun setSupportStatus(status: Boolean): Single<ResultCommon> {
        return Injection.provideControllerConnectionsService()
            .flatMap(SupportStatusRequest(HubReqBodyBuilder.setSupportStatus(status), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * timezoneValue is sent as given, without a lookup. Compare saveTimezone, which takes the id
     * from a Google timezone result.
     */
    fun setTimezone(
        timezoneValue: String, controllerId: String
    ): Single<ResultCommon> {
        return Injection.provideControllerConnectionsService()
            .flatMap(TimezoneRequest(HubReqBodyBuilder.setTimezone(timezoneValue, controllerId), true))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * Shared error handler for requestHubInfo, which only prints the stack trace.
     */
    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Completion is sent only when someone is observing. Those observers then stop and must call
     * observeHubInfo again to reach the new subject.
     */
    fun reset() {
        if (ezloHubInfoSubject.hasObservers()) {
            ezloHubInfoSubject.onComplete()
        }
        // A fresh subject replaces the old one (a completed subject cannot emit again), also when
        // nobody is observing: getHubInfo(true) must fetch the hub info again, not hand back the
        // cached one (tech support read its old remote support state after a change, and so never
        // sent the change back).
        ezloHubInfoSubject = BehaviorSubject.create()
        // clear, unlike dispose, leaves the container usable, so the listeners that observeHubInfo
        // adds later are kept again.
        disposables.clear()
    }

    /**
     * Sent with isLocal false. The reply is returned without inspection.
     */
    fun softReset(): Single<CommonRespBody> {
        return Injection.provideControllerConnectionsService()
            .flatMap(SoftResetRequest(HubReqBodyBuilder.ezloSoftReset(), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * Always fetches fresh hub info rather than reading the cached subject.
     */
    fun getTimezone(): Single<TimeZone> {
        return requestHubInfoSingle()
            .flatMap(::toTimezone)
    }

    /**
     * Single.just evaluates Date() when this method is called, not at subscription. Every
     * subscriber of the returned Single gets that same value.
     */
    fun currentTimeMillis(): Single<Long> {
        return Single.just(Date().time)
    }

    /**
     * Neither the subscription nor its disposable is kept. Results and errors are only logged.
     */
    @SuppressLint("CheckResult")
    fun saveControllerLocation(controllerId: String) {
        // With no saved onboarding location for this controller, the method returns without
        // sending anything. The destructured pair is longitude first, then latitude.
        val (longitude, latitude) = OnboardingLocationUtil.getLocation(controllerId)
            ?: return
        val unitLocationBody = with(HubReqBodyBuilder) {
            setUnitLocation(longitude.toDouble(), latitude.toDouble())
        }
        // The chain runs in order: send the location, look up the timezone for the same
        // coordinates, then set it on the hub. The ResultCommon of each step is not inspected;
        // only a failed Single stops the chain.
        Injection.provideControllerConnectionsService()
            .flatMap(UnitLocationUpdateRequest(unitLocationBody, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .flatMap { fetchTimezone(longitude to latitude, it) }
            .flatMap { saveTimezone(controllerId, it) }
            .doOnSuccess { clearSavedLocation(controllerId, it) }
            .subscribe(::logLocationSaved, ::logLocationError)
    }

    /**
     * Sent with isLocal false, and the reply is parsed as CommonRespBody.
     */
    fun getFirmwareUpdatePlan(): Single<CommonRespBody> {
        return Injection.provideControllerConnectionsService()
            .flatMap(FirmwarePlanRequest(HubReqBodyBuilder.getFirmwareUpdatePlan(), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * gatewayId selects the gateway in the builder body. The reply is parsed as GatewaySettings.
     */
    fun getGatewaySettings(gatewayId: String): Single<GatewaySettings> {
        return Injection.provideControllerConnectionsService()
            .flatMap(GatewaySettingsRequest(HubReqBodyBuilder.getGatewaySettings(gatewayId), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * Sent with isLocal false through HubDataRequest.
     */
    fun getHubData(): Single<EzloHubData> {
        return Injection.provideControllerConnectionsService()
            .flatMap(HubDataRequest(HubReqBodyBuilder.getHubData(), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    fun getFeatures(): Single<Feature> {
        // The trace is created and tagged when the method is called, but it is started only on
        // subscribe.
        val trace = FirebasePerformance.startTrace("Get_Features")
        PerformanceTraceUtils.addTraceAttributes(
            trace,
            Injection.provideControllerKey(),
            Injection.provideCurrentUserPKAccount(),
            Injection.provideIsLocalConnectionsAvailable()
        )

        return Injection.provideControllerConnectionsService()
            .flatMap(FeaturesRequest(HubReqBodyBuilder.features(), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .doOnSubscribe { trace.start() }
            .doOnSuccess { feature ->
                PerformanceTraceUtils.addTraceSuccessAttributeAndStop(trace, true)
            }
            .doOnError { error ->
                PerformanceTraceUtils.addTraceSuccessAttributeAndStop(trace, false)
            }
    }

    /**
     * source and version are handed unchanged to the builder that targets the latest H2 firmware.
     */
    fun updateFirmware(
        source: String,
        version: String
    ): Single<CommonRespBody> {
        return Injection.provideControllerConnectionsService()
            .flatMap(
                FirmwareUpdateRequest(
                    HubReqBodyBuilder.updateLatestH2Firmware(source, version),
                    false
                )
            )
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)

    }

    // The first subscriber without cached info triggers the fetch and the update listeners
    fun observeHubInfo(): Observable<EzloHubInfo> {
        // The returned Observable is bound to the subject current at call time. After reset,
        // callers must call observeHubInfo again to see new values.
        return ezloHubInfoSubject
            .doOnSubscribe {
                // The check runs for each subscription against the field's current subject. After
                // reset the new subject is empty, so the next subscriber starts the fetch and
                // listeners again.
                if (ezloHubInfoSubject.value.isNull()) {
                    requestHubInfo()
                    subscribeHubInfoChanges()
                    subscribeControllerStatus()
                }
            }
    }

    /**
     * Parses EzloHubSoftwareInfo, not the EzloHubInfo that is cached in the subject.
     */
    fun getHubInformation(): Single<EzloHubSoftwareInfo> {
        return Injection.provideControllerConnectionsService()
            .flatMap(HubInformationRequest(HubReqBodyBuilder.getHubInformation(), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
    }

    /**
     * saveTimezone reads its schedulers through this accessor.
     */
    fun getRequestManager(): NmaRequestManager {
        return nmaRequestManager
    }

    fun getGateways(): Single<Gateways> {
        // Follows the same trace pattern as getFeatures: created and tagged now, started on
        // subscribe, and stopped on success or error.
        val trace = FirebasePerformance.startTrace("Get_Gateways")
        PerformanceTraceUtils.addTraceAttributes(
            trace,
            Injection.provideControllerKey(),
            Injection.provideCurrentUserPKAccount(),
            Injection.provideIsLocalConnectionsAvailable()
        )

        return Injection.provideControllerConnectionsService()
            .flatMap(GatewaysRequest(HubReqBodyBuilder.getGateways(), false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .doOnSubscribe { trace.start() }
            .doOnSuccess { gateways ->
                PerformanceTraceUtils.addTraceSuccessAttributeAndStop(trace, true)
            }
            .doOnError { error ->
                PerformanceTraceUtils.addTraceSuccessAttributeAndStop(trace, false)
            }
    }

    /**
     * The hub timezone is set from the lookup's timeZoneId, with isLocal false.
     */
    private fun saveTimezone(
        controllerId: String, timezoneDetails: TimezoneDetails
    ): Single<ResultCommon> {
        val timezoneReq = HubReqBodyBuilder.setTimezone(timezoneDetails.timeZoneId, controllerId)

        return Injection.provideControllerConnectionsService()
            .flatMap(TimezoneRequest(timezoneReq, false))
            .subscribeOn(getRequestManager().rxSchedulers.network)
            .observeOn(getRequestManager().rxSchedulers.main)
    }

    /**
     * These helpers use no instance state and are passed as function references in the chains
     * above.
     */
    companion object {
        private fun toTimezone(ezloHubInfo: EzloHubInfo): Single<TimeZone> {
            // A hub without location yields the device's default timezone instead of an error.
            if (ezloHubInfo.location == null)
                return Single.just(TimeZone.getDefault())

            val timezone = ezloHubInfo.location!!.timezone
            // TimeZone.getTimeZone returns GMT for an ID it cannot understand. For example,
            // "Europe/Berlin" maps to that zone, while a misspelled ID maps silently to GMT.
            val tz = TimeZone.getTimeZone(timezone)
            return Single.just(tz)
        }

        /**
         * result is unused; taking it only orders the lookup after the location update has
         * succeeded.
         */
        private fun fetchTimezone(
            location: Pair<Number, Number>, result: ResultCommon
        ): Single<TimezoneDetails> {
            val apiKey = Injection.provideContext().getString(R.string.googlemaps_timezone_key)
            // Converting Number to Float keeps about seven significant digits. For example,
            // 12.3456789 becomes 12.345679 before it is formatted.
            val longitude = location.first.toFloat()
            val latitude = location.second.toFloat()
            // Longitude and then latitude are passed as the two string arguments of the
            // location_formatter resource.
            val locationFormatted = Injection.provideContext().getString(
                R.string.location_formatter,
                longitude.toString(),
                latitude.toString()
            )
            // Converts the result of the use case's execute() into the Single that the
            // saveTimezone step needs.
            return ObservableConvertersKt.toV2Single2(TimezoneDetailsUseCase(apiKey, locationFormatted)
                .execute())
        }

        /**
         * Runs inside doOnSuccess, so the location is cleared only after the timezone has been
         * saved. result is unused.
         */
        private fun clearSavedLocation(controllerId: String, result: ResultCommon) {
            OnboardingLocationUtil.clearLocation(controllerId)
        }

        private fun logLocationSaved(result: ResultCommon) {
            Logger.info("Controller location saved")
        }

        /**
         * Only a fixed message is logged; err itself is not passed to the logger.
         */
        private fun logLocationError(err: Throwable) {
            Logger.error("Unable to save controller location")
        }

    }
}
