/*
 * Keeps an in-memory cache of hub devices and their per-device settings, publishes it through two
 * BehaviorSubjects, and forwards device commands and settings writes to the request layer. A full
 * load zips the device, item, favorite and gateway requests with the room list and pushes the
 * result into devicesSubject. getDevices then joins that list with separately fetched virtual
 * devices, which fills deviceList and the DataCoreManager copies. The first requestDevices call
 * also registers broadcast handlers, and these patch the cached lists and re-emit them so
 * subscribers see live changes without a reload. clear disposes those handlers and empties every
 * cache, so the next subscription starts a fresh load.
 */
package com.prilenia.ui8.hub.data.repository.device

import android.annotation.SuppressLint
import com.prilenia.core.DataCoreManager
import com.prilenia.ui.device.icons.DeviceIconMapper
import com.prilenia.ui.restrictions.CardStatusCalculator
import com.prilenia.ui.restrictions.DeviceSettingExpander
import com.prilenia.ui8.repository.RepositoryBase
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.controller.requests.HubDeviceRequests
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.ui.restrictions.RoomRepositoryImpl
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.NmaTriggerMapper
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.ControllerService
import com.lordemex.data.ezlo.hub.nma.models.pojo.CustomDeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.pojo.Device
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceCapableTriggers
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.Favorite
import com.lordemex.data.ezlo.hub.nma.models.pojo.Favorites
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateway
import com.lordemex.data.ezlo.hub.nma.models.pojo.GatewaySettings
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateways
import com.lordemex.data.ezlo.hub.nma.models.pojo.RemoteStreamResult
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertTo
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToBoolean
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNotNull
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceSettingDictionaryValue
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceSettingDictionaryValueUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceSettingValueUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.FavoriteAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.FavoriteRemoved
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HubSettingUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemDictionaryUpdated
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomDeleted
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomEdited
import com.lordemex.data.models.devices.DeviceProtocol
import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceItem
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import com.lordemex.data.service.mios.models.controller.userdata.http.Room
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand
import com.lordemex.data.service.mios.ws.atom_device.Item
import com.lordemex.domain.repositories.base.DeviceRepository as BaseDeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.usecases.virtual.VirtualDeviceListCall
import com.lordemex.domain.util.AppRxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Most write methods return a Completable built with ignoreElement, so callers learn only whether
 * the request succeeded. The settings methods instead return Single<Boolean>, where any request
 * error becomes false.
 */
class DeviceRepository(
    private val deviceDataSource: HubDeviceRequests,
    private val unitNmaDataSource: EzloHubRepository,
    private val roomNmaRepository: RoomRepositoryImpl,
    private val deviceEzloToMiosMapper: DeviceIconMapper,
    private val broadcasts: BroadcastManager,
    private val rxSchedulers: AppRxSchedulers
) : RepositoryBase(), BaseDeviceRepository {

    /**
     * Raw device models with their items, replaced by each full load and by onDeviceAdded. The
     * item broadcast handlers mutate the Item objects inside this list in place.
     */
    private var ezloDevices: List<EzloDevice> = emptyList()
    /**
     * Once non-empty, getVoiDevices returns this list without fetching again. Only clear and a new
     * combineVirtualDevices call replace it.
     */
    private var cachedVoiDevices: ArrayList<DeviceWithStaticData> = ArrayList()
    /**
     * Hub devices followed by virtual devices, rebuilt only when the combineLatest in getDevices
     * fires. getDeviceList, getDeviceById and the broadcast handlers read it synchronously, so it
     * is empty until getDevices has been subscribed and both of its sources have emitted.
     */
    private var deviceList: List<DeviceWithStaticData> = emptyList()
    /**
     * Triggers per device id, filled by getDeviceById so later calls skip the trigger request. The
     * entry for a device is dropped when its DeviceRemoved broadcast arrives.
     */
    private var deviceListTriggers: Map<String, List<WhenTrigger>> = emptyMap()
    /**
     * Gateways from the last full load. onDeviceAdded uses them to turn a broadcast gateway id
     * into that gateway's plugin id.
     */
    private var gateways: List<Gateway> = emptyList()

    /**
     * Holds only hub devices, never virtual ones. Every broadcast handler reads its current value,
     * builds a changed copy and emits that copy; new subscribers receive the latest list
     * immediately.
     */
    private val devicesSubject = BehaviorSubject.create<List<DeviceWithStaticData>>()
    /**
     * Broadcast subscriptions. requestDevices treats a size of zero as "not registered yet".
     */
    private val disposables = CompositeDisposable()
    /**
     * Connection-status subscriptions made by refreshDevices. Each call to refreshDevices adds one
     * more, so two calls mean two reloads per reconnect until reloadDevices clears them.
     */
    private val controllerDisposables = CompositeDisposable()
    /**
     * Device id to settings list. Handlers mutate the current map instance and re-emit it, while
     * storeDeviceSettings emits a new map.
     */
    private val deviceSettingsSubject =
        BehaviorSubject.create<MutableMap<String, List<DeviceSetting>>>()

    // Re-requests the devices whenever the controller reports a new panel connection
    override fun refreshDevices() {
        Timber.d("subscribeToControllerStatusUpdates enter")
        // A null controller key makes the !! throw inside flatMap, which ends this subscription
        // through the printStackTrace error callback.
        val controllerSub = Injection.provideControllerConnectionsService()
            .flatMap { it.getControllerConnection(Injection.provideControllerKey()!!) }
            .flatMapObservable { controllerStatusObservable(it) }
            .subscribe({ status ->
                if (status == ControllerStatus.PANEL_CONNECTED) {
                    Timber.d("Controller reconnected. Refreshing data.")
                    requestDevices()
                }
            }, Throwable::printStackTrace)
        controllerSub.addTo(controllerDisposables)
    }

    /**
     * doOnSubscribe marks the device as refreshing before the request is sent. The mark is cleared
     * after three seconds, or earlier when emitDevice publishes an update for that device.
     */
    override fun setDeviceState(deviceId: String, state: Boolean): Completable {
        return deviceDataSource.setArmedSensor(deviceId, state)
            .ignoreElement()
            .doOnSubscribe { refreshDeviceId(deviceId) }
    }

    override fun reloadDevices() {
        // Only the connection-status watch is stopped. Cached devices, settings and broadcast
        // subscriptions are left as they are.
        controllerDisposables.clear()
    }

    override fun updateDevice(id: String, isDeleted: Boolean, roomId: String?): Completable =
        deviceDataSource.deleteDevice(id, roomId).ignoreElement()

    override fun getDevices(): Observable<List<DeviceWithStaticData>> {
        // combineLatest emits only after both sources have emitted once. devicesSubject has no
        // value before the first load, so doOnSubscribe starts a load whenever the caches are
        // empty. Each emission also rewrites deviceList through combineDevices; for example, 5 hub
        // devices and 2 virtual devices give a 7-element list.
        return Observable.combineLatest(
            devicesSubject.doOnSubscribe { this.refreshIfNeeded() },
            getVoiDevices(),
            { devices, voiDevices -> combineDevices(devices, voiDevices) })

    }

    override fun getDevicesStream(): Observable<List<DeviceWithStaticData>> {
        // Asks the hub which devices can act as triggers and keeps only those ids from getDevices.
        // An empty or null answer gives a single empty list instead of subscribing to getDevices.
        return deviceDataSource.getTriggerCapableDevices().flatMapObservable {
            triggerCapableDevices(it)
        }
    }

    override fun getDeviceByName(deviceId: String): Observable<DeviceWithStaticData> {
        // Emits the matching device again each time the combined list emits, and emits nothing for
        // lists that lack it. The stream does not complete on its own.
        return getDevices().flatMapIterable {
            it
        }.filter { device ->
            device.device.idPK == deviceId
        }
    }

    override fun removeDevice(model: String?): Completable =
        deviceDataSource.startEzvizUdpDiscovery(model).ignoreElement()

    override fun addDevice(deviceId: String, name: String): Completable =
        deviceDataSource.setDeviceName(deviceId, name).ignoreElement()

    override fun clear() {
        // Disposing the broadcast subscriptions brings their count back to zero, so the next
        // requestDevices registers them again. The empty emissions reach current subscribers and
        // make refreshIfNeeded reload on the next subscription. The controller-status
        // subscriptions are not disposed here.
        Timber.d("Devices cleared")
        disposables.clear()

        deviceListTriggers = emptyMap()
        deviceList = emptyList()
        ezloDevices = emptyList()
        devicesSubject.onNext(listOf())
        deviceSettingsSubject.onNext(mutableMapOf())
        cachedVoiDevices = ArrayList()
    }

    override fun sendControlCommand(
        httpDevice: HttpDevice,
        command: ControlStateCommand
    ): Completable {
        val pojoItem =
            command.parameters?.find { it.name == "item" }
        // An "item" parameter routes the command to that item, converting Value according to
        // ValueType and the command's service. Without one, the command is sent as an arm or
        // disarm of the device, with Value defaulting to "false". The doOnSubscribe after the
        // if-expression applies to both branches, so either one marks the device as refreshing.
        return if (pojoItem != null) {
            val item = command.parameters?.find { it.name == "item" }?.value ?: ""
            val value =
                command.parameters?.find { it.name == "Value" }?.value ?: ""
            val valueType =
                command.parameters?.find { it.name == "ValueType" }?.value ?: ""
            val convertTo = value.convertTo(valueType, command.service)
            deviceDataSource.sendCommandToDevice(item, convertTo).ignoreElement()
        } else {
            val isArmed =
                command.parameters?.find { it.name == "Value" }?.value ?: "false"
            deviceDataSource.setArmedSensor(
                httpDevice.idPK,
                isArmed.convertToBoolean()
            ).ignoreElement()
        }.doOnSubscribe { refreshHttpDevice(httpDevice) }
    }

    override fun getDeviceList(): List<DeviceWithStaticData> = deviceList

    override fun getDeviceById(deviceId: String): Observable<DeviceWithStaticData> {
        // The fast path needs both a cached trigger entry and deviceList. It rewrites the events
        // list of the shared DeviceWithStaticData in place, so the instance held by devicesSubject
        // shows the new events too.
        val item = deviceList.find {
            it.device.idPK == deviceId
        }
        val deviceStream: Observable<DeviceWithStaticData> = if (deviceListTriggers.containsKey(deviceId)) {
            val triggers = deviceListTriggers[deviceId]
            triggers?.let {
                item?.let {
                    item.staticDataItem?.eventsList?.clear()

                }
                item?.let {
                    item.staticDataItem?.eventsList?.addAll(
                        NmaTriggerMapper.toStaticDataEvents(
                            triggers, item.items
                        )
                    )
                }
            }
            Observable.just(item)

        } else {
            // zip pairs the first device emission with the single trigger response, so this path
            // emits at most once. It also caches the triggers, which makes the next call for the
            // same id take the fast path above.
            Observable.zip(getDeviceByName(deviceId), deviceDataSource.getDeviceTriggers(deviceId).map {
                it.triggers
            }.toObservable(),
                { dwsd, iter ->
                    val triggerEventList = NmaTriggerMapper.toStaticDataEvents(
                        iter, dwsd.items
                    )

                    dwsd.staticDataItem?.eventsList?.clear()
                    dwsd.staticDataItem?.eventsList?.addAll(triggerEventList)

                    // A new map is built and assigned rather than mutating the old one, so a map
                    // already read by another call is not changed under it.
                    deviceListTriggers = deviceListTriggers.toMutableMap().apply {
                        put(deviceId, iter)
                    }
                    dwsd
                }
            )
        }

        return deviceStream
    }

    override fun startDeviceSync(): Completable = deviceDataSource.startBroadlinkUdpDiscovery().ignoreElement()

    override fun stopDeviceSync(): Completable = deviceDataSource.startFoscamDiscovery().ignoreElement()

    /**
     * The Completable finishes as soon as the load has been started, not when the devices arrive.
     * The outcome shows up only in devicesSubject.
     */
    override fun clearDeviceErrors(): Completable =
        Completable.fromAction { requestDevicesAction() }

    override fun renameDevice(deviceId: String, roomId: String): Completable =
        deviceDataSource.setDeviceToRoom(deviceId, roomId).ignoreElement()

    // --- Device settings ---

    fun clearDeviceSettings() {
        // An empty map makes the filter of every open settings stream request its device's
        // settings again, one request per subscriber.
        deviceSettingsSubject.onNext(mutableMapOf())
    }

    // Emits only once the settings of the device are cached; requests them otherwise
    fun deviceSettingsObservable(deviceId: String): Observable<List<DeviceSetting>> {
        return deviceSettingsSubject
            .filter { map ->
                if (map.containsKey(deviceId)) {
                    true
                } else {
                    requestDeviceSettings(deviceId)
                    false
                }
            }
            .map { map -> checkNotNull(map[deviceId]) { "Device Settings not found" } }
            .map { list -> DeviceSettingExpander.expandGeneralSettings(list) }
            .doOnSubscribe { refreshSettingsOnSubscribe(deviceId) }
    }

    fun generalDeviceSetting(deviceId: String): Observable<DeviceSetting> {
        // Uses the same cache-or-request filter as deviceSettingsObservable. If the cached list
        // holds no general setting, the map step throws, and the stream ends with
        // IllegalStateException.
        return deviceSettingsSubject
            .filter { map ->
                if (map.containsKey(deviceId)) {
                    true
                } else {
                    requestDeviceSettings(deviceId)
                    false
                }
            }
            .map { map -> map[deviceId]?.find { it.isGeneralSetting() } ?: throw IllegalStateException("General Device Setting not found") }
            .doOnSubscribe { refreshSettingsForGeneral(deviceId) }
    }

    fun resetAllDeviceSettings(deviceId: String): Single<Boolean> =
        deviceDataSource.resetAllDeviceSettings(deviceId)
            .map { true }
            .onErrorReturn { false }
            .doOnSuccess { deviceSettingsSubject.value?.remove(deviceId) }

    fun resetDeviceSetting(settingId: String): Single<Boolean> =
        deviceDataSource.resetDeviceSetting(settingId)
            .map { true }
            .onErrorReturn { false }

    fun saveDeviceSettingValue(settingId: String, value: Any?): Single<Boolean> =
        deviceDataSource.setDeviceSettingValue(settingId, value)
            .map { true }
            .onErrorReturn { false }

    // Without a key the current time in milliseconds is used
    fun saveCustomDeviceSettingValue(
        settingId: String,
        key: String = System.currentTimeMillis().toString(),
        value: SetDeviceSettingDictionaryValue.Value
    ): Single<Boolean> =
        deviceDataSource.setDeviceSettingDictionaryValue(settingId, key, value)
            .map { true }
            .onErrorReturn { false }

    fun setGeneralDeviceSetting(deviceId: String, key: String): Single<Boolean> =
        generalDeviceSetting(deviceId)
            .firstOrError()
            .flatMap { setDeviceSettingSingle(key, it) }

    // --- Camera info ---

    fun fetchCameraInfo(deviceId: String): Completable =
        deviceDataSource.getCameraInfo(deviceId).ignoreElement()

    fun saveCameraInfo(
        deviceId: String,
        cameraIp: String,
        cameraUsername: String,
        cameraPassword: String,
        rtspUrlPath: String
    ): Completable =
        deviceDataSource.saveCameraInfo(
            deviceId, cameraIp, cameraUsername, cameraPassword, rtspUrlPath
        ).ignoreElement()

    // --- Ecobee ---

    fun getEcobeeAuthUrl(): Completable =
        deviceDataSource.getEcobeeAuthUrl().ignoreElement()

    fun unlinkEcobeeAccount(): Completable =
        deviceDataSource.unlinkEcobeeAccount().ignoreElement()

    // --- Remote streaming / Webrtc ---

    fun webrtcStreamingUrl(
        streamingType: Boolean,
        streamItemId: String
    ): Single<RemoteStreamResult> =
        unitNmaDataSource.observeHubInfo()
            .firstOrError()
            .flatMap { webrtcObservable(streamingType, streamItemId, it) }

    /**
     * Each streaming call reads only the first hub info value and passes its uuid along. If
     * observeHubInfo completes without a value, firstOrError fails with NoSuchElementException.
     */
    fun remoteStreamingUrl(streamItemId: String): Single<RemoteStreamResult> =
        unitNmaDataSource.observeHubInfo()
            .firstOrError()
            .flatMap { remoteStreamingObservable(streamItemId, it) }

    fun requestSdpOffer(connect: Boolean, streamType: Int, streamItemId: String, sdp: String): Single<RemoteStreamResult> =
        unitNmaDataSource.observeHubInfo()
            .firstOrError()
            .flatMap { sdpOfferObservable(connect, streamType, streamItemId, sdp, it) }

    fun sendIceCandidate(enabled: Boolean, streamType: Int, streamItemId: String, candidateId: String, type: Int, candidateValue: String): Single<RemoteStreamResult> =
        unitNmaDataSource.observeHubInfo()
            .firstOrError()
            .flatMap { candidateObservable(enabled, streamType, streamItemId, candidateId, type, candidateValue, it) }

    fun gatewaySettings(): Single<GatewaySettings> =
        unitNmaDataSource.getGateways()
            .flatMap { findZwaveGateway(it) }

    // --- Private helpers ---

    @SuppressLint("CheckResult")
    private fun registerBroadcasts() {
        // None of these subscriptions has an error callback. An exception thrown in a handler ends
        // only that broadcast's subscription and goes to RxJava's global error handler.
        broadcasts.observeBroadcast(DeviceAdded::class.java)
            .subscribe { onDeviceAdded(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(DeviceUpdated::class.java)
            .subscribe { onDeviceUpdated(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(Item::class.java)
            .subscribe {
                onItemUpdated(it)
            }
            .addTo(disposables)
        broadcasts.observeBroadcast(ItemAdded::class.java)
            .subscribe {
                onItemAdded(it)
            }
            .addTo(disposables)
        broadcasts.observeBroadcast(FavoriteAdded::class.java)
            .subscribe { onFavoriteAdded(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(FavoriteRemoved::class.java)
            .subscribe { onFavoriteRemoved(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(DeviceRemoved::class.java)
            .subscribe { onDeviceRemoved(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(DeviceSettingDictionaryValueUpdated::class.java)
            .subscribe { onDictionaryUpdated(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(DeviceSettingValueUpdated::class.java)
            .subscribe { onSettingValueUpdated(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(RoomEdited::class.java)
            .subscribe { onRoomEdited(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(RoomDeleted::class.java)
            .subscribe { onRoomDeleted(it) }
            .addTo(disposables)
        broadcasts.observeBroadcast(HubSettingUpdated::class.java)
            .subscribe { onHubSettingUpdated(it) }
            .addTo(disposables)

        broadcasts.observeBroadcast(ItemDictionaryUpdated::class.java)
            .subscribe { onItemDictionaryUpdated(it) }
            .addTo(disposables)
    }

    private fun onDeviceAdded(deviceAdd: DeviceAdded) {
        // A broadcast repeating a device id that is already known is ignored, so duplicates are
        // never added twice.
        val existingDevice = ezloDevices.firstOrNull { it._id == deviceAdd._id }
        if (existingDevice != null) {
            return
        }

        val newDevice = Device(
            deviceAdd._id,
            deviceAdd.parentDeviceId,
            deviceAdd.category,
            deviceAdd.subcategory,
            deviceAdd.deviceTypeId,
            gateways.firstOrNull { it._id == deviceAdd.gatewayId }?.pluginId
                ?: deviceAdd.gatewayId,
            deviceAdd.name,
            deviceAdd.type,
            deviceAdd.batteryPowered,
            deviceAdd.reachable,
            deviceAdd.armed,
            deviceAdd.roomId,
            deviceAdd.info,
            deviceAdd.security,
            deviceAdd.status,
            deviceAdd.persistent
        )
        // The new device starts with no items; later ItemAdded broadcasts fill them in.
        val ezloDevice = EzloDevice(newDevice, emptyList(), false)

        val updatedEzloDevices = ezloDevices.toMutableList()
        updatedEzloDevices.add(ezloDevice)
        ezloDevices = updatedEzloDevices

        // If devicesSubject has no value yet, nothing is added and an empty list is emitted. The
        // new device is built with an empty Room, because its room id is not resolved here.
        // deviceList catches up only on the next getDevices combination, so the logged size is the
        // old one.
        val devicesList = devicesSubject.value?.toMutableList()
        val parentDevice = ezloDevices.firstOrNull { it._id == ezloDevice.parentDeviceId }
        devicesList?.add(
            deviceEzloToMiosMapper.toDeviceWithStaticData(
                ezloDevice,
                Room(),
                parentDevice
            )
        )
        Timber.d("Broadcast Device Added: %s", deviceList.size)
        devicesSubject.onNext(devicesList ?: listOf())
    }

    private fun onDeviceUpdated(deviceUpdated: DeviceUpdated) {
        // The update is dropped unless the device is present both as a raw model and as a wrapper
        // in deviceList.
        val ezloDevice = ezloDevices.firstOrNull { it._id == deviceUpdated._id } ?: return
        val deviceWithStaticData =
            deviceList.firstOrNull { it.device.idPK == deviceUpdated._id } ?: return

        // Room selection: a null roomId keeps the device's current room. Otherwise the last
        // matching room wins, and no match leaves the empty Room. doFinally runs after errors too,
        // so a failed room lookup emits the device with the empty Room.
        var room: Room? = Room()
        roomNmaRepository.getRooms()
            .doFinally { emitUpdatedDevice(deviceWithStaticData, deviceUpdated, ezloDevice, room) }
            .subscribe({ rooms ->
                if (deviceUpdated.roomId == null) {
                    room = deviceWithStaticData.room
                } else {
                    rooms.filter { it.id == deviceUpdated.roomId }
                        .forEach { room = it }
                }
            }) { e ->
                e.printStackTrace()
            }
    }

    private fun emitUpdatedDevice(
        deviceWithStaticData: DeviceWithStaticData,
        deviceUpdated: DeviceUpdated,
        ezloDevice: EzloDevice,
        room: Room?
    ) {
        val dws = DeviceWithStaticData.Builder(deviceWithStaticData)
            .setDevice(
                deviceEzloToMiosMapper.applyDeviceUpdate(
                    deviceUpdated,
                    ezloDevice
                )
            )

        // A null room leaves the room copied from the old wrapper in the builder.
        room?.let { dws.setRoom(it) }
        Timber.d("Broadcast Device Updated")
        emitDevice(dws.build())
    }

    private fun onItemUpdated(item: Item) {
        // Finds the owner by list containment, which depends on how Item compares. The stored item
        // is then updated in place, and the wrapper is rebuilt with the device's existing room and
        // parent.
        val device = ezloDevices.firstOrNull { it.items.contains(item) } ?: return
        val items = device.items ?: return
        val deviceWithStaticData =
            deviceList.firstOrNull { it.device.idPK == device._id } ?: return

        val currentItemIndex = items.indexOf(item)
        items.get(currentItemIndex).update(item)

        val parentDevice = ezloDevices.firstOrNull { it._id == device.parentDeviceId }
        val updatedDevice = deviceEzloToMiosMapper.toDeviceWithStaticData(
            device,
            deviceWithStaticData.room,
            parentDevice
        )

        Timber.d("Broadcast Item Updated")
        emitDevice(updatedDevice)
    }

    private fun onItemAdded(itemAdd: ItemAdded) {
        val device = ezloDevices.firstOrNull { it._id == itemAdd.deviceId } ?: return

        val newItem = Item(
            itemAdd._id,
            itemAdd.deviceId,
            itemAdd.deviceName,
            itemAdd.deviceArmed,
            itemAdd.enum,
            itemAdd.hasGetter,
            itemAdd.hasSetter,
            itemAdd.name,
            itemAdd.show,
            itemAdd.scale,
            itemAdd.valueType,
            itemAdd.valueFormatted,
            itemAdd.value,
            itemAdd.userCodeRestriction,
            itemAdd.elementsMaxNumber,
            itemAdd.valueMin,
            itemAdd.valueMax
        )

        // Adding is an upsert by _id. A new item is appended through a replaced list, while a
        // known item is updated in place with the broadcast's values.
        val existingItem = device.items
            .firstOrNull { it._id == itemAdd._id }

        if (existingItem == null) {
            device.items = device.items.toMutableList().apply { add(newItem) }
        } else {
            val index = device.items.indexOf(existingItem)
            device.items.get(index).update(newItem)
        }

        // A device that is not in deviceList yet, for example one that arrived by broadcast before
        // the next combination, gets an empty Room.
        val deviceWithStaticData =
            deviceList.firstOrNull { it.device.idPK == device._id }

        val parentDevice = ezloDevices.firstOrNull { it._id == device.parentDeviceId }
        val updatedDevice = deviceEzloToMiosMapper.toDeviceWithStaticData(
            device,
            deviceWithStaticData?.room ?: Room(),
            parentDevice
        )

        Timber.d("Broadcast Item Added")
        emitDevice(updatedDevice)
    }

    private fun onFavoriteAdded(favorite: FavoriteAdded) {
        Timber.d("Broadcast Favorite Added")
        refreshFavoriteDevices(favorite.devices, true)
    }

    private fun onFavoriteRemoved(favorite: FavoriteRemoved) {
        Timber.d("Broadcast Favorite Removed")
        refreshFavoriteDevices(favorite.devices, false)
    }

    private fun onDeviceRemoved(deviceRemoved: DeviceRemoved) {
        // The device is removed from the published list, the raw list, the trigger cache and
        // DataCoreManager's trigger-capable list. deviceList follows on the next combination. A
        // virtual device id is not in devicesSubject, so it stays in cachedVoiDevices.
        val dev = devicesSubject.value?.filter { it.device.idPK != deviceRemoved._id }
        ezloDevices = ezloDevices.filter { it._id != deviceRemoved._id }
        deviceListTriggers = deviceListTriggers.filter { it.key != deviceRemoved._id }
        DataCoreManager.triggerCapableDevices.removeAll { it.device.id == deviceRemoved._id }
        Timber.d("Broadcast Device Removed ${deviceList.size}")
        devicesSubject.onNext(dev ?: listOf())
    }

    private fun onDictionaryUpdated(op: DeviceSettingDictionaryValueUpdated) {
        // Maps the wire operation string to its enum value; any other operation string is ignored.
        when (op.operation) {
            DeviceSettingDictionaryValueUpdated.Operation.ADDED.operation -> {
                onDeviceSettingDictionaryUpdated(
                    op,
                    DeviceSettingDictionaryValueUpdated.Operation.ADDED
                )
            }
            DeviceSettingDictionaryValueUpdated.Operation.UPDATED.operation -> {
                onDeviceSettingDictionaryUpdated(
                    op,
                    DeviceSettingDictionaryValueUpdated.Operation.UPDATED
                )
            }
            DeviceSettingDictionaryValueUpdated.Operation.REMOVED.operation -> {
                onDeviceSettingDictionaryUpdated(
                    op,
                    DeviceSettingDictionaryValueUpdated.Operation.REMOVED
                )
            }
        }
    }

    private fun onSettingValueUpdated(deviceSettingValueUpdated: DeviceSettingValueUpdated) {
        // Only devices whose settings are already cached are updated. The changed setting is moved
        // to the end of its list, so updating b in [a, b, c] gives [a, c, b'].
        val map = deviceSettingsSubject.value ?: return
        val settings = map[deviceSettingValueUpdated.deviceId]?.toMutableList() ?: return

        val newSetting = settings
            .firstOrNull { item -> item._id == deviceSettingValueUpdated._id }
            ?.copy(value = deviceSettingValueUpdated.value)
            ?: return

        settings.removeAll { item -> item._id == deviceSettingValueUpdated._id }
        settings.add(newSetting)

        map[deviceSettingValueUpdated.deviceId] = settings
        deviceSettingsSubject.onNext(map)
    }

    private fun onRoomEdited(roomEdited: RoomEdited?) {
        // A null event matches devices whose room, or whose room id, is null. Matching devices get
        // a new Room with the same id and the new name.
        val devices = devicesSubject.value?.map {
            if (it.room?.id == roomEdited?._id) {
                DeviceWithStaticData.Builder(it)
                    .setRoom(Room(roomEdited?._id, roomEdited?.name, 0))
                    .build()
            } else {
                it
            }
        }

        Timber.d("Broadcast Room Edited ${deviceList.size}")
        devicesSubject.onNext(devices ?: listOf())
    }

    private fun onRoomDeleted(roomDeleted: RoomDeleted?) {
        // Devices in the deleted room are moved to an empty Room; all other devices are emitted
        // unchanged.
        val devices = devicesSubject.value?.map {
            if (it.room?.id == roomDeleted?._id) {
                DeviceWithStaticData.Builder(it)
                    .setRoom(Room())
                    .build()
            } else {
                it
            }
        }
        Timber.d("Broadcast Room Deleted ${deviceList.size}")
        devicesSubject.onNext(devices ?: listOf())
    }

    private fun onHubSettingUpdated(op: HubSettingUpdated) {
        // Only a change of the setting named scale.temperature triggers a full reload; other hub
        // settings are ignored.
        if (op.name == "scale.temperature") {
            requestDevices()
        }
    }

    private fun onItemDictionaryUpdated(itemUpdated: ItemDictionaryUpdated) {
        // The search guarantees that some item has this _id, so the index below is never -1. An
        // operation string other than the three listed leaves the item unchanged but still
        // re-emits the device.
        val device = ezloDevices
            .firstOrNull { device -> device.items.firstOrNull { it._id == itemUpdated._id }.isNotNull() }
            ?: return
        val deviceItems = device.items ?: return
        val deviceWithStaticData =
            deviceList.firstOrNull { it.device.idPK == device._id } ?: return

        val index = deviceItems.indexOfFirst { it._id == itemUpdated._id }

        when (itemUpdated.operation) {
            "removed" -> deviceItems[index].removePinCode(itemUpdated)
            "added" -> deviceItems[index].addDictionaryValue(itemUpdated)
            "updated" -> deviceItems[index].updateRestriction(itemUpdated)
        }

        val parentDevice = ezloDevices.firstOrNull { it._id == device.parentDeviceId }
        emitDevice(
            deviceEzloToMiosMapper.toDeviceWithStaticData(
                device,
                deviceWithStaticData.room,
                parentDevice
            )
        )
    }

    // Marks the device as refreshing and clears the mark again after three seconds
    @SuppressLint("CheckResult")
    private fun scheduleRefresh(rootDeviceId: String) {
        DataCoreManager.deviceRefreshManager.markRefreshing(rootDeviceId)
        // The timer is not added to any CompositeDisposable, so clear does not cancel it.
        // emitDevice may clear the mark earlier, and the timer's later clear then finds nothing to
        // clear.
        Single.timer(3, TimeUnit.SECONDS)
            .subscribe(
                { clearRefreshAfterDelay(rootDeviceId) },
                { it.printStackTrace() }
            )
    }

    private fun clearRefreshAfterDelay(rootDeviceId: String) {
        DataCoreManager.deviceRefreshManager.clearRefreshing(rootDeviceId)
    }

    private fun refreshFavoriteDevices(
        devices: List<String>,
        isFavorite: Boolean
    ) {
        // Only the first id in the broadcast's device list is treated; every other id in it is
        // left unchanged, and a broadcast that names no device (a favorite item or rule) changes
        // nothing.
        val rootDeviceId = devices.firstOrNull() ?: return
        // Any refresh mark on the device is dropped. Its wrapper is rebuilt with the on-dashboard
        // flag set to the favorite state from the broadcast.
        DataCoreManager.deviceRefreshManager.clearRefreshing(rootDeviceId)

        val updatedDevices: List<DeviceWithStaticData> =
            devicesSubject.value?.map {
                if (it.device.idPK == rootDeviceId) {
                    val device = HttpDeviceBuilder(it.device)
                        .setOnDashboard(isFavorite)
                        .create()
                    DeviceWithStaticData.Builder(it).setDevice(device).build()
                } else {
                    it
                }
            } ?: listOf()
        devicesSubject.onNext(updatedDevices)
    }

    private fun onDeviceSettingDictionaryUpdated(
        op: DeviceSettingDictionaryValueUpdated,
        operation: DeviceSettingDictionaryValueUpdated.Operation
    ) {
        // Works only for devices whose settings are cached, and uses only the first entry of the
        // broadcast's element map.
        val map = deviceSettingsSubject.value ?: return
        val deviceSettings: List<DeviceSetting> = map[op.deviceId] ?: return
        val element = op.element.entries.elementAtOrNull(0) ?: return
        val setting = element.value.value
        val targetDeviceSetting = CustomDeviceSetting(
            element.key,
            setting.number,
            setting.name,
            setting.description,
            setting.size,
            setting.value,
            setting.status,
            setting.status
        )
        // The dictionary values live in the value of the device's general setting. A device
        // without a general setting is ignored.
        val deviceSetting = deviceSettings.find { it.isGeneralSetting() } ?: return

        // If the value is not a List, list is null. ADDED then starts a one-element list, while
        // UPDATED and REMOVED store null as the value.
        val list = (deviceSetting.value as? List<CustomDeviceSetting>)

        val newList: List<CustomDeviceSetting>? = when (operation) {
            DeviceSettingDictionaryValueUpdated.Operation.ADDED -> {
                when {
                    // For example, with parameterIds [1, 2]: adding 2 replaces that entry, while
                    // adding 3 gives [1, 2, 3].
                    list.isNullOrEmpty() -> listOf(targetDeviceSetting)
                    list.any { it.parameterId == targetDeviceSetting.parameterId } -> {
                        list.map {
                            if (it.parameterId == targetDeviceSetting.parameterId) targetDeviceSetting else it
                        }
                    }
                    else -> list + targetDeviceSetting
                }
            }
            DeviceSettingDictionaryValueUpdated.Operation.UPDATED -> {
                list?.map {
                    if (it.parameterId == targetDeviceSetting.parameterId) targetDeviceSetting else it
                }
            }
            DeviceSettingDictionaryValueUpdated.Operation.REMOVED -> {
                list?.toMutableList()?.apply {
                    // A removal matches on the dictionary key, while adding and updating match on
                    // the parameterId of the built setting.
                    removeAll { it.key == element.key }
                }
            }
        }

        val newDevice = deviceSetting.copy(value = newList)
        val newListDevices = deviceSettings.toMutableList().map {
            if (it.isGeneralSetting()) newDevice else it
        }
        // The cached map is mutated in place and the same instance is re-emitted.
        map[op.deviceId] = newListDevices
        deviceSettingsSubject.onNext(map)
    }

    private fun findZwaveGateway(gateways: Gateways): SingleSource<GatewaySettings>? {
        val zwaveGateway = gateways.gateways
            .find { it.pluginId == DeviceProtocol.Z_Wave.pluginId }
            ?._id

        return zwaveGateway?.let { unitNmaDataSource.getGatewaySettings(it) }
    }

    private fun setDeviceSettingSingle(key: String, generalSetting: DeviceSetting): SingleSource<Boolean> =
        deviceDataSource.setDeviceSetting(
            generalSetting._id,
            key
        )
            .map { true }
            .onErrorReturn { false }

    private fun sdpOfferObservable(connect: Boolean, streamType: Int, streamItemId: String, sdp: String, hub: EzloHubInfo): SingleSource<RemoteStreamResult> =
        deviceDataSource.sendSdpOffer(connect,
            hub.uuid,
            streamType,
            streamItemId,
            sdp)

    private fun candidateObservable(enabled: Boolean, streamType: Int, streamItemId: String, candidateId: String, type: Int, candidateValue: String, hub: EzloHubInfo): SingleSource<RemoteStreamResult> =
        deviceDataSource.sendIceCandidates(enabled,
            hub.uuid,
            streamType,
            streamItemId,
            candidateId,
            type,
            candidateValue)

    private fun remoteStreamingObservable(streamItemId: String, hub: EzloHubInfo): SingleSource<RemoteStreamResult> =
        deviceDataSource.getRemoteStreamingUrl(streamItemId, hub.uuid)

    private fun webrtcObservable(streamingType: Boolean, streamItemId: String, hub: EzloHubInfo): SingleSource<RemoteStreamResult> =
        deviceDataSource.getWebrtcStreamingUrl(streamingType, streamItemId, hub.uuid)

    private fun controllerStatusObservable(controller: ControllerService): ObservableSource<ControllerStatus> =
        controller.connectionStatus()

    private fun refreshIfNeeded() {
        // Any empty cache triggers a full load: after clear, all three are empty. A hub with no
        // devices at all therefore reloads on every subscription.
        val currentDevices = devicesSubject.value
        if (currentDevices.isNullOrEmpty() || ezloDevices.isEmpty() || deviceList.isEmpty()) {
            requestDevices()
        }
    }

    private fun requestDevicesAction() {
        requestDevices()
    }

    private fun extractGateways(response: Gateways): List<Gateway> = response.gateways

    private fun buildEzloDevices(array: Array<Any>): List<EzloDevice> {
        // The array order follows the source list in zipSources: devices, items, favorites,
        // gateways. A failed cast throws inside zip, and zipSources then falls back to the
        // previous ezloDevices.
        val devices = array[0] as List<Device>

        val items = array[1] as List<Item>
        val favorites = array[2] as Favorite
        // Storing the gateways here is what lets onDeviceAdded resolve plugin ids.
        gateways = array[3] as List<Gateway>

        return devices.map {
            deviceEzloToMiosMapper.toEzloDevice(
                it, items, favorites.favorites, gateways
            )
        }
    }

    /**
     * Any load failure returns the previous list, which is empty before the first success, so
     * loadDevicesWithRooms still succeeds.
     */
    private fun fallbackEzloDevices(error: Throwable): List<EzloDevice> {
        error.printStackTrace()
        return ezloDevices
    }

    /**
     * A failed favorites request does not fail the load; it just leaves every favorites list
     * empty.
     */
    private fun emptyFavorite(error: Throwable) =
        Favorite(Favorites(emptyList(), emptyList(), emptyList()))

    private fun combineVirtualDevices(
        virtualDevices: List<VirtualDeviceItem>,
        rooms: List<Room>
    ): List<DeviceWithStaticData> {
        // Only entries the mapper accepts as virtual sources are kept. Conversions that return
        // null are dropped before room and parent are attached.
        val list = virtualDevices
            .filter { deviceEzloToMiosMapper.isVirtualSource(it) }
            .map { deviceEzloToMiosMapper.virtualDeviceToEzloDevice(it) }
        val voiDevices = list.filterNotNull().mapTo(ArrayList()) {
            // Parents are looked up among hub devices only, so a virtual device whose parent is
            // not loaded gets a null parent.
            val parentDevice = ezloDevices.firstOrNull { device -> device._id == it.parentDeviceId }
            deviceEzloToMiosMapper.toDeviceWithStaticData(
                it,
                rooms.firstOrNull { room -> room.id == it.roomId },
                parentDevice
            )
        }
        // Replaces rather than appends, so a second fetch before the cache is read does not add
        // the same devices again.
        cachedVoiDevices = voiDevices
        return voiDevices
    }

    /**
     * With an empty room list, every device is built with a null room.
     */
    private fun logRoomsError(error: Throwable): List<Room> {
        Timber.e("Rooms error:")
        error.printStackTrace()
        return emptyList<Room>()
    }

    private fun refreshSettingsOnSubscribe(deviceId: String) {
        // Requests settings only when no device has cached settings. With other devices already
        // cached, the stream's filter sends the request instead.
        if (deviceSettingsSubject.value.isNullOrEmpty()) {
            requestDeviceSettings(deviceId = deviceId)
        }
    }

    private fun refreshSettingsForGeneral(deviceId: String) {
        if (deviceSettingsSubject.value.isNullOrEmpty()) {
            requestDeviceSettings(deviceId = deviceId)
        }
    }

    private fun refreshHttpDevice(device: HttpDevice) {
        scheduleRefresh(device.id)
    }

    private fun refreshDeviceId(rootDeviceId: String) {
        scheduleRefresh(rootDeviceId)
    }

    private fun storeDeviceSettings(
        deviceId: String,
        settings: List<DeviceSetting>
    ) {
        deviceSettingsSubject.onNext(
            deviceSettingsSubject.value?.plus(deviceId to settings)?.toMutableMap()
                ?: mutableMapOf(deviceId to settings)
        )
    }

    private fun logDeviceError(error: Throwable) {
        Timber.e("Device error:")
        error.printStackTrace()
    }

    @SuppressLint("CheckResult")
    private fun requestDeviceSettings(deviceId: String) {
        deviceDataSource.getDeviceSettings(deviceId)
            .map {
                it.settings
            }
            .toObservable()
            .subscribe(
                { storeDeviceSettings(deviceId, it) },
                { printSettingsError(it) }
            )
    }

    private fun printSettingsError(error: Throwable) {
        error.printStackTrace()
    }

    @SuppressLint("CheckResult")
    private fun requestDevices() {
        Timber.d("Devices requested")
        // Broadcast subscriptions are added only when none are registered; clear() disposes them.
        if (disposables.size() == 0) registerBroadcasts()

        loadDevicesWithRooms()
            .subscribeOn(rxSchedulers.getNetwork())
            .subscribe(
                { pushDevicesList(it) },
                { logDeviceError(it) }
            )
    }

    private fun pushDevicesList(devices: List<DeviceWithStaticData>) {
        devicesSubject.onNext(devices)
    }

    /**
     * Rooms recover to an empty list, and devices recover inside zipSources, so this zip fails
     * only on an error outside those recoveries.
     */
    private fun loadDevicesWithRooms(): Single<List<DeviceWithStaticData>> = Single.zip(
        zipSources(),
        roomNmaRepository.getRooms()
            .firstOrError()
            .onErrorReturn { logRoomsError(it) },
        { ezlos, rooms -> combineDeviceList(ezlos, rooms) }
    )

    private fun combineDeviceList(
        ezlos: List<EzloDevice>,
        rooms: List<Room>
    ): List<DeviceWithStaticData> {
        // Overwrites what storeEzloDevices already stored. Parents are then resolved against this
        // fresh list, and rooms are matched by roomId, with null when nothing matches.
        ezloDevices = ezlos.toMutableList()
        return ezlos.filterNotNull().mapTo(ArrayList()) {
            val parentDevice =
                ezloDevices.firstOrNull { device -> device._id == it.parentDeviceId }
            deviceEzloToMiosMapper.toDeviceWithStaticData(
                it,
                rooms.firstOrNull { room -> room.id == it.roomId },
                parentDevice
            )
        }
    }

    private fun combineDevices(
        devices: List<DeviceWithStaticData>,
        voiDevices: List<DeviceWithStaticData>
    ): List<DeviceWithStaticData> {
        // Hub devices come first, then virtual devices. Every combination also refreshes the
        // DataCoreManager copies.
        deviceList = devices + voiDevices
        storeDevicesInDataCore()
        return deviceList
    }

    private fun triggerCapableDevices(
        devices: DeviceCapableTriggers
    ): ObservableSource<List<DeviceWithStaticData>> {
        return if (devices.devices.isNullOrEmpty()) {
            Observable.just(emptyList())
        } else {
            // Keeps emitting as getDevices does, filtered to the trigger-capable ids each time.
            getDevices().map { allDevices ->
                allDevices.filter { device ->
                    devices.devices.any { it == device.device.idPK }
                }
            }
        }
    }

    private fun storeDevicesInDataCore() {
        // Shallow copies: the lists are new, but the device objects are shared with this
        // repository.
        DataCoreManager.devicesArrayList = ArrayList(deviceList)
        DataCoreManager.ezloDevices = ArrayList(ezloDevices)

        Timber.d("Devices loaded, size = ${deviceList.size}")
    }

    private fun emitDevice(device: DeviceWithStaticData) {
        // Clears the refresh mark and replaces the entry with the same id. A device that is not in
        // the published list is not added.
        DataCoreManager.deviceRefreshManager.clearRefreshing(device.device.id)
        val updatedDevices: List<DeviceWithStaticData>? =
            devicesSubject.value?.map {
                if (it.device.idPK == device.device.id) {
                    device
                } else {
                    it
                }
            }
        devicesSubject.onNext(updatedDevices ?: listOf())
    }

    fun zipSources(): Single<List<EzloDevice>> =
        Single.zip(
            listOf(
                deviceDataSource.getDevices(),
                deviceDataSource.getItems(),
                deviceDataSource.getFavorites().onErrorReturn { emptyFavorite(it) },
                unitNmaDataSource.getGateways().map { extractGateways(it) }
            )
        ) { buildEzloDevices(it) }
            .doOnSuccess { storeEzloDevices(it) }
            .onErrorReturn { fallbackEzloDevices(it) }

    private fun storeEzloDevices(ezloDeviceList: List<EzloDevice>) {
        ezloDevices = ezloDeviceList
        // Card statuses are recalculated from every full load, but not from broadcast updates.
        CardStatusCalculator.INSTANCE.updateCardStatus(ezloDeviceList)
    }

    fun getVoiDevices(): Observable<List<DeviceWithStaticData>> {
        // Both checks are made at call time. If either fails, the result is a single empty list,
        // and getDevices shows hub devices only.
        if (Injection.provideContext().resources.getBoolean(R.bool.hasVoiceAssistants) &&
            Injection.provideInternetConnectionUpdates().isConnectedToInternet()
        ) {
            // A non-empty cache is returned at once. An empty result is never cached, so it is
            // fetched again on the next call.
            if (cachedVoiDevices.isNotEmpty()) return Observable.just(cachedVoiDevices)
            // Errors in either source become empty lists, so the virtual part never makes
            // getDevices fail. zip emits one combined list for each pair of emissions.
            return Observable.zip(
                VirtualDeviceListCall().execute()
                    .onErrorReturn { emptyList() },
                roomNmaRepository.getRooms()
                    .onErrorReturn { emptyList() },
                { virtualDevices, rooms -> combineVirtualDevices(virtualDevices, rooms) }
            )
        }
        return Observable.just(listOf())
    }

}
