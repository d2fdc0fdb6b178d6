/*
 * Keeps the app's copy of the hub's house-mode data and sends the hub's mode-related requests over
 * the controller connection service. Most request methods build a body with HubReqBodyBuilder and
 * wrap it in one of the private Function classes. They run it on the network scheduler and deliver
 * the result on the main scheduler, either as a Completable or as a Boolean in which any error
 * becomes false. Reads go through refreshHouseModes, which sends getModes, maps the reply with
 * NmaToMmsMapper and pushes it into five BehaviorSubjects. A refresh starts when a getter is
 * subscribed, on certain wizard events and on a PANEL_CONNECTED status. Hub broadcasts registered
 * by the first refresh edit the cached settings and modes in place and re-emit them, until
 * resetSubjects replaces the filled subjects and drops those listeners.
 */
package com.prilenia.ui8.controller.requests

import android.annotation.SuppressLint
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.housemode.HouseModeRepository
import io.reactivex.rxkotlin.addTo
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.NmaToMmsMapper
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.ControllerConnectionsService
import com.lordemex.data.ezlo.hub.ControllerService
import com.lordemex.data.ezlo.hub.nma.models.pojo.HouseModeResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.HubHouseMode
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon
import com.lordemex.data.ezlo.hub.nma.models.pojo.SwitchHouseModeResponse
import com.lordemex.data.ezlo.hub.nma.models.pojo.SwitchModeCanceledResponse
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ArmedSiren
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAddedToDisarmed
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemovedFromDisarmed
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DisarmedSiren
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HouseModeChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ModesSwitched
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.NotifyAllChanged
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.UserAddedToBeNotified
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.UserRemovedToBeNotified
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode.ModeType
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting
import com.lordemex.domain.housemode.config.HouseModeConfig
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.shared.utils.performance.startTrace
import com.lordemex.shared.utils.performance.stopTrace
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * nmaRequestManager is used only for its network and main schedulers, and deviceRepository only to
 * resolve siren devices in updateSirenDeviceMode.
 */
class HouseModeRepositoryImpl(
    private val nmaRequestManager: NmaRequestManager,
    private val nmaToMiosMapper: NmaToMmsMapper,
    private val deviceRepository: DeviceRepository,
    private val broadcastApp: BroadcastManager
) : HouseModeRepository {

    /**
     * Holds every broadcast registration, including the ones added later by error handlers; its
     * size is the registration check in refreshHouseModes.
     */
    private val broadcastDisposables = CompositeDisposable()
    /**
     * Holds the controller status subscription; only disposeControllerSubscriptions clears it, and
     * resetSubjects leaves it running.
     */
    private val controllerDisposables = CompositeDisposable()


    /**
     * Each request class below is an RxJava Function from the connection service to a typed reply.
     * It builds a ControllerRequest from the body's id, the controller key (null becomes an empty
     * string), the body, the class to parse the reply into and the retry flag, then hands it to
     * executeRequest. Every caller in this class passes retry as false. This one carries the
     * addAlarmToBeArmed body sent by setModeAlias.
     */
    private class AddAlarmToBeArmedRequest(private val body: WsRequestBody,
                                           private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        // The controller key is read when apply runs, at subscription time, not when the request
        // object is constructed.
        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * Carries addDeviceToBeDisarmed for renameMode; the reply is only checked for success.
     */
    private class AddDeviceToDisarmedRequest(private val body: WsRequestBody,
                                             private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * Carries cancelModeSwitch for isHouseModeActive; the reply is parsed as
     * SwitchModeCanceledResponse, but cancelSucceeded does not read it.
     */
    private class CancelModeSwitchRequest(private val body: WsRequestBody,
                                          private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out SwitchModeCanceledResponse>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out SwitchModeCanceledResponse> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                SwitchModeCanceledResponse::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }


    /**
     * Carries delayToBeNotifiedUser for deleteMode.
     */
    private class DelayToBeNotifiedUserRequest(private val body: WsRequestBody,
                                               private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * Carries getModes for refreshHouseModes; its HouseModeResponse is the only reply that fills
     * all five subjects at once.
     */
    private class GetModesRequest(private val body: WsRequestBody,
                                  private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out HouseModeResponse>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out HouseModeResponse> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                HouseModeResponse::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * Carries removeDeviceFromDisarmed for setModeName.
     */
    private class RemoveDeviceFromDisarmedRequest(private val body: WsRequestBody,
                                                  private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * Carries removeAlarmToBeArmed for setModeDescription.
     */
    private class RemoveAlarmToBeArmedRequest(private val body: WsRequestBody,
                                              private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * Carries setDefaultDisarmedDevice for setModeEnabled.
     */
    private class SetDefaultDisarmedDeviceRequest(private val body: WsRequestBody,
                                                  private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }


    /**
     * Carries setDelayToSwitchModes for setModeDelay.
     */
    private class SetDelayToSwitchModesRequest(private val body: WsRequestBody,
                                               private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }


    /**
     * Carries setEzloProtectToHouseMode for setModeProtect.
     */
    private class SetEzloProtectRequest(private val body: WsRequestBody,
                                        private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }


    /**
     * Carries setUsersToBeNotified for updateModeDevices.
     */
    private class SetUsersToBeNotifiedRequest(private val body: WsRequestBody,
                                              private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out ResultCommon>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out ResultCommon> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                ResultCommon::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * Carries switchModes for observeModeEnabled; the parsed reply supplies switchToDelay to
     * onSwitchModeResponse.
     */
    private class SwitchModesRequest(private val body: WsRequestBody,
                                     private val retry :Boolean) :
        Function<ControllerConnectionsService, SingleSource<out SwitchHouseModeResponse>> {

        override fun apply(service: ControllerConnectionsService): SingleSource<out SwitchHouseModeResponse> {
            return  ControllerRequest(
                body.id,
                Injection.provideControllerKey() ?: "",
                body,
                SwitchHouseModeResponse::class.java,
                retry
            ).let { request  ->
                service.executeRequest(request) }

        }
    }

    /**
     * The subjects are var because resetSubjects swaps them for fresh instances. A getter returns
     * the instance that is current at call time, so an observer of a replaced subject must call
     * the getter again to see later data.
     */
    private var modeTypesSubject = BehaviorSubject.create<List<ModeType>>()
    /**
     * Filled by refreshes and replaced whole by ModesSwitched broadcasts and by successful switch
     * replies.
     */
    private var houseModeConfigSubject = BehaviorSubject.create<HouseModeConfig>()
    /**
     * Broadcast handlers mutate this settings object in place and re-emit it, so observers can
     * receive the same instance many times.
     */
    private var houseModeSettingsSubject = BehaviorSubject.create<HouseModeSettings>()
    private var currentHouseModeSubject = BehaviorSubject.create<HouseMode>()
    /**
     * Raw hub modes; updateModeProtect writes into this array, so references to it that were
     * emitted earlier see the change too.
     */
    private var ezloHouseModesSubject = BehaviorSubject.create<Array<HubHouseMode>>()

    /**
     * Sends delayToBeNotifiedUser(delay), then completes once getHouseMode yields a value. That
     * subscription starts a refresh, but a cached mode satisfies firstOrError at once, so
     * completion does not wait for the refreshed data.
     */
    override fun deleteMode(delay: Int): Completable {
        val body = HubReqBodyBuilder.delayToBeNotifiedUser(delay)
        return Injection.provideControllerConnectionsService()
            .flatMap(DelayToBeNotifiedUserRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .flatMap { common -> awaitHouseModeAfterNotifyDelay(common) }
            .ignoreElement()
    }

    /**
     * Sends cancelModeSwitch and reports true for any successful reply and false for any error, so
     * a failure never reaches the subscriber as an error.
     */
    override fun isHouseModeActive(): Single<Boolean> {
        val body = HubReqBodyBuilder.cancelModeSwitch()
        return Injection.provideControllerConnectionsService()
            .flatMap(CancelModeSwitchRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .map { cancelSucceeded(it) }
            .onErrorReturn { cancelFailed(it) }
    }


    /**
     * New subscribers get the cached config and start a refresh only while nothing is cached.
     */
    override fun getHouseModeStatus(): Observable<HouseModeConfig> {
        return houseModeConfigSubject.doOnSubscribe { disposable ->
            onHouseModeConfigSubscribed(disposable)
        }
    }

    /**
     * Sends addDeviceToBeDisarmed with the mode's value as a string and the device id, and
     * completes when the hub replies.
     */
    override fun renameMode(modeType: ModeType, deviceId: String): Completable {
        val body = HubReqBodyBuilder.addDeviceToBeDisarmed(
            modeType.value.toString(),
            deviceId
        )
        return Injection.provideControllerConnectionsService()
            .flatMap(AddDeviceToDisarmedRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .ignoreElement()
    }


    /**
     * Follows the same cache-then-refresh-if-empty rule as getHouseModeStatus, for the settings
     * subject.
     */
    override fun getModeSettings(): Observable<HouseModeSettings> {
        return houseModeSettingsSubject.doOnSubscribe { disposable ->
            onHouseModeSettingsSubscribed(disposable)
        }
    }

    /**
     * Sends removeDeviceFromDisarmed. Nothing here updates the cached settings;
     * updateSensorDeviceMode does that when the matching broadcast arrives.
     */
    override fun setModeName(modeType: ModeType, deviceId: String): Completable {
        val body = HubReqBodyBuilder.removeDeviceFromDisarmed(
            modeType.value.toString(),
            deviceId
        )
        return Injection.provideControllerConnectionsService()
            .flatMap(RemoveDeviceFromDisarmedRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .ignoreElement()
    }

    /**
     * Sends nothing and completes immediately, and no subject is cleared.
     */
    override fun clearModes(): Completable {
        return Completable.complete()
    }

    /**
     * Sends removeAlarmToBeArmed for the mode and device.
     */
    override fun setModeDescription(modeType: ModeType, deviceId: String): Completable {
        val body = HubReqBodyBuilder.removeAlarmToBeArmed(
            modeType.value.toString(),
            deviceId
        )
        return Injection.provideControllerConnectionsService()
            .flatMap(RemoveAlarmToBeArmedRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .ignoreElement()
    }

    /**
     * Unlike the other observers, every subscription here starts a full refresh, broadcast
     * registration included when no listeners are registered.
     */
    override fun getHouseMode(): Observable<HouseMode> {
        // The refresh started here is not tied to the observer's disposable, so disposing the
        // observer does not cancel it.
        return currentHouseModeSubject.doOnSubscribe { disposable ->
            onCurrentHouseModeSubscribed(
                disposable
            )
        }
    }

    override fun updateModeDevices(
        modeType: ModeType,
        userId: Int,
        notifiedUsers: MutableList<Int>?,
        notifiedIt: Boolean
    ): Single<Boolean> {

        // A null list returns false without contacting the hub.
        if (notifiedUsers == null) return Single.just(false)
        // A listed user is removed whatever notifiedIt says, and an unlisted user is added only
        // when notifiedIt is true. With [3, 7], userId 7 gives [3]; userId 5 with notifiedIt true
        // gives [3, 7, 5]; with false the list stays [3, 7] and is still sent. The caller's list
        // is changed in place, and only the first occurrence of a duplicate is removed.
        if (notifiedUsers.contains(userId)) {
            notifiedUsers.remove(userId)
        } else if (!notifiedUsers.contains(userId) && notifiedIt)
            notifiedUsers.add(userId)

        // The whole resulting list is sent as strings, so the hub receives the complete set rather
        // than a change; the second argument is always false here.
        val body = HubReqBodyBuilder.setUsersToBeNotified(
            modeType.value.toString(), false, notifiedUsers.map { it.toString() }
        )
        return Injection.provideControllerConnectionsService()
            .flatMap(SetUsersToBeNotifiedRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .map { setUsersNotifiedSucceeded(it) }
            .onErrorReturn { setUsersNotifiedFailed(it) }
    }

    /**
     * Public but not part of the interface; it refreshes only while the raw-modes subject is
     * empty.
     */
    fun observeEzloHouseModes(): Observable<Array<HubHouseMode>> {
        return ezloHouseModesSubject.doOnSubscribe { onEzloHouseModesSubscribed(it) }
    }

    /**
     * Sends setDefaultDisarmedDevice with the mode and the enabled flag.
     */
    override fun setModeEnabled(modeType: ModeType, enabled: Boolean): Completable {
        val body = HubReqBodyBuilder.setDefaultDisarmedDevice(
            modeType.value.toString(),
            enabled
        )
        return Injection.provideControllerConnectionsService()
            .flatMap(SetDefaultDisarmedDeviceRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .ignoreElement()
    }

    /**
     * Only the delay goes into the body; after the reply it waits for the first house mode in the
     * same way as deleteMode.
     */
    override fun setModeDelay(modeType: ModeType, delay: Int): Completable {
        val body = HubReqBodyBuilder.setDelayToSwitchModes(
            delay
        )
        return Injection.provideControllerConnectionsService()
            .flatMap(SetDelayToSwitchModesRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .flatMap { common -> awaitHouseModeAfterSwitchDelay(common) }
            .ignoreElement()
    }

    /**
     * Sends addAlarmToBeArmed for the mode and device.
     */
    override fun setModeAlias(modeType: ModeType, deviceId: String): Completable {
        val body = HubReqBodyBuilder.addAlarmToBeArmed(modeType.value.toString(), deviceId)
        return Injection.provideControllerConnectionsService()
            .flatMap(AddAlarmToBeArmedRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .ignoreElement()
    }

    /**
     * Sends switchModes for selectedMode. Because doOnSuccess runs before map, the cached config
     * is updated before true is emitted. An exception thrown in onSwitchModeResponse also becomes
     * false through onErrorReturn.
     */
    override fun observeModeEnabled(selectedMode: ModeType): Single<Boolean> {
        val body = HubReqBodyBuilder.switchModes(selectedMode)
        return Injection.provideControllerConnectionsService()
            .flatMap(SwitchModesRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .doOnSuccess { response -> onSwitchModeResponse(selectedMode, response) }
            .map { switchSucceeded(it) }
            .onErrorReturn { switchFailed(it) }
    }

    /**
     * Used by the ModesSwitched listener; an exception from the mapper ends up in
     * onModesSwitchedError, which registers the listener again.
     */
    private fun mapModesSwitched(modeSwitched: ModesSwitched): HouseModeConfig {
        return nmaToMiosMapper.toModeSwitchEvent(modeSwitched)
    }

    /**
     * Broadcast listeners are added to broadcastDisposables before the request is built, only when
     * none are registered, so they are set up once until resetSubjects runs.
     */
    fun refreshHouseModes(): Completable {
        // Broadcast listeners are registered only when none are registered yet
        if (broadcastDisposables.size() == 0) subscribeAllBroadcastEvents()
        // A new trace is created on each call, before subscription. startTrace receives the
        // controller key, the account and the local-connection flag at that point, while
        // trace.start runs only when the returned Completable is subscribed.
        val trace = FirebasePerformance.getInstance().newTrace("Get_House_Modes")
        trace.startTrace(
            Injection.provideControllerKey(),
            Injection.provideCurrentUserPKAccount(),
            Injection.provideIsLocalConnectionsAvailable()
        )
        val body = HubReqBodyBuilder.getModes()
        // On success toHouseModesChange stops the trace with true, and on error it is stopped with
        // false. Subscribers see only completion or the error, never the data.
        return Injection.provideControllerConnectionsService()
            .flatMap(GetModesRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .doOnSubscribe { trace.start() }
            .doOnSuccess { response -> toHouseModesChange(trace, response) }
            .doOnError { trace.stopTrace(false) }
            .ignoreElement()
    }

    /**
     * Sends setEzloProtectToHouseMode and turns any error into false. The cached raw modes change
     * only when a HouseModeChanged broadcast reaches updateModeProtect.
     */
    fun setModeProtect(modeType: ModeType, enabled: Boolean): Single<Boolean> {
        val body = HubReqBodyBuilder.setEzloProtectToHouseMode(
            modeType.value.toString(), enabled
        )
        return Injection.provideControllerConnectionsService()
            .flatMap(SetEzloProtectRequest(body, false))
            .subscribeOn(nmaRequestManager.rxSchedulers.network)
            .observeOn(nmaRequestManager.rxSchedulers.main)
            .map { setProtectSucceeded(it) }
            .onErrorReturn { setProtectFailed(it) }
    }

    /**
     * All values inside the try are mapped before any subject is updated, so an
     * UnknownMappingFormat there leaves every subject as it was. That exception is logged rather
     * than rethrown, and the refresh still completes. The config is mapped outside the try, so an
     * exception from that call reaches the refresh's error path instead.
     */
    private fun toHouseModesChange(trace: Trace, response: HouseModeResponse) {
        trace.stopTrace(true)
        val houseModeConfig: HouseModeConfig = nmaToMiosMapper.toHouseModeChange(response)
        try {
            val modeTypes = response.modes.map { nmaToMiosMapper.toModeType(it) }
            val houseModeSettings = nmaToMiosMapper.toHouseModeSettings(response)
            val houseMode = nmaToMiosMapper.toHouseMode(response)

            // Emission order: the current mode comes first and the raw modes last. An observer
            // that reacts to the current mode and reads another subject synchronously still finds
            // the previous value there.
            currentHouseModeSubject.onNext(houseMode)
            houseModeSettingsSubject.onNext(houseModeSettings)
            houseModeConfigSubject.onNext(houseModeConfig)
            modeTypesSubject.onNext(modeTypes)
            ezloHouseModesSubject.onNext(response.modes)
        } catch (e: NmaToMmsMapper.UnknownMappingFormat) {
            Timber.e(e, "Parsing format error ")
        }
    }

    /**
     * The success and failure helpers ignore their argument; the Boolean reports only whether the
     * request errored.
     */
    private fun cancelSucceeded(response: SwitchModeCanceledResponse?): Boolean {
        return true
    }

    private fun cancelFailed(error: Throwable?): Boolean {
        return false
    }

    private fun switchSucceeded(response: SwitchHouseModeResponse?): Boolean {
        return true
    }

    private fun switchFailed(error: Throwable?): Boolean {
        return false
    }

    /**
     * Both await helpers ignore the ResultCommon and subscribe to getHouseMode, which sends
     * getModes again.
     */
    private fun awaitHouseModeAfterSwitchDelay(common: ResultCommon): SingleSource<HouseMode> {
        return getHouseMode().firstOrError()
    }

    private fun awaitHouseModeAfterNotifyDelay(common: ResultCommon) =
        run {
            getHouseMode().firstOrError()
        }

    private fun setUsersNotifiedSucceeded(response: ResultCommon?): Boolean {
        return true
    }

    private fun setUsersNotifiedFailed(error: Throwable?): Boolean {
        return false
    }

    private fun setProtectSucceeded(response: ResultCommon?): Boolean {
        return true
    }

    private fun setProtectFailed(error: Throwable?): Boolean {
        return false
    }

    /**
     * Refreshes only while the config subject is empty. Each subscription made before the first
     * refresh finishes starts another one, and the refresh is subscribed without keeping its
     * disposable.
     */
    private fun onHouseModeConfigSubscribed(disposable: Disposable) {

        if (!houseModeConfigSubject.hasValue())
            refreshHouseModes().subscribe(
                ::onHouseModeConfigRefreshed,
                ::logHouseModeConfigError)

    }

    /**
     * Applies the same rule to the raw modes, printing failures.
     */
    private fun onEzloHouseModesSubscribed(disposable: Disposable) {

        if(!ezloHouseModesSubject.hasValue())
            refreshHouseModes().subscribe(::onEzloHouseModesRefreshed, ::logEzloHouseModesError)

    }

    private fun logEzloHouseModesError(throwable: Throwable){
        throwable.printStackTrace()
    }

    /**
     * Runs with no emptiness check, and that includes the subscriptions made by the two await
     * helpers.
     */
    private fun onCurrentHouseModeSubscribed(disposable: Disposable) {

        refreshHouseModes().subscribe(
            ::onCurrentHouseModeRefreshed, ::logCurrentHouseModeError)

    }




    /**
     * The error loggers for the getter-triggered refreshes only print, so observers of the
     * subjects never receive the error.
     */
    private fun logHouseModeConfigError(t: Throwable?) {
        t?.printStackTrace()
    }

    private fun logCurrentHouseModeError(t: Throwable?) {
        t?.printStackTrace()
    }

    /**
     * Applies the same rule to the settings subject.
     */
    private fun onHouseModeSettingsSubscribed(disposable: Disposable) {

        if (!houseModeSettingsSubject.hasValue())
            refreshHouseModes().subscribe(::onHouseModeSettingsRefreshed,::logHouseModeSettingsError)

    }



    /**
     * These completion callbacks have nothing to do, because toHouseModesChange has already pushed
     * the data.
     */
    private fun onHouseModeConfigRefreshed() {}

    private fun onHouseModeSettingsRefreshed() {}

    private fun onCurrentHouseModeRefreshed() {}

    private fun logHouseModeSettingsError(t: Throwable?) {
        t?.printStackTrace()
    }


    /**
     * Completion callback of the refresh started by PANEL_CONNECTED.
     */
    private fun onRefreshComplete() {

    }

    private fun logRefreshError(t: Throwable?) {
      t?.printStackTrace()
    }


    /**
     * Only prints; after an error the wizard listener has ended and is not registered again here.
     */
    private fun logWizardEventError(throwable: Throwable) {

       throwable.printStackTrace()
    }

    private fun onWizardEventHandled(){

    }

    /**
     * Only include_finished and exclude_finished start a refresh; other events complete without
     * work. An error from that refresh passes through flatMapCompletable and ends the wizard
     * subscription.
     */
    private fun handleWizardEvent(t: WizardEvent): Completable {
        val event = t.event
        return if (event == "include_finished" || event == "exclude_finished") {
            refreshHouseModes()
        } else {
            Completable.complete()
        }
    }

    /**
     * Acts only when a config is cached. It emits a positional copy that puts selectedMode first,
     * keeps previousHouseMode, sets the third argument to true and takes switchToDelay from the
     * reply.
     */
    private fun onSwitchModeResponse(selectedMode: ModeType, response: SwitchHouseModeResponse) {
        val houseModeConfig =
            houseModeConfigSubject.value?.let {
                it.copy(selectedMode, it.previousHouseMode, true, response.switchToDelay)
            }
        if (houseModeConfig != null) {
            houseModeConfigSubject.onNext(houseModeConfig)
        }
    }

    /**
     * Replaces every mode whose _id equals modeId with a copy that carries the new protect value,
     * writing into the cached array itself. It re-emits that same array even when no id matched,
     * and does nothing before the first refresh.
     */
    private fun updateModeProtect(modeId: String, protect: Boolean) {

        ezloHouseModesSubject.value?.let { systemModes ->

            systemModes.forEachIndexed { index, it ->

                if (it._id == modeId) {
                    systemModes[index] = it.copy(protect = protect)
                }
            }

            ezloHouseModesSubject.onNext(systemModes)
        }
    }

    /**
     * Mutates the mode's cached setting in place and re-emits the whole settings object, also when
     * that mode has no entry.
     */
    private fun setModeCustomSettings(modeType: ModeType, customSettings: Boolean) {
        val sSettings = houseModeSettingsSubject.value
        val modeSetting =
            sSettings
                ?.houseModeSetting
                ?.get(modeType)

        if (modeSetting != null) {
            modeSetting.customSettings = customSettings
        }
        if (sSettings != null) {
            houseModeSettingsSubject.onNext(sSettings)
        }
    }

    /**
     * Stores SensorSirenCameraHouseModeSetting(!enabled): DeviceAddedToDisarmed passes true and
     * therefore stores false. The settings are re-emitted even when the device or its mode map is
     * missing.
     */
    private fun updateSensorDeviceMode(modeType: ModeType, deviceId: String, enabled: Boolean) {

        houseModeSettingsSubject.value?.let {
            val device = it.sensorDevicesSettings
            val set = device?.get(deviceId)
            if (set != null) {
                val currentSettings = set.modeSettings
                if (currentSettings != null) {
                    currentSettings[modeType] = SensorSirenCameraHouseModeSetting(!enabled)
                }
            }
            houseModeSettingsSubject.onNext(it)
        }
    }

    /**
     * The error handlers of these three listeners only log, so a failed listener stays ended until
     * the container is cleared and a refresh registers it again.
     */
    @SuppressLint("CheckResult")
    private fun subscribeUserNotificationEvents() {

        broadcastApp
            .register(UserRemovedToBeNotified::class.java)
            .subscribe(this::onUserRemovedToBeNotified,this::logUserRemovedError)
            .addTo(broadcastDisposables)
        broadcastApp
            .register(UserAddedToBeNotified::class.java)
            .subscribe(this::onUserAddedToBeNotified,this::logUserAddedError)
            .addTo(broadcastDisposables)
        broadcastApp
            .register(NotifyAllChanged::class.java)
            .subscribe (this::onNotifyAllChanged,this::logNotifyAllChangedError)
            .addTo(broadcastDisposables)

    }

    private fun logNotifyAllChangedError(t: Throwable){
        Timber.e(t, "Broadcast user added")

    }

    /**
     * Rewraps the removal as UserAddedToBeNotified with the same modeId and notification, so one
     * mapper call serves both events. The flag is true for removals and false for additions.
     */
    private fun onUserRemovedToBeNotified(notifys: UserRemovedToBeNotified){
        applyUserNotification(
            UserAddedToBeNotified(
                notifys.modeId,
                notifys.notification
            ), true)
    }

    private fun logUserRemovedError(t: Throwable){
      Timber.e(t, "Broadcast user removed")

    }

    private fun onUserAddedToBeNotified(notifys: UserAddedToBeNotified){
        applyUserNotification(notifys, false
        )
    }

    private fun logUserAddedError(t: Throwable){
        Timber.e(t, "Broadcast user added")

    }

    /**
     * Copies the event's all flag into notifyAllUsers for the mode named by modeId.
     */
    private fun onNotifyAllChanged(event: NotifyAllChanged){
        setNotifyAllUsers(event.all, event.modeId)
    }

    /**
     * Armed events pass true and disarmed events pass false to updateSirenDeviceMode.
     */
    @SuppressLint("CheckResult")
    private fun subscribeSirenEvents() {

        broadcastApp
            .register(ArmedSiren::class.java)
            .subscribe(
                ::onSirenArmed,
                ::logSirenArmedError
            )
            .addTo(broadcastDisposables)
        broadcastApp
            .register(DisarmedSiren::class.java)
            .subscribe(
                ::onSirenDisarmed,
                ::logSirenDisarmedError
            )
            .addTo(broadcastDisposables)
    }

    private fun onSirenArmed(t: ArmedSiren) {
        updateSirenDeviceMode(t.alarmsOffDevice,  t.modeId, true)
    }

    private fun logSirenArmedError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onSirenDisarmed(t: DisarmedSiren) {
        updateSirenDeviceMode(t.alarmsOffDevice,  t.modeId, false)
    }

    private fun logSirenDisarmedError(throwable: Throwable){
        throwable.printStackTrace()
    }


    /**
     * Resolves deviceId through deviceRepository. A null list, an unknown id or a device with no
     * siren entry leaves the cache untouched and emits nothing. Otherwise the mode's value in the
     * existing modeSettings map is overwritten, and the entry is rebuilt from the repository's
     * device and that same map. The settings object is then re-emitted.
     */
    private fun updateSirenDeviceMode(deviceId: String, modeId: String, enabled:Boolean) {
        houseModeSettingsSubject.value?.let {
            val deviceRecord: DeviceWithStaticData? = deviceRepository
                .getDeviceList()?.find {
                    it.device.id == deviceId
                }

            if (deviceRecord != null) {
                val device = it.sirenDevicesSettings
                val set = device[deviceRecord.device.id]
                if (set != null) {
                    val currentSettings = set.modeSettings
                    // The siren value is stored as given, whereas updateSensorDeviceMode inverts
                    // its flag.
                    currentSettings.put(ModeType.fromValue(modeId),
                        SensorSirenCameraHouseModeSetting(enabled))
                    val newSettings = it.sirenDevicesSettings
                    newSettings[deviceId] =
                        DeviceHouseModeSetting(deviceRecord.device, currentSettings)
                    houseModeSettingsSubject.onNext(it)
                }
            }
        }
    }


    /**
     * The settings instance goes to the mapper and is then re-emitted as is, so observers see only
     * what the mapper changed on that instance.
     */
    private fun applyUserNotification(notifys: UserAddedToBeNotified, notified: Boolean) {
        houseModeSettingsSubject.value?.let {
            nmaToMiosMapper.applyUserNotification(notifys, it, notified)
            houseModeSettingsSubject.onNext(it)
        }
    }

    /**
     * Refreshes started from here find broadcastDisposables non-empty, so they add no further
     * registrations.
     */
    @SuppressLint("CheckResult")
    private fun subscribeWizardEvents() {
        broadcastApp.register(WizardEvent::class.java)
            .flatMapCompletable(this::handleWizardEvent)
            .subscribe(
                ::onWizardEventHandled,
                ::logWizardEventError
            )
            .addTo(broadcastDisposables)
    }

    /**
     * Added and removed events both go through updateSensorDeviceMode, with true and false
     * respectively.
     */
    @SuppressLint("CheckResult")
    private fun subscribeDisarmedDeviceEvents() {
        broadcastApp
            .register(DeviceAddedToDisarmed::class.java)
            .subscribe(this::onDeviceAddedToDisarmed,this::onDisarmedAddedError)
            .addTo(broadcastDisposables)

        broadcastApp
            .register(DeviceRemovedFromDisarmed::class.java)
            .subscribe(this::onDeviceRemovedFromDisarmed,this::onDisarmedRemovedError)
            .addTo(broadcastDisposables)
    }

    private fun onDeviceAddedToDisarmed(t: DeviceAddedToDisarmed){
        updateSensorDeviceMode(
            ModeType.fromValue((t.modeId)),  t.disarmedDevice, true)
    }

    /**
     * An error ends this listener. The handler then registers an additional HouseModeChanged
     * listener, and the DeviceAddedToDisarmed listener is not registered again.
     */
    private fun onDisarmedAddedError(throwable: Throwable){
        Timber.e(throwable, "Broadcast mode devices disarmed")
        subscribeHouseModeChanged()
    }

    private fun onDeviceRemovedFromDisarmed(t: DeviceRemovedFromDisarmed){
        updateSensorDeviceMode(
            ModeType.fromValue((t.modeId)),  t.disarmedDevice, false)
    }

    /**
     * The removed listener gets the same handling.
     */
    private fun onDisarmedRemovedError(t: Throwable){
        Timber.e(t, "Broadcast mode devices disarmed")
        subscribeHouseModeChanged()
    }

    /**
     * Each ModesSwitched event is mapped to a HouseModeConfig that replaces the cached config.
     */
    @SuppressLint("CheckResult")
    private fun subscribeModesSwitched() {
        broadcastApp
            .register(ModesSwitched::class.java)
            .map(this::mapModesSwitched)
            .subscribe(this::onHouseModeConfigReceived, this::onModesSwitchedError)
            .addTo(broadcastDisposables)
    }

    private fun onHouseModeConfigReceived(t: HouseModeConfig){
        houseModeConfigSubject.onNext(t)
    }

    /**
     * The failed registration has ended, so a new one is added; the ended one stays in
     * broadcastDisposables until it is cleared.
     */
    private fun onModesSwitchedError(t: Throwable?) {
        Timber.e(t, "Broadcast mode switched")
        subscribeModesSwitched()

    }

    /**
     * This registration is added to broadcastDisposables, so resetSubjects disposes it.
     */
    @SuppressLint("CheckResult")
    private fun subscribeHouseModeChanged() {
        broadcastApp
            .register(HouseModeChanged::class.java)
            .subscribe(this::onHouseModeChanged,this::onHouseModeChangedError)
            .addTo(broadcastDisposables)
    }

    /**
     * Both fields are optional. A non-null disarmedDefault sets customSettings to its negation
     * (true gives false), and a non-null protect updates the raw modes.
     */
    private fun onHouseModeChanged(event:HouseModeChanged){
        event.disarmedDefault?.let{ disarmedDefault ->
            setModeCustomSettings(ModeType.fromValue(event.modeId), !disarmedDefault)
        }
        event.protect?.let { protect ->
            updateModeProtect(event.modeId, protect)
        }
    }

    /**
     * Registers a new HouseModeChanged listener once the failed one has ended.
     */
    private fun onHouseModeChangedError(throwable: Throwable) {
        Timber.e(throwable, "Broadcast mode devices disarmed")
        subscribeHouseModeChanged()

    }

    /**
     * Mutates notifyAllUsers in place and re-emits the settings even when that mode has no entry;
     * nothing happens before the first refresh.
     */
    private fun setNotifyAllUsers(all: Boolean, stringId: String) {
        val sSettings = houseModeSettingsSubject.value
        val set =
            sSettings
                ?.houseModeSetting?.get(HouseMode.ModeType.fromValue(stringId))
        if (set != null) {
            set.notifyAllUsers = all
        }
        if (sSettings != null) {
            houseModeSettingsSubject.onNext(sSettings)
        }
    }
    /**
     * Adds ten registrations to broadcastDisposables, so the size check in refreshHouseModes skips
     * this call until the container is cleared.
     */
    private fun subscribeAllBroadcastEvents() {
        subscribeModesSwitched()
        subscribeHouseModeChanged()
        subscribeDisarmedDeviceEvents()
        subscribeUserNotificationEvents()
        subscribeWizardEvents()
        subscribeSirenEvents()

    }

    /**
     * Only subjects that hold a value are completed and replaced. An empty subject is kept, so its
     * current observers stay attached and receive the next refresh. Observers of a replaced
     * subject get onComplete and must call the getter again.
     */
    fun resetSubjects() {
        if (modeTypesSubject.hasValue()) {
            modeTypesSubject.onComplete()
            modeTypesSubject = BehaviorSubject.create()
        }
        if (houseModeConfigSubject.hasValue()) {

            houseModeConfigSubject.onComplete()
            houseModeConfigSubject = BehaviorSubject.create()
        }
        if (houseModeSettingsSubject.hasValue()) {
            houseModeSettingsSubject.onComplete()
            houseModeSettingsSubject = BehaviorSubject.create()
        }
        if (currentHouseModeSubject.hasValue()) {
            currentHouseModeSubject.onComplete()
            currentHouseModeSubject = BehaviorSubject.create()
        }
        if(ezloHouseModesSubject.hasValue()){
            ezloHouseModesSubject.onComplete()
            ezloHouseModesSubject = BehaviorSubject.create()
        }
        // Listeners from subscribeHouseModeChanged are in this container and are disposed too.
        broadcastDisposables.clear()
    }

    /**
     * clear disposes the status subscription and keeps the container usable, so
     * subscribeControllerStatus can be called again afterwards.
     */
    fun disposeControllerSubscriptions(){
        controllerDisposables.clear()
    }

    /**
     * Follows the controller's connection status for as long as the subscription lives. The key is
     * asserted non-null inside flatMap, so a missing key reaches the error callback and ends the
     * subscription. Each call adds another subscription to controllerDisposables.
     */
    fun subscribeControllerStatus(){

     Injection.provideControllerConnectionsService()
         .flatMap { it.getControllerConnection(Injection.provideControllerKey()!!) }
         .flatMapObservable { toConnectionStatus(it) }
         .subscribe(
             { status -> onControllerStatusChanged(status)},
             Throwable::printStackTrace
         )
         .addTo(controllerDisposables)
    }

    /**
     * Every PANEL_CONNECTED emission sends getModes again, which refills all subjects after a
     * reconnect; every other status is ignored.
     */
    private fun onControllerStatusChanged(status:ControllerStatus){
        when (status) {
            ControllerStatus.PANEL_CONNECTED ->
                refreshHouseModes().subscribe(::onRefreshComplete, ::logRefreshError)

            else -> {
            }
        }
    }

    private fun onEzloHouseModesRefreshed(){

    }



    /**
     * Supplies the status Observable that flatMapObservable follows.
     */
    private fun toConnectionStatus(controllerService: ControllerService) =
        controllerService.connectionStatus()

}
