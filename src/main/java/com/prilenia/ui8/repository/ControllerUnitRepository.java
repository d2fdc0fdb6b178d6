/*
 * Answers questions about the currently selected hub, such as software info, firmware, time,
 * protocols and online state, and drives connecting to, disconnecting from and removing units.
 * Most queries go to nmaDataSource or mmsDataSource depending on
 * ControllerUtils.isOnNewFirmware(). Connection state is shared through static holders (HubState,
 * Injection, DataCoreManager) and the app component caches, so connect and disconnect clear or
 * refresh those around the switch. Dashboard configuration is served from the persisted copy first
 * and then from the network, and the persisted copy is rewritten after each successful fetch or
 * update. Device protocols are cached in memory until clearCaches drops them.
 */
package com.prilenia.ui8.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.housemode.pincode.HubInfoRepository;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.prilenia.ui8.utils.GlideImageLoader;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubData;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubSoftwareInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateway;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.cloud.controller.FirmwareUpgradeCheckRequest;
import com.lordemex.data.service.mios.models.configuration.Controller.Details;
import com.lordemex.data.service.mios.models.configuration.Controller.Simple;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.utils.Json;
import com.lordemex.domain.account.tasks.ControllerWeatherUseCase;
import com.lordemex.domain.account.tasks.DashboardBackgroundUploader;
import com.lordemex.domain.account.tasks.DeleteStorageFileUseCase;
import com.lordemex.domain.account.tasks.RenameControllerAction;
import com.lordemex.domain.account.tasks.UpdateDashboardConfigurationAction;
import com.lordemex.domain.controller.RemoveControllerUseCase;
import com.lordemex.domain.dashboard.DashboardConfigurationRequest;
import com.lordemex.domain.useCases.account.utils.ProfilePictureStorage;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.Optional;
import com.lordemex.domain.util.RxTransformersKt;
import com.lordemex.domain.repositories.base.UnitRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Most returned streams do their work on subscription, but some methods read shared state as soon
 * as they are called: provideCurrentUnit, getDashboardConfiguration, getDeviceProtocols,
 * getWeatherData and getHubInfo(true).
 */
public final class ControllerUnitRepository extends RepositoryBase implements UnitRepository {
    private final ControllersRepository controllersRepository;
    private final AppRxSchedulers appRxSchedulers;
    private final EzloHubRepository nmaDataSource;
    private final HubInfoRepository mmsDataSource;
    private final SharedPreferenceFixedPersister fixedPersister;

    /**
     * Holds the protocols from the last successful getDeviceProtocols call. Null means "not
     * loaded", and clearCaches sets it back to null so the next call asks the hub again. Errors
     * are never stored here.
     */
    @Nullable
    private List<? extends DeviceProtocol> cachedProtocols;

    public ControllerUnitRepository(
            final ControllersRepository controllersRepository,
            final AppRxSchedulers appRxSchedulers,
            final EzloHubRepository nmaDataSource,
            final HubInfoRepository mmsDataSource,
            final SharedPreferenceFixedPersister fixedPersister) {
        super();
        this.controllersRepository = controllersRepository;
        this.appRxSchedulers = appRxSchedulers;
        this.nmaDataSource = nmaDataSource;
        this.mmsDataSource = mmsDataSource;
        this.fixedPersister = fixedPersister;
    }

    /**
     * Wipes all per-hub state this class can reach: the app component caches and repository
     * provider, the nma data source, the protocol cache and the static device list. It runs before
     * a new connection (connectToController) and after a disconnect (clearControllerData), so data
     * from one hub is not shown for the next.
     */
    private void clearCaches() {
        Timber.d("Cleared controller cache");
        DependencyProvider.instance.getAppComponent().controllerCache().clear();
        DependencyProvider.instance.getAppComponent().controllerStateCache().clear();
        DependencyProvider.instance.getAppComponent().getRepositoryProvider().clear();
        nmaDataSource.reset();
        cachedProtocols = null;
        DataCoreManager.devicesArrayList.clear();
    }


    @Override
    public Single<EzloHubSoftwareInfo> getSoftwareInfo() {
        return nmaDataSource.getHubInformation();
    }

    @Override
    public Single<ControllerWeatherRequest.GetData> getWeatherData() {
        // The key is read when the method is called, not on subscription. A null key throws here
        // synchronously, outside the returned Single, so callers get an exception instead of an
        // onError.
        String controllerKey = Injection.provideControllerKey();

        if (controllerKey == null) {
            throw new RuntimeException("Controller key is null");
        }

        // Bridges the RxJava 1 use case into RxJava 2. toSingle on the v1 stream expects exactly
        // one item.
        return RxJavaInterop.toV2Single(new ControllerWeatherUseCase(controllerKey).execute().toSingle());
    }

    @Override
    public Single<Boolean> isUnitOnline() {
        // Online state is inferred only from whether the firmware update plan request succeeds.
        // The body is ignored, and any error becomes false instead of reaching the subscriber.
        return nmaDataSource.getFirmwareUpdatePlan()
                .map(body -> true)
                .onErrorReturn(error -> false);
    }

    @Override
    public Single<Boolean> isRemoteAccessEnabled() {
        // Uses the same pattern as isUnitOnline: success of softReset reads as true and any
        // failure as false, without inspecting the response.
        return nmaDataSource.softReset()
                .map(body -> true)
                .onErrorReturn(t -> false);
    }

    @NonNull
    public Single<TimeZone> observeTimeZone() {
        // The unit is captured by provideCurrentUnit at call time. With no unit the Single fails
        // with "Controller not connected". Otherwise the firmware check runs on subscription and
        // chooses the data source.
        return provideCurrentUnit().flatMap(unit -> {
            if (unit.isEmpty()) {
                return Single.error(new Throwable("Controller not connected"));
            }

            return ControllerUtils.isOnNewFirmware()
                    ? nmaDataSource.getTimezone()
                    : mmsDataSource.getTimeZone();
        });
    }

    @NonNull
    public Single<Long> observeControllerTimestamp() {
        // Follows the same rules as observeTimeZone, but returns the hub's timestamp.
        // getCurrentTime zips the two results together.
        return provideCurrentUnit().flatMap(unit -> {
            if (unit.isEmpty()) {
                return Single.error(new Throwable("Controller not connected"));
            }

            return ControllerUtils.isOnNewFirmware()
                    ? nmaDataSource.currentTimeMillis()
                    : mmsDataSource.getStatusTimestamp();
        });
    }

    @Override
    public Observable<List<Simple>> getControllers() {
        return controllersRepository.getControllers();
    }

    @Override
    public Single<Boolean> isUnitRegistered(final String domainNameOrId) {
        // Both parts are derived from the same input through ProfilePictureStorage. A null input
        // skips both extractions.
        final String archiveKey = domainNameOrId == null ? null : ProfilePictureStorage.extractArchiveKey(domainNameOrId);
        final String storeId = domainNameOrId == null ? null : ProfilePictureStorage.extractStoreId(domainNameOrId);

        // The DeleteStorageFileUseCase runs on the network scheduler only when both parts were
        // found, and its Boolean becomes the result. A null input, or either part missing, yields
        // false without any request.
        if (archiveKey != null && storeId != null) {
            return ObservableConvertersKt.toV2Single2(new DeleteStorageFileUseCase(archiveKey, storeId).execute()).subscribeOn(appRxSchedulers.getNetwork());
        } else {
            return Single.just(false);
        }
    }

    @Override
    public Completable disconnect() {
        // doOnSubscribe runs the local cleanup as the stream starts, before the service's
        // disconnect result arrives. The caches are therefore already cleared even when the remote
        // disconnect later fails. doOnError only prints; the error still reaches the subscriber.
        return Injection.provideControllerConnectionsService()
                .flatMap(ControllerConnectionsService::disconnect)
                .doOnSubscribe(disposable -> {
                    Timber.d("Current controller disconnected.");
                    refreshLocalCaches();
                    clearControllerData();
                })
                .doOnError(Throwable::printStackTrace)
                .ignoreElement()
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    /**
     * Tells both caches the hub went away and asks the repository provider to reload devices.
     * disconnect calls this before clearControllerData, so these notifications happen while the
     * data still exists, and clearCaches wipes it afterwards.
     */
    private void refreshLocalCaches() {
        DependencyProvider.instance.getAppComponent().controllerCache().onControllerDisconnected();
        DependencyProvider.instance.getAppComponent().controllerStateCache().onControllerDisconnected();
        DependencyProvider.instance.getAppComponent().getRepositoryProvider().reloadDevices();
    }

    private void clearControllerData() {
        Timber.d("Cleared controller data");
        clearCaches();
        // The dropped hub's key is removed from the last account, if there is one. A null key is
        // passed as an empty string. HubState is reset last.
        String pkDevice = Injection.provideControllerKey();
        Account myAccount = Injection.provideAccounts().getLastAccount();
        if (myAccount != null) {
            myAccount.removeController(pkDevice == null ? "" : pkDevice);
        }
        HubState.reset();
    }

    /**
     * Takes only the first controller list that getControllers emits and returns the entry whose
     * pKDevice equals the id (TextUtils.equals, so null matches null). If nothing matches,
     * UnitNotFoundRepository is thrown inside map and becomes the Single's error. If the source
     * completes without a list, firstOrError fails with NoSuchElementException.
     */
    public Single<Simple> findControllerForPkDevice(final String pkDeviceId) {
        return getControllers()
                .map(controllers -> {
                    for (Simple controller : controllers) {
                        if (TextUtils.equals(controller.pKDevice, pkDeviceId)) {
                            return controller;
                        }
                    }
                    throw new UnitNotFoundRepository();
                })
                .firstOrError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Single<List<DeviceProtocol>> getDeviceProtocols() {
        // The cache check happens at call time, and a hit returns the stored list unchanged. On
        // new firmware, each gateway's plugin id is mapped to a protocol, one entry per gateway
        // with duplicates kept. On old firmware, the first emission of mmsDataSource is used, or
        // an empty list if it completes empty. Either result is stored on success. The unchecked
        // cast only widens the wildcard type of the stored list.
        return cachedProtocols == null ? (ControllerUtils.isOnNewFirmware()
                ? nmaDataSource.getGateways()
                .subscribeOn(appRxSchedulers.getNetwork())
                .map(gateways -> {
                    List<DeviceProtocol> newFirmwareProtocols = new ArrayList<>();
                    for (Gateway gateway : gateways.getGateways()) {
                        // For example, a gateway whose plugin id equals
                        // DeviceProtocol.ZigBee.getPluginId() adds ZigBee, and an id matching none
                        // of the known protocols adds UNKNOWN.
                        DeviceProtocol deviceProtocol = protocolFromPluginId(gateway.getPluginId());
                        newFirmwareProtocols.add(deviceProtocol);
                    }
                    return newFirmwareProtocols;
                }) : mmsDataSource.getDeviceProtocols().single(Collections.emptyList())).doOnSuccess(it -> cachedProtocols = it) : Single.just((List<DeviceProtocol>) cachedProtocols);
    }

    @NonNull
    public Single<Optional<Simple>> provideCurrentUnit() {
        // A controller is taken only when HubState reports a connection and Injection has a
        // controller; otherwise null goes into Optional.FACTORY.of. The value is fixed here at
        // call time, so a later subscription does not see a newer connection.
        final Simple controller = HubState.currentConnection() != null && Injection.provideController() != null ? Injection.provideController().getController() : null;
        return Single.just(Optional.FACTORY.of(controller));
    }

    @NonNull
    @Override
    public Observable<DashboardConfiguration> getDashboardConfiguration(@NonNull final String unitId) {
        // This is the network fetch. Each configuration received is persisted under unitId before
        // it passes downstream.
        Observable<DashboardConfiguration> actualConfigurationObservable =
                RxJavaInterop.toV2Observable(new DashboardConfigurationRequest(unitId).execute())
                        .doOnNext(dashboardConfiguration -> saveDashboardConfiguration(unitId, dashboardConfiguration));
        // Reads the persisted copy synchronously on the caller's thread, when the method is
        // called.
        DashboardConfiguration savedConfiguration = fixedPersister.getObject(SharedPreferenceFixedPersister.Keys.DashboardConfiguration, unitId, DashboardConfiguration.class);
        if (savedConfiguration != null) {
            // With a saved copy, subscribers get it first and then the network result. concat
            // keeps this order and subscribes to the network only after the saved item is emitted.
            actualConfigurationObservable = Observable.concat(Observable.just(savedConfiguration), actualConfigurationObservable);
        }

        // distinctUntilChanged drops the network result when it equals the saved copy according to
        // DashboardConfiguration.equals, so an unchanged configuration is delivered once.
        return actualConfigurationObservable
                .distinctUntilChanged()
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Single<String> getFirmwareVersion() {
        // On new firmware, the firmware string comes from the first hub info emission only.
        // Otherwise mmsDataSource supplies it.
        return ControllerUtils.isOnNewFirmware()
                ? nmaDataSource.observeHubInfo()
                .firstOrError()
                .subscribeOn(appRxSchedulers.getNetwork())
                .map(EzloHubInfo::getFirmware)
                : mmsDataSource.getFirmwareVersion();
    }

    @Override
    public Single<Boolean> updatePassword(String source, String version) {
        // The Boolean only reports whether updateFirmware accepted source and version. Any error
        // becomes false.
        return nmaDataSource.updateFirmware(source, version)
                .map(body -> true)
                .onErrorReturn(error -> false);
    }

    @Override
    public Single<ResultCommon> setRemoteAccess(boolean enabled) {
        return nmaDataSource.setSupportStatus(enabled);
    }

    @Override
    public Single<Boolean> login(final String unitName, final String unitId) {
        // Passes the current user's account key, unitId and unitName to RenameControllerAction.
        // The v1 result is bridged as a single Boolean.
        return RxJavaInterop.toV2Single(new RenameControllerAction(Injection.provideCurrentUserPKAccount(), unitId, unitName).execute().toSingle());
    }

    @Override
    public Single<String> requestAuthToken(Context context, String unitId, String pathForUpload, String newImagePath) {

        // The Glide loader is built from the given context and handed, with unitId and
        // newImagePath, to the uploader. Its string result is emitted on the network scheduler.
        GlideImageLoader imageLoader = new GlideImageLoader(context);

        DashboardBackgroundUploader uploaderParams = new DashboardBackgroundUploader(imageLoader, unitId, newImagePath);

        return ObservableConvertersKt.toV2Single2(uploaderParams.execute()).subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Single<EzloHubInfo> getHubInfo(boolean observe) {
        // With observe set, nmaDataSource is reset at call time, before the stream below is built
        // or subscribed. Only the first hub info emission is returned.
        if (observe) {
            nmaDataSource.reset();
        }
        return nmaDataSource.observeHubInfo()
                .firstOrError()
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Single<Boolean> isLoggedIn() {
        // The result is true only on new firmware and only when the first hub info has a non-null
        // battery. Old firmware always yields false without a request.
        return ControllerUtils.isOnNewFirmware()
                ? nmaDataSource.observeHubInfo()
                .firstOrError()
                .subscribeOn(appRxSchedulers.getNetwork())
                .map(hubInfo -> hubInfo.getBattery() != null)
                : Single.just(false);
    }

    @Override
    public Single<Calendar> getCurrentTime() {
        // zip subscribes to both sources and fails if either fails, for example when no unit is
        // current. A timestamp of 0 with a UTC zone gives a Calendar at 1970-01-01 00:00 in UTC
        // fields.
        return Single.zip(
                observeControllerTimestamp(),
                observeTimeZone(),
                (timestamp, timeZone) -> {
                    final Calendar cal = Calendar.getInstance();
                    cal.setTimeZone(timeZone);
                    cal.setTimeInMillis(timestamp);
                    return cal;
                });
    }

    @Override
    public Single<ResultCommon> executeCommand(String name, String value) {
        return nmaDataSource.setHubSetting(name, value);
    }

    @Override
    public Single<Boolean> updateDashboardConfiguration(@NonNull final String unitId, final DashboardConfiguration configuration) {
        // The local copy is saved only after the server update succeeds, so a failure leaves the
        // persisted configuration untouched. The action's own result is replaced by true.
        return RxJavaInterop.toV2Single(new UpdateDashboardConfigurationAction(unitId, configuration).execute().toSingle())
                .map(result -> true)
                .subscribeOn(appRxSchedulers.getNetwork())
                .doOnSuccess(result -> saveDashboardConfiguration(unitId, configuration));
    }

    @Override
    public Completable removeUnit(@NonNull final String pkDeviceId) {
        // The current unit is disconnected first only when its pKDevice equals the id being
        // removed. The removal use case then runs; its items are discarded, so only completion or
        // error reaches the caller.
        return provideCurrentUnit()
                .flatMapCompletable(currentUnit -> {
                    if (currentUnit.isPresent() && TextUtils.equals(currentUnit.get().pKDevice, pkDeviceId)) {
                        return disconnect();
                    }
                    return Completable.complete();
                })
                // Void items are mapped to "" because RxJava 2 does not allow null items
                .andThen(RxJavaInterop.toV2Observable(new RemoveControllerUseCase(pkDeviceId, null).execute()
                                .map(v -> ""))
                        .ignoreElements()
                        .doOnError(Throwable::printStackTrace));
    }

    @Override
    public Completable saveUnitDetails(
            @NonNull final String pkDeviceId,
            @Nullable final Details details,
            boolean displayConfirmation) {
        // A true flag fails immediately with HaveToConfirmUnitChange and leaves the connection
        // alone. The caller has to call again with false to proceed.
        if (displayConfirmation) {
            Timber.d("connectToUnit: Unit change confirmation is required");
            return Completable.error(new HaveToConfirmUnitChange());
        } else {
            Timber.d("connectToUnit: Checking current connection status");
            // Looks up the connection for the requested unit and reads only its first status;
            // PANEL_CONNECTED counts as connected. Failures in the status stream or in the lookup
            // both turn into false, so the decision below always runs.
            return Injection.provideControllerConnectionsService()
                    .flatMap(controllerConnectionsService -> controllerConnectionsService.getControllerConnection(pkDeviceId))
                    .flatMapObservable(it -> it.connectionStatus()
                            .take(1)
                            .map(controllerStatus -> controllerStatus == ControllerStatus.PANEL_CONNECTED)
                            .onErrorReturn(throwable -> {
                                Timber.d("connectToUnit: The selected unit is not connected: " + throwable.getMessage());
                                return false;
                            }))
                    .onErrorReturn(throwable -> {
                        Timber.d("connectToUnit: The selected unit is not connected");
                        return false;
                    })
                    .flatMapCompletable(isConnected -> {
                        // There are three cases. If the requested unit is connected and already
                        // current, nothing happens. If another controller is current (for example
                        // current key "A", requested "B"), it is disconnected and then "B" is
                        // found and connected. Otherwise the unit is found and connected without a
                        // disconnect, which includes a current but not panel-connected unit.
                        if (isConnected && Injection.provideController() != null && Objects.equals(Injection.provideControllerKey(), pkDeviceId)) {
                            Timber.d("connectToUnit: The selected unit is already connected");
                            return Completable.complete();
                        } else if (Injection.provideController() != null && !Objects.equals(Injection.provideControllerKey(), pkDeviceId)) {
                            Timber.d("connectToUnit: Disconnecting current controller and start connecting %s", pkDeviceId);
                            return disconnect()
                                    .andThen(findControllerForPkDevice(pkDeviceId).flatMapCompletable(controller -> connectToController(controller, details)));
                        }
                        Timber.d("connectToUnit: Start connecting %s", pkDeviceId);
                        return findControllerForPkDevice(pkDeviceId).flatMapCompletable(controller -> connectToController(controller, details));
                    })
                    .doOnError(e -> Timber.e(e, "connectToUnit: Error"))
                    .subscribeOn(appRxSchedulers.getNetwork());
        }
    }

    @Override
    public Single<EzloHubData> getHubData() {
        return nmaDataSource.getHubData();
    }

    @NonNull
    private Completable connectToController(
            @NonNull final Simple controller,
            @Nullable final Details details) {

        // clearCaches runs at subscription, before the service connects the single controller,
        // with one details entry or null. After connecting, map records the controller and the
        // navigation mode. On new firmware, doOnSuccess then starts the follow-up work. The whole
        // chain runs on Schedulers.io because map blocks.
        return Injection.provideControllerConnectionsService()
                //Clear caches before connect
                .doOnSubscribe(it -> clearCaches())
                .flatMap(connectionsService -> connectionsService.connect(
                        Collections.singletonList(controller),
                        details != null ? Collections.singletonList(details) : null))
                .map(connection -> {
                    // unitHasNewFirmware blocks this io thread until the connection answers or
                    // fails.
                    final Boolean newFirmware = unitHasNewFirmware(controller.pKDevice);
                    Account account = Injection.provideAccounts().getLastAccount();
                    if (account != null) {
                        account.createController(controller);
                    }
                    // New firmware selects the complete navigation menu; any other case, including
                    // a failed firmware lookup, selects the standard one.
                    HubState.setConnection(newFirmware ? NavigationMenu.NavigationMenuComplete.INSTANCE : NavigationMenu.NavigationMenuStandard.INSTANCE);
                    Timber.d("connectToUnit: Connection initialized");
                    return newFirmware;
                })
                .doOnSuccess(newFirmware -> {
                    Timber.e("connectToUnit - newFirm: " + newFirmware);
                    if (newFirmware) {
                        nmaDataSource.saveControllerLocation(
                                controller.pKDevice
                        );
                        fetchHubFeatures();
                        refreshAfterConnect();

                        // The firmware upgrade data is recorded only for hubs that BLE discovery
                        // currently lists by pKDevice.
                        if (Injection.provideBleDiscoveryManager().getBleControllers().containsKey(controller.pKDevice)) {
                            checkFirmwareUpgrade(controller.pKDevice);
                        }
                    }
                })
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Subscribes without keeping the subscription. Each hub info emission overwrites the persisted
     * BLE firmware entry with JSON built from the controller id, uuid, firmware and a type string
     * chosen by isRtosController. Errors are only printed.
     */
    private void checkFirmwareUpgrade(final String controllerId) {
        nmaDataSource.observeHubInfo().subscribeOn(appRxSchedulers.getNetwork()).subscribe(
                hubInfo -> {
                    final String controllerType = ControllerUtils.isRtosController() ? "atomfw" : "ezlofw";
                    FirmwareUpgradeCheckRequest firmwareUpgradeCheckRequest =
                            new FirmwareUpgradeCheckRequest(controllerId,
                                    hubInfo.getUuid(),
                                    hubInfo.getFirmware(),
                                    controllerType);
                    Injection.providePersister().set(
                            Persister.Keys.BleControllerFirmwareVersion,
                            Json.get().toJsonIgnoreExceptions(firmwareUpgradeCheckRequest)
                    );
                },
                Throwable:: printStackTrace
        );
    }

    /**
     * Features are fetched through the io/main transformer and stored in HubState on success. A
     * failure is only logged, so HubState keeps whatever features it had before.
     */
    private void fetchHubFeatures() {
        RxTransformersKt.applyIoMainSingle(nmaDataSource.getFeatures())
                .subscribe(featureResults -> HubState.setFeatures(featureResults), throwable -> {
                    throwable.printStackTrace();
                    Timber.e("setHubFeatures: " + throwable);
                });
    }

    /**
     * Tells both caches a hub is connected and starts a device sync whose subscription is not
     * kept, so its outcome is not observed here.
     */
    private void refreshAfterConnect() {
        DependencyProvider.instance.getAppComponent().controllerCache().onControllerConnected();
        DependencyProvider.instance.getAppComponent().controllerStateCache().onControllerConnected();
        DependencyProvider.instance.getAppComponent().getRepositoryProvider().startDeviceSync().subscribe();
    }

    /**
     * Returns false when no connection exists for pk_device or the lookup fails. blockingGet makes
     * the caller wait for the answer.
     */
    private Boolean unitHasNewFirmware(String pk_device) {
        return Injection.provideControllerConnectionsService()
                .flatMap(cc -> cc.getControllerConnection(pk_device))
                .map(ControllerService::hasNewFirmware)
                .onErrorReturn(throwable -> false)
                .blockingGet();
    }

    /**
     * Compares the id against each known protocol's plugin id in the order written and returns the
     * first match. An id that matches none stays UNKNOWN.
     */
    private DeviceProtocol protocolFromPluginId(String pluginId) {
        DeviceProtocol deviceProtocol = DeviceProtocol.UNKNOWN;

        if (Objects.equals(pluginId, DeviceProtocol.IP.getPluginId())) {
            deviceProtocol = DeviceProtocol.IP;
        } else if (Objects.equals(pluginId, DeviceProtocol.EZVIZ.getPluginId())) {
            deviceProtocol = DeviceProtocol.EZVIZ;
        } else if (Objects.equals(pluginId, DeviceProtocol.Z_Wave.getPluginId())) {
            deviceProtocol = DeviceProtocol.Z_Wave;
        } else if (Objects.equals(pluginId, DeviceProtocol.ZigBee.getPluginId())) {
            deviceProtocol = DeviceProtocol.ZigBee;
        } else if (Objects.equals(pluginId, DeviceProtocol.Insteon.getPluginId())) {
            deviceProtocol = DeviceProtocol.Insteon;
        } else if (Objects.equals(pluginId, DeviceProtocol.UPNP.getPluginId())) {
            deviceProtocol = DeviceProtocol.UPNP;
        } else if (Objects.equals(pluginId, DeviceProtocol.Bluetooth.getPluginId())) {
            deviceProtocol = DeviceProtocol.Bluetooth;
        } else if (Objects.equals(pluginId, DeviceProtocol.ULE.getPluginId())) {
            deviceProtocol = DeviceProtocol.ULE;
        } else if (Objects.equals(pluginId, DeviceProtocol.LPRF.getPluginId())) {
            deviceProtocol = DeviceProtocol.LPRF;
        } else if (Objects.equals(pluginId, DeviceProtocol.TWO_GIG.getPluginId())) {
            deviceProtocol = DeviceProtocol.TWO_GIG;
        } else if (Objects.equals(pluginId, DeviceProtocol.BROADLINK.getPluginId())) {
            deviceProtocol = DeviceProtocol.BROADLINK;
        } else if (Objects.equals(pluginId, DeviceProtocol.ECOBEE.getPluginId())) {
            deviceProtocol = DeviceProtocol.ECOBEE;
        }

        return deviceProtocol;
    }

    private void saveDashboardConfiguration(
            @NonNull final String unitId,
            @NonNull final DashboardConfiguration dashboardConfiguration) {
        // Stored under the DashboardConfiguration key plus unitId, so each unit keeps its own
        // copy. getDashboardConfiguration reads it back as the first item it emits.
        fixedPersister.setObject(
                SharedPreferenceFixedPersister.Keys.DashboardConfiguration,
                unitId,
                dashboardConfiguration
        );
    }
}
