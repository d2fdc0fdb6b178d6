/*
 * Drives a screen that lists the user's controllers, keeps their status colors current and
 * connects to the one the user picks. refreshControllers runs from a five-second timer started in
 * onBegin, on each internet connectivity update, after a disconnect or delete, and from
 * showEmptyState. Each refresh fetches the controller list on the network thread and rebuilds
 * itemsByDevice, keeping earlier status text. It then merges in location text and resolves each
 * controller's status locally, over BLE or from the cloud, before redrawing on the main thread.
 * simpleControllers, detailsByDevice and itemsByDevice are shared by the refresh stream, selection
 * and saved state, and details are also persisted so they can be reloaded on resume. Selecting an
 * online controller connects it, installs a status-presenter factory chosen by isNma, then
 * navigates on.
 */
package com.prilenia.ui8.controllers.select;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.prilenia.core.viewmodel.ControllerConnectionManager;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.core.DataCoreManager;
import com.prilenia.dashboard.fragments.ServicesStatusLoader;
import com.prilenia.common.status.ControllerStatusPresenter;
import com.prilenia.common.status.StubbedStatusPresenter;
import com.prilenia.ui8.controllers.status.ControllerItemStatus;
import com.prilenia.ui8.dashboard.util.ControllerStatusKt;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.ControllerManager;
import com.prilenia.ui8.management.DisconnectUnitUseCase;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.ServiceLocator;
import com.prilenia.util.NavigationMenu;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.http.retrofit.interceptors.SessionHeaderInterceptor;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.data.utils.CloudControllerUtils;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.account.tasks.ControllerWeatherUseCase;
import com.lordemex.domain.account.tasks.UserAccountDataLoader;
import com.lordemex.domain.controller.AccountSettingsLoader;
import com.lordemex.domain.controller.ControllerStatusLoader;
import com.lordemex.domain.controller.ControllerDetailsLoader;
import com.lordemex.domain.info.ContentType;
import com.lordemex.domain.info.VideoUrlsUseCase;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import rx.Observable;
import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Also serves as the ControllerSelectView the list calls back into, and as a StateHolder whose
 * SavedState carries the fetched controllers and their built items across recreation.
 */
public class SelectControllerPresenter extends BasePresenter<SelectControllerView>
        implements ControllerSelectView, StateHolder<SelectControllerPresenter.SavedState> {

    /**
     * Raw controllers from the last fetch. loadAllItems walks this list, and findSimple and
     * findSimpleIgnoreCase search it. As a copy-on-write list, each iteration sees a snapshot even
     * while storeSimples replaces its contents.
     */
    private final List<Controller.Simple> simpleControllers = new CopyOnWriteArrayList<>();
    /**
     * Latest cloud details per pkDevice, filled by saveDetails after each details load and by
     * loadSavedDetails from the persister. updateController reads it to decide isNma and passes
     * the entry to connectUnit, so a missing entry means null details.
     */
    private final Map<String, Controller.Details> detailsByDevice = new HashMap<>();
    /**
     * Keyed by pkDevice. A concurrent map: the refresh stream writes it on the network thread while
     * the main thread reads it.
     */
    private final Map<String, ControllerItemData> itemsByDevice = new ConcurrentHashMap<>();
    /**
     * Holds the JSON list of all details under Persister.Keys.ControllerDetails.
     */
    private final Persister persister = Injection.providePersister();

    @Inject ControllerManager controllerRepository;
    @Inject AppRxSchedulers schedulers;
    @Inject DisconnectUnitUseCase dataRepository;
    @Inject Resources resources;

    public SelectControllerPresenter(SelectControllerView view, boolean tutorials) {
        super(view);
        // Injection must happen first, because the connectivity subscription below reads
        // schedulers, which stays null until injected.
        DependencyProvider.instance.getAppComponent().injectSelectController(this);

        if (tutorials) {
            loadTutorialUrls();
        }

        // Every connectivity update, whether online or offline, triggers a full refresh on the
        // main thread; the flag value itself is not consulted.
        addDisposable(Injection.provideInternetConnectionUpdates()
                .getInternetConnectionObservable()
                .observeOn(schedulers.getMain())
                .subscribe(this::onConnectionChanged));

        final ServicesStatusLoader servicesStatusLoader = new ServicesStatusLoader();
        servicesStatusLoader.refresh();
    }

    /**
     * Wraps storeItem, whose signature throws Exception, so ControllerItemSaver.apply can call it.
     * Any throwable is rethrown as is through sneakyThrow rather than wrapped.
     */
    public ControllerItemData storeItemSafely(ControllerItemData item) {
        try {
            storeItem(item);
            return item;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * doOnSubscribe hook for disconnect: shows the progress bar while the unit is being
     * disconnected.
     */
    private void startLoading(final Disposable disposable) throws Exception {
        showProgressBar(true);
    }

    /**
     * Adapts getLocalItem's Single to an Observable so loadAllItems can flatMap over it. A
     * controller with no entry in itemsByDevice surfaces here as an error.
     */
    private io.reactivex.ObservableSource loadControllerItem(final Controller.Simple controller) throws Exception {
        return getLocalItem(controller).toObservable();
    }

    /**
     * Runs after disconnect completes or fails. It hides progress and, if the view is still
     * started, reloads the list so the statuses reflect the disconnect.
     */
    private void finishLoading() throws Exception {
        showProgressBar(false);
        if (isStarted()) {
            refreshControllers();
        }
    }

    /**
     * A null item is ignored and returned as null. A later item with the same pkDevice replaces
     * the earlier one.
     */
    private ControllerItemData storeItem(final ControllerItemData item) throws Exception {
        if (item != null) {
            synchronized (itemsByDevice) {
                itemsByDevice.put(item.pkDevice, item);
            }
        }
        return item;
    }

    /**
     * Error hook for disconnect. The error is then swallowed by onErrorComplete, so finishLoading
     * still runs and the subscriber never sees a failure.
     */
    private void handleLoadError(final Throwable error) throws Exception {
        error.printStackTrace();
        showProgressBar(false);
    }

    private void applyAccountPermission(final UserAccountData data) {
        final Identity.Permission permission = data.pKPermissionRole;
        // Compares by ordinal, so only the end-user role turns on the view's refreshing state;
        // other roles leave it untouched.
        if (permission.ordinal() == Identity.Permission.UserPermissionEndUser.ordinal()) {
            presenterView.setRefreshing(true);
        }
    }

    /**
     * Called for each tick of the interval from onBegin, including the first tick at time zero.
     */
    private void onIntervalTick(final Long tick) throws Exception {
        refreshControllers();
    }

    private void addCloudController() {
        ControllerItemData data = createCloudItem();
        itemsByDevice.put(data.pkDevice, data);
    }

    /**
     * Empties the map, then re-adds the cloud entry when the feature flag is on, so the cloud
     * controller survives every clear.
     */
    private void clearItems() {
        itemsByDevice.clear();
        if (FeatureFlags.isEnabled()) {
            addCloudController();
        }
    }

    private void loadTutorialUrls() {
        final VideoUrlsUseCase task = new VideoUrlsUseCase(ContentType.controller);
        // Failures only log; the view gets video URLs only when the use case succeeds.
        this.addSubscription(this.executeUseCase(task)
                .subscribe(presenterView::showVideoUrls, e -> Timber.e(e, "CategoriesPresenter GetVideoTutorialsUrlsListUseCase error: %s", e.getMessage())));
    }

    /**
     * Installs a factory that builds StubbedStatusPresenter for any controller, then disconnects
     * the current unit. A disconnect error is turned into completion by onErrorComplete, so
     * onReconnectRequested runs either way and showError receives no disconnect error.
     */
    private void connectCloudController() {
        presenterView.showProgressBar(true);

        ServiceLocator.setConnectionFactory((controller, retrofit) -> new StubbedStatusPresenter(retrofit));
        addDisposable(controllerRepository.disconnectUnit()
                .onErrorComplete()
                .subscribe(this::onReconnectRequested, this::showError));
    }

    private void refreshControllers() {
        // With the flag on, the cloud entry is drawn at once, before the network fetch returns.
        if (FeatureFlags.isEnabled()) {
            addCloudController();
            notifyItemsChanged();
        }
        Timber.d("Refreshing controllers list...");

        // Order matters. storeSimples must run before loadAllItems, which walks simpleControllers.
        // replaceItems installs the rebuilt map before statuses are resolved, and
        // ControllerItemSaver then overwrites each entry. clearOnError sits right after the fetch,
        // so only a failed fetch clears the items. Any error resubscribes the whole chain, fetch
        // included, up to three more times; after that it is only logged. Work runs on the network
        // scheduler, while results, the refresh-end indicator and the redraw are handled on main.
        addUiDisposable(controllerRepository.getControllers()
                .doOnNext(this::storeSimples)
                .doOnError(this::clearOnError)
                .map(this::buildItemMap)
                .flatMap(this::addWeatherInfo)
                .doOnNext(this::replaceItems)
                .flatMapSingle(this::loadAllItems)
                .retry(3L)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .doOnSubscribe(this::showRefreshing)
                .doOnTerminate(this::hideRefreshing)
                .subscribe(this::onControllersLoaded, error -> Timber.e("Error loading controllers: %s", error.getMessage())
                ));
    }

    /**
     * Builds one fresh item per fetched controller, keyed by pkDevice. It copies the status color
     * and the three text fields from the previous item with the same key, so a refresh does not
     * blank them. The name falls back to pkDevice when empty, and selected is true when using2G is
     * "1" in any case. For duplicate pkDevice values the last one wins, and a null source yields
     * an empty map.
     */
    private static Map<String, ControllerItemData> buildItems(final Iterable<Controller.Simple> source, final Map<String, ControllerItemData> existedItems) {
        if (source == null) {
            return new HashMap<>();
        } else {
            return Observable.from(source).map(it -> {
                ControllerItemData existedItem = null;
                if (existedItems != null) {
                    existedItem = existedItems.get(it.pKDevice);
                }
                return new ControllerItemData.ControllerItemDataBuilder()
                        .setPkDevice(it.pKDevice)
                        .setControllerName(TextUtils.isEmpty(it.name) ? it.pKDevice : it.name)
                        .setPosition(ControllerTypes.getControllerImageRes(it.platform, it.pKDevice, it.pKDeviceType, it.pKDeviceSubType))
                        .setColorStatus(existedItem == null ? ControllerItemStatus.NONE : existedItem.colorStatus)
                        .setSecondaryText(existedItem == null ? null : existedItem.secondaryText)
                        .setStatusMessage(existedItem == null ? null : existedItem.statusMessage)
                        .setTertiaryText(existedItem == null ? null : existedItem.tertiaryText)
                        .setSelected("1".equalsIgnoreCase(it.using2G))
                        .build();
            })
                    .toMap(it -> it.pkDevice)
                    .toBlocking()
                    .firstOrDefault(new HashMap<>());
        }
    }

    @Override
    public void selectController(final String oldPkDeviceId) {
        // An empty id is reported as an error and nothing is selected.
        if (oldPkDeviceId.isEmpty()) {
            showError(new Throwable("There is no pkDeviceId"));
            return;
        }
        // Cloud ids skip the item lookup and go straight to the cloud connection path.
        if (CloudControllerUtils.isCloudController(oldPkDeviceId)) {
            connectCloudController();
        } else {
            ControllerItemData itemData = this.itemsByDevice.get(oldPkDeviceId);
            Controller.Simple simpleController = findSimple(oldPkDeviceId);
            // Both the list item and the raw controller must exist. The resource flag tells
            // connectUnit whether to ask for confirmation before switching units.
            if (itemData != null && simpleController != null) {
                boolean isConfirmPromptDisconnectUnitShow = resources.getBoolean(R.bool.isConfirmDisconnectUnitDialogDisplayed);
                updateController(itemData, simpleController, isConfirmPromptDisconnectUnitShow);
            } else {
                showError(new Throwable("There is no controllerItem or controllerSimple"));
            }
        }
    }

    private void loadAccountPermission() {
        final UserAccountDataLoader accountDataUseCase = new UserAccountDataLoader(true);
        // A failed load becomes a null account via noAccountData, so applyAccountPermission is
        // still called when loading fails.
        this.addSubscription(this.executeUseCase(accountDataUseCase)
                .onErrorReturn(SelectControllerPresenter::noAccountData)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::applyAccountPermission, Throwable::printStackTrace));
    }

    /**
     * Joins city, region and country of the first weather entry with ", ", skipping any that are
     * empty or the literal text "null", then cuts the trailing separator at its last index.
     * Example: city "Oslo", region "null" and country "Norway" build "Oslo, Norway, " and return
     * "Oslo, Norway". A null or empty list, or a null first entry, gives "".
     */
    private static String formatLocation(List<ControllerWeatherRequest.GetWeatherData> getWeatherData) {
        StringBuilder stringBuilder = new StringBuilder();
        if (getWeatherData != null && !getWeatherData.isEmpty() && getWeatherData.get(0) != null) {
            ControllerWeatherRequest.Location location = getWeatherData.get(0).weather.location;

            if (!TextUtils.isEmpty(location.city) && !location.city.contentEquals("null")) {
                stringBuilder.append(location.city).append(", ");
            }
            if (!TextUtils.isEmpty(location.region) && !location.region.contentEquals("null")) {
                stringBuilder.append(location.region).append(", ");
            }

            if (!TextUtils.isEmpty(location.country) && !location.country.contentEquals("null")) {
                stringBuilder.append(location.country).append(", ");
            }
        }

        if (stringBuilder.length() > 0) {
            return stringBuilder.substring(0, stringBuilder.lastIndexOf(", "));
        } else {
            return stringBuilder.toString();
        }
    }

    /**
     * Re-enables the connection manager and stops the BLE scan that onViewResumed started.
     */
    @Override
    public void onViewPaused() {
        ControllerConnectionManager.getInstance().setEnabled(true);
        Injection.provideBleDiscoveryManager().stopBleDiscovery();
        super.onViewPaused();
    }

    @Override
    public void onBegin() {
        super.onBegin();
        // The interval emits at once and then every five seconds on RxJava's computation
        // scheduler, and each tick is moved to main before it refreshes.
        addUiDisposable(io.reactivex.Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .observeOn(schedulers.getMain())
                .doOnNext(this::onIntervalTick).subscribe());

    }

    /**
     * Adds or replaces this controller's entry, then rewrites the whole details list as JSON to
     * the persister, so loadSavedDetails can restore every controller's details on a later resume.
     */
    private void saveDetails(Controller.Details details) throws Exception {
        detailsByDevice.put(details.pKDevice, details);
        String detailsList = Json.get().toJson(detailsByDevice.values());
        persister.set(Persister.Keys.ControllerDetails, detailsList);
    }

    /**
     * Fixed entry for the cloud controller, always shown as online with empty secondary and
     * tertiary text.
     */
    private ControllerItemData createCloudItem() {
        return new ControllerItemData.ControllerItemDataBuilder()
                .setPkDevice("cloud_controller")
                .setControllerName("Cloud")
                .setTertiaryText("")
                .setSecondaryText("")
                .setPosition(R.drawable.ezlo_hardware)
                .setColorStatus(ControllerItemStatus.ONLINE)
                .build();
    }

    /**
     * Redraws only while started; changes made while stopped appear at the next resume or refresh.
     */
    private void notifyItemsChanged() {
        if (isStarted()) {
            presenterView.showControllers(itemsByDevice.values());
        }
    }

    /**
     * Case-insensitive variant used by deleteController; the first match in list order wins.
     */
    private Controller.Simple findSimpleIgnoreCase(final String pkDevice) {
        for (Controller.Simple it : simpleControllers) {
            if (it.pKDevice.equalsIgnoreCase(pkDevice)) {
                return it;
            }
        }
        return null;
    }

    /**
     * A controller missing from the fetched list is resolved with an empty type.
     */
    private ControllerItemStatus resolveControllerState(String pkDevice, Controller.Details details) throws Exception {
        Controller.Simple simpleController = findSimple(pkDevice);
        String type = simpleController != null ? simpleController.pKDeviceType : "";
        return ControllerStatusKt.resolveControllerStatus(details, type);
    }

    /**
     * Exact, case-sensitive match; null when the controller is not in the last fetched list.
     */
    private Controller.Simple findSimple(final String pkDevice) {
        for (Controller.Simple it : simpleControllers) {
            if (it.pKDevice.equals(pkDevice)) {
                return it;
            }
        }
        return null;
    }

    /**
     * Offline, the map passes through unchanged. Online, the loader's id-to-text map is applied to
     * matching items. A failed load becomes an empty map, so items keep their carried-over
     * tertiary text. The RxJava 1 result is bridged to RxJava 2 for the refresh chain.
     */
    private io.reactivex.Observable<Map<String, ControllerItemData>> addWeatherInfo(Map<String, ControllerItemData> controllerItemDataMap) {
        final boolean hasInternet = Injection.provideInternetConnectionUpdates().isConnectedToInternet();
        if (!hasInternet) {
            return io.reactivex.Observable.just(controllerItemDataMap);
        }
        AccountSettingsLoader task = new AccountSettingsLoader();
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(executeUseCaseWithLoading(task, false)
                .onErrorReturn(error -> new HashMap<>())
                .map(locations -> applyLocations(controllerItemDataMap, locations)));
    }

    /**
     * Picks one message: the bad-data-packet text when the error message marks an unreachable
     * endpoint, otherwise the generic or no-internet text depending on current connectivity. It
     * disables saving and shows the text where the view shows a controller name.
     */
    private void showError(Throwable error) {
        Timber.e(error);

        final int message;
        if (SessionHeaderInterceptor.isEndpointUnreachableError(error.getMessage())) {
            message = R.string.bad_data_packet;
        } else {
            final boolean hasInternet = Injection.provideInternetConnectionUpdates().isConnectedToInternet();
            message = hasInternet ? R.string.kUnexpectedErrorHappend : R.string.no_internet_connection;
        }

        Context context = Injection.provideContext();
        final String text = context.getString(message);
        presenterView.setSaveEnabled(false);
        presenterView.showControllerName(text);
    }

    /**
     * Only its arrival matters to resolveStatus, whose zip waits for it. A weather failure is
     * logged and replaced, and later failures become an empty pair, so errors here do not fail the
     * zip.
     */
    private Single<Pair<String, String>> loadLocationInfo(String pkDevice) {
        ControllerWeatherUseCase weatherUseCase = new ControllerWeatherUseCase(pkDevice);
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(executeUseCaseWithLoading(weatherUseCase, false)
                .take(1)
                .onErrorReturn(error -> logWeatherError(pkDevice, error))
                .map(it -> new Pair<>(formatLocation(it), getTempFormat(it)))
                .onErrorReturn(error -> new Pair<>("", ""))
                .flatMap(locationPair -> {
                    String location = TextUtils.isEmpty(locationPair.first) ? locationPair.first : "";
                    return Observable.just(new Pair<>(location, ""));
                }))
                .firstOrError();
    }

    private ControllerItemStatus getStateForConnectivity(final Controller.Simple controller, Boolean isReachable) {
        return computeConnectionState(isReachable, controller);
    }

    /**
     * Fetches cloud details, stores them via saveDetails and maps them to a status. Failures never
     * propagate: a 403 matching isForbiddenError becomes RESTRICTED, and anything else is logged
     * and becomes NONE, which makes resolveStatus fall back to a reachability check.
     */
    private Single<ControllerItemStatus> loadControllerDetails(final String pkDevice) {
        ControllerDetailsLoader useCase = new ControllerDetailsLoader();
        return useCase.loadControllerDetails(pkDevice)
                .doOnSuccess(this::saveDetails)
                .map(controller -> resolveControllerState(pkDevice, controller))
                .onErrorReturn(error -> {
                    boolean isForbiddenError = isForbiddenError(error);
                    if (isForbiddenError) {
                        return ControllerItemStatus.RESTRICTED;
                    } else {
                        Timber.e(error, "error on GetControllerDetailsUseCase for : " + pkDevice + " " + error.getMessage());
                        return ControllerItemStatus.NONE;
                    }
                });
    }

    private static String getTempFormat(List<ControllerWeatherRequest.GetWeatherData> getWeatherData) {
        if (getWeatherData != null && !getWeatherData.isEmpty() && getWeatherData.get(0) != null) {
            return getWeatherData.get(0).weather.tempFormat;
        }
        return "";
    }

    /**
     * Reachable controllers are ONLINE, or UNIT_2G_NETWORK when using2G equals "1" ignoring case;
     * unreachable ones are OFFLINE. Example: reachable with using2G "1" gives UNIT_2G_NETWORK, and
     * reachable with using2G null gives ONLINE.
     */
    private ControllerItemStatus computeConnectionState(Boolean isReachable, Controller.Simple controller) {
        ControllerItemStatus state;
        if (isReachable) {
            if (controller.using2G != null && controller.using2G.equalsIgnoreCase("1")) {
                state = ControllerItemStatus.UNIT_2G_NETWORK;
            } else {
                state = ControllerItemStatus.ONLINE;
            }
        } else {
            state = ControllerItemStatus.OFFLINE;
        }
        return state;
    }

    /**
     * Only NONE from the details call triggers the fallback. The reachability check and the
     * location load run together, and keepStatus returns the reachability result once both finish.
     * Any other status is used as is.
     */
    private SingleSource<ControllerItemStatus> resolveStatus(Controller.Simple controller, ControllerItemStatus state) throws Exception {
        if (state == ControllerItemStatus.NONE) {
            return Single.zip(checkOnlineState(controller), loadLocationInfo(controller.pKDevice), SelectControllerPresenter::keepStatus);
        } else {
            return Single.just(state);
        }
    }

    /**
     * Takes the first reachability answer, and an error counts as OFFLINE.
     */
    private Single<ControllerItemStatus> checkOnlineState(Controller.Simple controller) {
        ControllerStatusLoader controllerStatusUseCase = new ControllerStatusLoader(controller);
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(executeUseCaseWithLoading(controllerStatusUseCase, false)
                .take(1)
                .map(isReachable -> getStateForConnectivity(controller, isReachable))
                .onErrorReturn(error -> ControllerItemStatus.OFFLINE))
                .firstOrError();
    }

    /**
     * Needs the entry placed by replaceItems earlier in the same refresh. Without it the Single
     * fails, which fails the refresh chain and triggers its retry.
     */
    private Single<ControllerItemData> getLocalItem(final Controller.Simple controller) {
        ControllerItemData item = itemsByDevice.get(controller.pKDevice);
        if (item == null) {
            return Single.error(new RuntimeException("ControllerItemData not available"));
        }
        return Injection.provideLocalDiscoveryManager().isControllerReachable(controller.pKDevice)
                .flatMap(isControllerReachable -> resolveItem(controller, item, isControllerReachable));
    }

    /**
     * Three cases are checked in order. A controller neither reachable locally nor among
     * discovered BLE controllers takes its status from cloud details. The controller whose serial
     * matches the Bluetooth firmware update gets UPDATE_FIRMWARE. Otherwise it is ONLINE. Each
     * case copies the item and changes only its color status.
     */
    private SingleSource resolveItem(Controller.Simple controller, ControllerItemData item, Boolean isControllerReachable) throws Exception {
        SingleSource controllerState;
        //if controller is not available in the local network, fetch the status from cloud
        if (!isControllerReachable && Injection.provideBleDiscoveryManager().getBleControllers().get(controller.pKDevice) == null) {
            controllerState = loadControllerDetails(controller.pKDevice)
                    .flatMap(state -> resolveStatus(controller, state))
                    .map(status -> new ControllerItemData.ControllerItemDataBuilder(item).setColorStatus(status).build());

        } else if (controller.pKDevice.equals(Injection.provideBluetoothFirmwareUpdateManager().getControllerSerial())) {
            controllerState = Single.just(
                    new ControllerItemData.ControllerItemDataBuilder(item).setColorStatus(ControllerItemStatus.UPDATE_FIRMWARE).build());
        } else {
            Timber.d("Controller available local. Showing online " + controller.pKDevice);
            controllerState = Single.just(
                    new ControllerItemData.ControllerItemDataBuilder(item).setColorStatus(ControllerItemStatus.ONLINE).build());
        }
        return controllerState;
    }

    /**
     * Merges persisted details into detailsByDevice without removing entries already there. A JSON
     * failure is logged and the stored value cleared, so the same data is not parsed again.
     */
    private void loadSavedDetails() {
        String lastDetails = persister.get(Persister.Keys.ControllerDetails);
        if (lastDetails != null) {
            try {
                final List<Controller.Details> savedDetails =
                        Json.get().listFromJson(lastDetails, Controller.Details.class);
                for (Controller.Details it : savedDetails) {
                    detailsByDevice.put(it.pKDevice, it);
                }
            } catch (IOException ex) {
                Timber.e("Unable to deserialize controller details list: %s", ex.getMessage());
                persister.set(Persister.Keys.ControllerDetails, null);
            }
        }
    }

    /**
     * True only for an HttpException with code 403, message exactly "FORBIDDEN" and one of the two
     * exact body texts. Reading the body can throw IOException, which is logged and counts as
     * false. Any other error type returns false.
     */
    private static boolean isForbiddenError(final Throwable error) {
        if (error instanceof HttpException) {
            try {
                HttpException httpError = (HttpException) error;
                if (httpError.code() == 403) {
                    if (httpError.message().contentEquals("FORBIDDEN")) {
                        String body = httpError.response().errorBody().string();
                        return body.contentEquals("ERROR:Permission 14 denied")
                                || body.contentEquals("ERROR:PK_Device not allowed for current user");
                    }
                }
            } catch (IOException ex) {
                Timber.e("error interpreting error: " + error.getMessage() + " " + ex.getMessage());
            }
        }
        return false;
    }

    /**
     * The connect and save hooks both enable saving when the call starts, and their counterparts
     * disable it when the call ends.
     */
    private void showConnecting(final Disposable disposable) throws Exception {
        presenterView.setSaveEnabled(true);
    }

    private void hideConnecting() throws Exception {
        presenterView.setSaveEnabled(false);
    }

    private void showSaving(final Disposable disposable) throws Exception {
        presenterView.setSaveEnabled(true);
    }

    private void hideSaving() throws Exception {
        presenterView.setSaveEnabled(false);
    }

    /**
     * Runs after the cloud disconnect. It points the hub connection at the compact navigation menu
     * and hides progress, but only while the view is started.
     */
    private void onReconnectRequested() throws Exception {
        if (isStarted()) {
            HubState.setConnection(NavigationMenu.NavigationMenuCompact.INSTANCE);
            presenterView.hideProgress();
        }
    }

    private Void onTimerStop(Long tick) {
        presenterView.showProgressBar(false);
        presenterView.showSceneId(tick);
        return null;
    }

    private Void onTimerStart(Long tick) {
        presenterView.showProgressBar(false);
        presenterView.showDeviceId(tick);
        return null;
    }

    @Override
    public void restoreState(final SavedState inState) {
        // A null state leaves everything as is. Otherwise the controller list is replaced,
        // clearItems re-adds the cloud entry when flagged, and the saved items then overwrite by
        // pkDevice.
        if (inState != null) {
            simpleControllers.clear();
            simpleControllers.addAll(inState.simples);
            clearItems();
            for (ControllerItemData it : inState.items) {
                itemsByDevice.put(it.pkDevice, it);
            }
        }
    }

    @Override
    public SavedState saveState() {
        // Items are copied into a new list, while the controller list is passed as the field
        // itself.
        return new SavedState(simpleControllers, new ArrayList<>(itemsByDevice.values()));
    }

    @Override
    public boolean isSelectable(final String address) {
        // Always returns true. For a non-cloud address it first shows the address when the build
        // has BLE connection. Otherwise, for a started end user with all basic permissions, it
        // parses the address as an int and shows a status color for it.
        if (CloudControllerUtils.isCloudController(address)) {
            return true;
        } else {
            Context context = Injection.provideContext();
            final Resources res = context.getResources();
            if (res.getBoolean(R.bool.hasBleConnection)) {
                presenterView.showAddress(address);
            } else {
                final boolean isEndUser = UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser);
                if (isStarted() && PermissionChecker.hasAllBasicPermissions() && isEndUser) {
                    final int controllerId = Integer.parseInt(address);
                    presenterView.showStatusColor(controllerId);
                }
            }
            return true;
        }
    }

    @Override
    public void showLoading() {
        // Only acts while the view is started.
        if (isStarted()) {
            presenterView.showNoVideos();
        }
    }

    @Override
    public void deleteController(final String controllerId) {

        // Unknown ids are ignored.
        final Controller.Simple simpleController = findSimpleIgnoreCase(controllerId);
        if (simpleController == null) {
            return;
        }

        if (presenterView != null) {
            presenterView.setEmptyVisible(true);
        }
        // The empty view stays visible during removal. A removal error is logged and treated as
        // completion, and doFinally refreshes the list on main either way.
        addDisposable(controllerRepository.removeController(simpleController)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .onErrorComplete(error -> {
                    Timber.d("Error remove controllers: %s", error.getMessage());
                    return true;
                }).doFinally(this::refreshControllers).subscribe());
    }

    @Override
    public void disconnect() {
        // doOnError sits before onErrorComplete so the error is handled before being swallowed,
        // and doFinally still runs finishLoading.
        addDisposable(controllerRepository.disconnectUnit()
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .doOnSubscribe(this::startLoading)
                .doFinally(this::finishLoading)
                .doOnError(this::handleLoadError)
                .onErrorComplete()
                .subscribe());
    }

    @Override
    public void showEmptyState() {
        refreshControllers();
    }

    /**
     * Decides isNma from stored details, false when none exist, and passes the inverse to
     * setDataActive. It connects only when the item's status is ONLINE; any other status does
     * nothing. Success runs confirmConnect and failure goes to handleConnectError.
     */
    @Override
    public void updateController(ControllerItemData data, Controller.Simple controller, Boolean isConfirmPromptDisconnectUnitShow) {
        final Controller.Details details = detailsByDevice.get(controller.pKDevice);
        boolean isNma = details != null && details.isNmaController(controller.pKDeviceType);

        setDataActive(!isNma);

        if (data.colorStatus.equals(ControllerItemStatus.ONLINE)) {
            addDisposable(controllerRepository.connectUnit(controller.pKDevice, details, isConfirmPromptDisconnectUnitShow)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showConnecting)
                    .doFinally(this::hideConnecting)
                    .doOnError(this::hideConnectingOnError)
                    .subscribe(() -> confirmConnect(isNma), error -> handleConnectError(data, controller, error)));
        }
    }

    /**
     * Walks simpleControllers, so storeSimples must have run earlier in the chain. Each resolved
     * item is written back by ControllerItemSaver as it arrives, and the list is emitted once
     * every controller resolves. flatMap lets controllers resolve concurrently, so list order can
     * differ from fetch order.
     */
    private SingleSource<List<ControllerItemData>> loadAllItems(Map<String, ControllerItemData> items) throws Exception {
        return io.reactivex.Observable.fromIterable(simpleControllers)
                .flatMap(this::loadControllerItem)
                .map(new ControllerItemSaver(this))
                .toList();
    }

    private void handleConnectError(ControllerItemData data, Controller.Simple controller, Throwable error) throws Exception {
        if (isStarted()) {
            // A HaveToConfirmUnitChange error sets the global unit-dialog flag and opens the
            // details screen for confirmation; any other error shows the standard error text.
            // Nothing happens once the view has stopped.
            if (error instanceof UnitRepository.HaveToConfirmUnitChange) {
                DataCoreManager.SHOULD_SHOW_UNIT_3G_DIALOG = true;
                presenterView.showControllerDetails(data, controller);
            } else {
                Timber.d("connectToHub: handleError");
                showError(error);
            }
        }
    }

    /**
     * Installs the ControllerStatusPresenter factory for non-NMA controllers and the stub one
     * otherwise, before navigating. onLoadDone, passed to navigateByPrompt, hides the progress
     * shown here.
     */
    private void confirmConnect(boolean isNma) throws Exception {
        if (isStarted()) {
            if (!isNma) {
                ServiceLocator.setConnectionFactory(ControllerStatusPresenter::new);
            } else {
                ServiceLocator.setConnectionFactory((controller, retrofit) -> new StubbedStatusPresenter(retrofit));
            }
            presenterView.showProgressBar(true);

            ServiceStatusHelper.navigateByPrompt(
                    null, new PresenterControllerAction(this), new PresenterDeviceIdAction(this), this::onLoadDone);
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Restores persisted details and starts BLE discovery, whose results resolveItem consults,
        // then redraws any items already held.
        loadSavedDetails();

        Injection.provideBleDiscoveryManager().startBleDiscovery();

        if (!itemsByDevice.isEmpty()) {
            presenterView.showControllers(itemsByDevice.values());
        }
        final boolean isEndUser = UserRoleChecker.isEndUser();
        // End users get the refreshing state directly; other roles load account data first, and
        // applyAccountPermission decides.
        if (isEndUser) {
            presenterView.setRefreshing(true);
        } else {
            loadAccountPermission();
        }
    }

    @Override
    public void showConnectionError() {
        // Disconnects through the use case with saving enabled meanwhile. Errors are printed and
        // swallowed, so hideSaving always runs.
        addDisposable(dataRepository.disconnectUnit()
                .doOnSubscribe(this::showSaving)
                .onErrorComplete(throwable -> {
                    throwable.printStackTrace();
                    return true;
                })
                .doFinally(this::hideSaving)
                .subscribe());
    }

    private void hideConnectingOnError(Throwable throwable) throws Exception {
        presenterView.setSaveEnabled(false);
    }

    private void showRefreshing(final Disposable disposable) throws Exception {
        if (isStarted()) {
            presenterView.setEmptyVisible(true);
        }
    }

    private void hideRefreshing() throws Exception {
        if (isStarted()) {
            presenterView.setEmptyVisible(false);
        }
    }

    private void onConnectionChanged(final Boolean isConnected) throws Exception {
        refreshControllers();
    }

    /**
     * The emitted list is not needed, because ControllerItemSaver already wrote every item into
     * itemsByDevice.
     */
    private void onControllersLoaded(List<ControllerItemData> list) throws Exception {
        notifyItemsChanged();
    }

    private Map<String, ControllerItemData> buildItemMap(List<Controller.Simple> controllers) throws Exception {
        // Passes a copy, so buildItems reads previous statuses from a fixed snapshot while the
        // live map can still change.
        return buildItems(controllers, new HashMap<>(itemsByDevice));
    }

    private void clearOnError(Throwable error) throws Exception {
        clearItems();
    }

    private void storeSimples(List<Controller.Simple> list) throws Exception {
        Timber.d("Fetched controllers: %s", list);
        simpleControllers.clear();
        simpleControllers.addAll(list);
    }

    /**
     * clearItems drops entries for controllers no longer fetched and re-adds the cloud entry, then
     * the rebuilt items overwrite by key.
     */
    private void replaceItems(Map<String, ControllerItemData> items) throws Exception {
        clearItems();
        itemsByDevice.putAll(items);
    }

    private void onLoadDone() {
        presenterView.showProgressBar(false);
        presenterView.hideProgress();
    }

    // Puts the fetched location text of each controller into its item's tertiary text.
    static Map<String, ControllerItemData> applyLocations(Map<String, ControllerItemData> items, Map<String, String> locations) {
        // Locations for keys with no item are skipped; the map is updated in place and returned.
        for (Map.Entry<String, String> entry : locations.entrySet()) {
            ControllerItemData data = items.get(entry.getKey());
            if (data != null) {
                items.put(entry.getKey(), new ControllerItemData.ControllerItemDataBuilder(data).setTertiaryText(entry.getValue()).build());
            }
        }
        return items;
    }

    static ControllerWeatherRequest.GetData logWeatherError(String pkDevice, Throwable error) {
        // Logs the failure and returns null as the replacement value inside loadLocationInfo.
        Timber.e(error, "error on GetControllerWeatherLocationCase for %s", pkDevice);
        return null;
    }

    /**
     * Replacement value for a failed account load in loadAccountPermission.
     */
    static UserAccountData noAccountData(Throwable error) {
        return null;
    }

    // The location info only has to arrive; the status stays as checked.
    static ControllerItemStatus keepStatus(ControllerItemStatus status, Pair<String, String> locationInfo) throws Exception {
        return status;
    }

    /**
     * Public entry points for timer ticks; each returns null to fit a Void-returning callback.
     */
    public Void notifyTimerStop(Long tick) {
        onTimerStop(tick);
        return null;
    }

    public Void notifyTimerStart(Long tick) {
        onTimerStart(tick);
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the original
        // throwable is thrown as is. The RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    /**
     * Parcelable holder for the two lists. writeToParcel and the Parcel constructor must keep the
     * same order, controllers then items, or restoring reads the wrong type.
     */
    static class SavedState implements Parcelable {
        private final List<Controller.Simple> simples;
        private final List<ControllerItemData> items;

        protected SavedState(List<Controller.Simple> simples, List<ControllerItemData> items) {
            this.simples = simples;
            this.items = items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.simples);
            dest.writeTypedList(this.items);
        }

        protected SavedState(Parcel in) {
            this.simples = in.createTypedArrayList(Controller.Simple.CREATOR);
            this.items = in.createTypedArrayList(ControllerItemData.CREATOR);
        }

        /**
         * Parcelable requires this static creator, which rebuilds state through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
