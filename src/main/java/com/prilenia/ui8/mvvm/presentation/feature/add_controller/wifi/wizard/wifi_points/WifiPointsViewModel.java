/*
 * Drives the Wi-Fi step of adding a controller: while the phone is on the controller's access
 * point, it polls the controller for its identity and for nearby networks, then sends the chosen
 * SSID and password to it. initialize() starts watching the access-point state, and
 * onNetworkStateChanged starts the status check and the scan. onWifiSelected and onPasswordEntered
 * fill setupState, and connectToWifi hands the credentials to the setup use case. After a
 * successful hand-off, internet reachability decides between saving and assigning the controller
 * or running the status-and-finish sequence. setupState, isConnecting, isEzloHub and lastFailure
 * are shared by all these steps, and every failure goes through handleFailure, which records the
 * step that onRetryClicked later repeats.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import android.content.res.Resources;
import android.provider.Settings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.management.AtomWifiMonitor;
import com.prilenia.ui8.management.WifiSetupUseCase;
import com.prilenia.ui8.features.data.WifiCredentialsForAtomHolder;
import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.navigation.NavCommand;
import com.prilenia.ui8.dashboard.actions.ConnectionTimeout;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.request.WifiCredentials;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.AtomStatus;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerNavigation;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Wifi;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.models.cloud.controller.UnassignedControllerRequestParams;
import com.lordemex.domain.controller.AssignControllerUseCase;

import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * View model that lists the Wi-Fi networks reported by the controller and connects the controller to the chosen one.
 */
public final class WifiPointsViewModel extends BaseViewModel implements
        WifiPointsView, WifiPointListener, WifiPointsBindings.PasswordListener {

    /**
     * Screen subtitle picked by updateTitle from the stored wizard subtype; it stays empty when no
     * subtype is stored.
     */
    private final ObservableField<String> titleField = new ObservableField<>("");

    /**
     * Holds the periodic network scan and the delayed status check; it is cleared when a
     * connection attempt starts and in prepare(), which stops both.
     */
    private final io.reactivex.disposables.CompositeDisposable statusDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Holds the connection attempt started by connectToWifi; it is cleared after the first true
     * result and in prepare().
     */
    private final io.reactivex.disposables.CompositeDisposable connectDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Shared record of the SSID, password, device id, MAC and UUID sent to the controller, filled
     * step by step by applyAtomStatus, onWifiSelected and onPasswordEntered.
     */
    private final WifiCredentialsForAtomHolder setupState = new WifiCredentialsForAtomHolder(null, null, null, null, null, null, 63, null);
    /**
     * True while a startAtomStatusChecks chain is subscribed, so a second call does nothing until
     * doFinally resets it.
     */
    private boolean statusPolling;

    /**
     * Guards observeReadyToConnect, so the observeForever registration happens only once however
     * often the screen resumes.
     */
    private boolean readyToConnectObserved;

    /**
     * The selected SSID shown to the UI; every list row is given this same instance.
     */
    private final MutableLiveData<String> ssid;
    /**
     * Set from subscription to termination of a connect attempt; while it is true, access-point
     * changes neither restart scanning nor navigate back.
     */
    private boolean isConnecting;

    /**
     * Recomputed from the serial number on every status update; it picks the progress display in
     * connectToWifi and the failure kind in onConnectFailed.
     */
    private boolean isEzloHub;

    /**
     * Activity class recorded by openActivity and opened on retry after EzloConnectFailed; it is
     * null until openActivity runs.
     */
    private Class<?> targetClass;

    /**
     * Carries the failed step when the error message holds neither 400 nor 403.
     */
    private final SingleLiveEvent<ConnectState> failureEvent = new SingleLiveEvent<>();
    /**
     * Fired when a network is selected, asking the view for its password.
     */
    private final SingleLiveEvent<Boolean> passwordDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> badRequestEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> forbiddenEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> notOnAtomApEvent = new SingleLiveEvent<>();
    /**
     * Busy flag for the non-hub connect path; it is cleared on connect failure and after
     * controller assignment ends.
     */
    private final MutableLiveData<Boolean> connectBusy = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Device id and MAC, published after assignment succeeds.
     */
    private final MutableLiveData<Pair<String, String>> deviceInfo = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> progressMessage = new MutableLiveData<>();

    /**
     * Step that failed last, read by onRetryClicked to decide what to repeat; null until the first
     * failure.
     */
    private ConnectState lastFailure;

    private final Resources resources;
    public AtomWifiMonitor networkStateInteractor;

    public WifiSetupUseCase addAtomInteractor;

    public WifiPointsViewModel() {
        super();

        MutableLiveData<String> ssid = new MutableLiveData<String>();
        ssid.setValue("");
        this.ssid = ssid;

        // Every row gets its variable and layout from bindWifiPointItem, and bindExtra also hands
        // this view model to each row layout.
        me.tatarka.bindingcollectionadapter2.ItemBinding<WifiPointItemViewModel> wifiPointBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(
                (me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding, int position, WifiPointItemViewModel item) -> bindWifiPointItem(itemBinding,
                        position,
                        item)).bindExtra(
                14,
                (Object) this);
        Intrinsics.checkNotNullExpressionValue(wifiPointBinding, "of<ItemWifiPointVM> { it\u2026 this@WiFiPointsOfAtomVM)");
        this.wifiPointItemBinding = wifiPointBinding;

        Resources res = Injection.provideContext().getResources();
        Intrinsics.checkNotNullExpressionValue(res, "provideContext().resources");
        this.resources = res;
    }

    /**
     * Closed set of failure kinds: the private constructor keeps subclasses inside this class, and
     * each kind is a singleton INSTANCE, so onRetryClicked tells them apart with instanceof.
     */
    public abstract static class ConnectState {
        private ConnectState() {
        }

        public static final class WifiPointsLoadFailed extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.WifiPointsLoadFailed INSTANCE = new WifiPointsViewModel.ConnectState.WifiPointsLoadFailed();

            private WifiPointsLoadFailed() {
            }
        }

        public static final class ConnectFailed extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.ConnectFailed INSTANCE = new WifiPointsViewModel.ConnectState.ConnectFailed();

            private ConnectFailed() {
            }
        }

        public static final class AtomStatusUnknown extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.AtomStatusUnknown INSTANCE = new WifiPointsViewModel.ConnectState.AtomStatusUnknown();

            private AtomStatusUnknown() {
            }
        }

        public static final class InternetCheckFailed extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.InternetCheckFailed
                    INSTANCE = new WifiPointsViewModel.ConnectState.InternetCheckFailed();

            private InternetCheckFailed() {
            }
        }

        public static final class SetupFailed extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.SetupFailed INSTANCE = new WifiPointsViewModel.ConnectState.SetupFailed();

            private SetupFailed() {
            }
        }

        public static final class ReconnectNeeded extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.ReconnectNeeded INSTANCE = new WifiPointsViewModel.ConnectState.ReconnectNeeded();

            private ReconnectNeeded() {
            }
        }

        public static final class NetworkMissing extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.NetworkMissing INSTANCE = new WifiPointsViewModel.ConnectState.NetworkMissing();

            private NetworkMissing() {
            }
        }

        public static final class AtomNotFound extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.AtomNotFound INSTANCE = new WifiPointsViewModel.ConnectState.AtomNotFound();

            private AtomNotFound() {
            }
        }

        public static final class EzloConnectFailed extends ConnectState {
            public static final WifiPointsViewModel.ConnectState.EzloConnectFailed INSTANCE = new WifiPointsViewModel.ConnectState.EzloConnectFailed();

            private EzloConnectFailed() {
            }
        }
    }

    /**
     * Only a true result moves on: the internet observer starts first, then the connect
     * subscription is cleared so no further results arrive. A false result does nothing.
     */
    private static final void onConnectSucceeded(WifiPointsViewModel viewModel, Boolean connected) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(connected, "it");
        if (connected) {
            timber.log.Timber.d("Successfully connected to wifi network");
            viewModel.observeInternetConnection();
            viewModel.connectDisposables.clear();
        }
    }

    /**
     * The failure kind depends on isEzloHub and decides whether a retry repeats connectToWifi or
     * opens targetClass.
     */
    private static final void onConnectFailed(WifiPointsViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        ConnectState state = viewModel.isEzloHub ? WifiPointsViewModel.ConnectState.EzloConnectFailed.INSTANCE : WifiPointsViewModel.ConnectState.ConnectFailed.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        viewModel.getConnectBusy().postValue(Boolean.FALSE);
        viewModel.handleFailure(state, error);

        timber.log.Timber.d("Failed to connect to wifi network: " + error.getMessage());
    }

    /**
     * Assigns the controller using the device id and MAC taken from its status; connectBusy is
     * reset on both outcomes, and success publishes deviceInfo.
     */
    private final void completeAtomSetup() {
        WifiPointsViewModel viewModel = this;
        AssignControllerUseCase assignControllerUseCase = new AssignControllerUseCase(this.getSetupState().getPkDeviceId(), this.getSetupState().getMaccAddress());
        assignControllerUseCase.execute().doOnTerminate(() -> onSetupFinally(viewModel)).subscribe(result -> onSetupSucceeded(viewModel, result), throwable -> onSetupFailed(viewModel, throwable));
    }

    /**
     * Called through doOnTerminate, so it runs after both success and error.
     */
    private static final void onSetupFinally(WifiPointsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.getConnectBusy().setValue(Boolean.FALSE);
    }

    private static final void onSetupSucceeded(WifiPointsViewModel viewModel, Void v) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.postDeviceInfo();
    }

    private static final void onSetupFailed(WifiPointsViewModel viewModel, Throwable throwable) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        ConnectState state = WifiPointsViewModel.ConnectState.SetupFailed.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        viewModel.handleFailure(state, throwable);
    }

    /**
     * Fetches the controller's network list at once and then every ConnectionTimeout.UNIT_WIFI_AP
     * period, replacing the list each time. Because the subscription sits in statusDisposables,
     * starting a connection stops it. An error ends the whole interval, so scanning resumes only
     * through a retry or another access-point notification.
     */
    private final void startWifiPointScan() {
        getLoading().postValue(Boolean.TRUE);
        this.getProgressMessage().postValue(this.resources.getString(R.string.ui7_connect_controller_wireless_connection_to_network));
        WifiPointsViewModel viewModel = this;
        io.reactivex.Observable<Long> intervalObservable = io.reactivex.Observable.interval(0L,
                ConnectionTimeout.UNIT_WIFI_AP.getTimeoutMillis(),
                TimeUnit.MILLISECONDS);
        io.reactivex.disposables.Disposable disposable = intervalObservable.flatMap(tick -> fetchWifiPoints(viewModel, tick))
                .map(points -> toWifiPointItems(viewModel, points))
                .subscribe(items -> onWifiPointsLoaded(viewModel, items),
                        error -> onWifiPointsError(viewModel, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "interval(0, INTERVAL.UNI\u2026oints, it)\n            })");
        RxSubscriptionsKt.addTo(disposable, this.statusDisposables);
    }

    /**
     * Each tick asks the setup use case for a fresh list; flatMap merges the replies, so a slow
     * reply can arrive after a newer one.
     */
    private static final ObservableSource<List<Wifi>> fetchWifiPoints(WifiPointsViewModel viewModel, Long tick) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(tick, "it");
        Single<List<Wifi>> wifiPoints = viewModel.getAddAtomInteractor().getAtomNetworks();
        return wifiPoints == null ? null : wifiPoints.toObservable();
    }

    /**
     * Reads the wizard subtype stored in preferences; valueOf throws if the stored text is not a
     * WirelessConnectionSubtype constant. Subtypes without a case set the title to null, and no
     * stored value leaves it unchanged.
     */
    private final void updateTitle() {
        String wifiConnectionSubtype = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);

        String text;
        if (wifiConnectionSubtype != null) {
            WirelessConnectionSubtype subtype = WirelessConnectionSubtype.valueOf(wifiConnectionSubtype);
            ObservableField<String> title = this.getTitleField();
            switch(subtype) {
                case ATOM:
                    text = this.resources.getString(R.string.ui7_screen_title_atom_wifi_points_subtitle);
                    break;
                case WATER_VALVE:
                    text = this.resources.getString(R.string.ui7_screen_title_water_valve_wifi_points_subtitle);
                    break;
                case PLUG_HUB:
                    text = this.resources.getString(R.string.ui7_screen_title_plughub_wifi_points_subtitle);
                    break;
                default:
                    text = null;
            }

            title.set(text);
        }
    }

    /**
     * Wraps each Wifi in a row view model, keeping the order; the initial capacity is the list
     * size.
     */
    private static final List toWifiPointItems(WifiPointsViewModel viewModel, List wifiList) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(wifiList, "it");
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wifiList, 10));

        Iterator iterator = wifiList.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            items
                    .add(
                            new WifiPointItemViewModel(
                                    (Wifi) element,
                                    viewModel.ssid));
        }

        return items;
    }

    /**
     * Hides loading and hands the rows to the diff list, which updates only the changed rows. The
     * empty-list flag is set only when a scan finds nothing, and nothing here sets it back to
     * false.
     */
    private static final void onWifiPointsLoaded(WifiPointsViewModel viewModel, List items) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.getWifiPointItems().update(items);
        if (items.isEmpty()) {
            viewModel.getNoWifiPointsVisible().set(true);
        }

    }

    /**
     * Records WifiPointsLoadFailed, so a retry restarts the scan.
     */
    private static final void onWifiPointsError(WifiPointsViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        WifiPointsViewModel.ConnectState state = WifiPointsViewModel.ConnectState.WifiPointsLoadFailed.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        viewModel.handleFailure(state, error);
    }

    /**
     * Subscribed through the base disposables, so it outlives connection attempts and prepare().
     */
    private final void observeNetworkState() {
        WifiPointsViewModel viewModel = this;
        io.reactivex.disposables.Disposable disposable =
                this.getNetworkStateInteractor().observeConnectionState().subscribe(isAtomAp -> onNetworkStateChanged(viewModel, isAtomAp));
        Intrinsics.checkNotNullExpressionValue(disposable, "networkStateInteractor.o\u2026          }\n            }");
        RxSubscriptionsKt.addTo(disposable, this.getDisposables());
    }

    /**
     * Example: on the access point with no attempt running, the status check and the scan start;
     * off it with no attempt running, the screen goes back and notOnAtomApEvent fires. During an
     * attempt both cases are ignored.
     */
    private static final void onNetworkStateChanged(WifiPointsViewModel viewModel, Boolean isAtomAp) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(isAtomAp, "isAtomAp");
        if (isAtomAp) {
            if (!viewModel.isConnecting) {
                viewModel.checkAtomStatus();
                viewModel.startWifiPointScan();
            }
        } else if (!viewModel.isConnecting) {
            viewModel.addViewControl(new NavCommand.NavControllerAction.BackAction());
            viewModel.getNotOnAtomApEvent().postValue(Boolean.TRUE);
        }

    }

    // Failures whose message carries HTTP 400 or 403 get their own events; the rest report the failed step.
    private final void handleFailure(ConnectState stateError, Throwable errorThrowable) {
        timber.log.Timber.e("handleFailedRequest: " + stateError + " | " + errorThrowable);
        // Stored so onRetryClicked can repeat this step.
        this.lastFailure = stateError;
        this.getLoading().postValue(Boolean.FALSE);
        String errorMessage;
        // For a CompositeException, the first inner error whose message contains 400 or 403
        // supplies the text; if none does, the composite's own message is used. Example: inner
        // errors "timeout" and "HTTP 403" give "HTTP 403", which posts forbiddenEvent.
        if (errorThrowable instanceof CompositeException) {
            CompositeException compositeError = (CompositeException)errorThrowable;
            Iterable exceptionItr = (Iterable)compositeError.getExceptions();
            Iterator itr = exceptionItr.iterator();
            Throwable error;
            while(true) {
                if (itr.hasNext()) {
                    Object element = itr.next();
                    Throwable errorException = (Throwable)element;
                    String message = errorException.getMessage();
                    boolean matches = message != null && StringsKt.contains(message, "400", false);
                    if (!matches) {
                        message = errorException.getMessage();
                        matches = message != null && StringsKt.contains(message, "403", false);
                    }

                    if (!matches) {
                        continue;
                    }

                    error = (Throwable)element;
                    break;
                }

                error = null;
                break;
            }

            if (error == null) {
                errorMessage = null;
            } else {
                errorMessage = error.getMessage();
            }

            if (errorMessage == null) {
                errorMessage = compositeError.getMessage();
                Intrinsics.checkNotNullExpressionValue(errorMessage, "throwable.message");
            }
        } else {
            // A null message becomes empty, which matches neither code and posts failureEvent.
            errorMessage = errorThrowable.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
        }

        // 400 is tested first, so a message containing both codes posts only badRequestEvent.
        boolean isBadRequest = StringsKt.contains(errorMessage, "400", false);
        if (isBadRequest == false) {
            boolean isForbidden = StringsKt.contains(errorMessage, "403", false);
            if (isForbidden == false) {
                this.getFailureEvent().postValue(stateError);
                return;
            }

            this.getForbiddenEvent().postValue(Boolean.TRUE);
            return;
        }

        this.getBadRequestEvent().postValue(Boolean.TRUE);
    }

    /**
     * Pairs device id and MAC for the observer; setValue requires the main thread.
     */
    private final void postDeviceInfo() {
        this.getDeviceInfo().setValue(new Pair(this.getSetupState().getPkDeviceId(), this.getSetupState().getMaccAddress()));
    }

    /**
     * The same variable and layout apply at every position; position and item are not used.
     */
    private static final void bindWifiPointItem(me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding, int position, WifiPointItemViewModel itemViewModel) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        itemBinding.set(
                32,
                R.layout.item_wifi_point);
    }

    /**
     * Fetches the controller's status once, after the CHECK_CONNECTION_STATUS delay, and copies
     * its identity into setupState. Errors are only logged and record no failure, so nothing here
     * repeats the check.
     */
    private final void checkAtomStatus() {
        Single<AtomStatus> statusSingle = this.getAddAtomInteractor().getAtomStatus();
        if (statusSingle != null) {
            Single delayedStatus = statusSingle.delay(ConnectionTimeout.CHECK_CONNECTION_STATUS.getTimeoutMillis(), TimeUnit.MILLISECONDS);
            if (delayedStatus != null) {
                WifiPointsViewModel viewModel = this;
                io.reactivex.disposables.Disposable disposable = delayedStatus.subscribe(
                        (io.reactivex.functions.Consumer<AtomStatus>) atomStatus -> onPollStatus(viewModel, atomStatus),
                        (io.reactivex.functions.Consumer<Throwable>) error -> onPollError(error));
                if (disposable != null) {
                    RxSubscriptionsKt.addTo(disposable, this.statusDisposables);
                }
            }
        }

    }

    private static final void onPollStatus(WifiPointsViewModel viewModel, AtomStatus atomStatus) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(atomStatus, "atomStatus");
        viewModel.applyAtomStatus(atomStatus);
    }

    private static final void onPollError(Throwable error) {
        timber.log.Timber.d("Check status: " + error.getMessage());
    }

    /**
     * Runs once the controller is online. It stores the controller as selected, with a type name
     * derived from the wizard subtype (null for subtypes without a case). It then either closes
     * the screen when isAccountMissing() is true or runs AssignControllerUseCase.
     */
    private final void navigateAfterOnboarding() {
        StringBuilder sb = new StringBuilder();
        sb.append("isOnBoarding: ");
        sb.append((getAddAtomInteractor().isAccountMissing()));
        sb.append(' ');
        timber.log.Timber.d(sb.toString());

        String controllerTypeId = null;

        String wirelessSubType = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);
        if (wirelessSubType != null) {
            switch (WirelessConnectionSubtype.valueOf(wirelessSubType)) {
                case ATOM:
                    controllerTypeId = ControllerTypes.ControllerType.Atom.name();
                    break;
                case PLUG_HUB:
                    controllerTypeId = ControllerTypes.ControllerType.PlugHub.name();
                    break;
                case WATER_VALVE:
                    controllerTypeId = ControllerTypes.ControllerType.WaterValve.name();
                    break;
                case EZLO_SECURE:
                    controllerTypeId = ControllerTypes.ControllerType.EzloSecure.name();
                    break;
                case EZLO_PLUS:
                    controllerTypeId = ControllerTypes.ControllerType.EzloPlus.name();
                    break;
                default:
                    break;
            }
        }

        // Saved before the account check, so it is stored even when the screen only closes.
        SelectedControllerStorage.saveController(this.getSetupState().getPkDeviceId(), this.getSetupState().getMaccAddress(), controllerTypeId);

        if (getAddAtomInteractor().isAccountMissing()) {
            getCloseEvent().setValue(Boolean.TRUE);
            addViewControl(new NavCommand.ActivityAction.FinishActivityAction());
        } else {
            this.completeAtomSetup();
        }
    }

    /**
     * Chain: fetch the status, copy it into setupState, then call finishSetup; the result and any
     * error are only logged. statusPolling prevents overlapping runs. The chain sits in the base
     * disposables, so clearing statusDisposables in onConnectStart does not cancel it.
     */
    private final void startAtomStatusChecks() {
        if (!this.statusPolling) {
            Single singleObservable = this.getAddAtomInteractor().getAtomStatus();
            if (singleObservable != null) {
                WifiPointsViewModel viewModel = this;
                Single withStatus = singleObservable.doOnSuccess((io.reactivex.functions.Consumer<AtomStatus>) status -> onStatusUpdate(viewModel, status));
                if (withStatus != null) {
                    Single closeSingle = withStatus.flatMap((io.reactivex.functions.Function<AtomStatus, io.reactivex.SingleSource>) status -> fetchStatusCompletable(viewModel, status));
                    if (closeSingle != null) {
                        Single subscribedSingle = closeSingle.doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) subscription -> onStatusStart(viewModel, subscription));
                        if (subscribedSingle != null) {
                            Single finishedSingle = subscribedSingle.doFinally(() -> onStatusDone(viewModel));
                            if (finishedSingle != null) {
                                io.reactivex.disposables.Disposable disposable = finishedSingle.subscribe(
                                        (io.reactivex.functions.Consumer<RestResult>) result -> onCloseSuccess(result),
                                        (io.reactivex.functions.Consumer<Throwable>) error -> onCloseError(error));
                                if (disposable != null) {
                                    RxSubscriptionsKt.addTo(disposable, this.getDisposables());
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private static final void onStatusUpdate(WifiPointsViewModel viewModel, AtomStatus status) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(status, "it");
        viewModel.applyAtomStatus(status);
    }

    /**
     * The status value is ignored; flatMap only orders finishSetup after the status update.
     */
    private static final io.reactivex.SingleSource fetchStatusCompletable(WifiPointsViewModel viewModel, AtomStatus status) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(status, "it");
        return viewModel.getAddAtomInteractor().finishSetup();
    }

    private static final void onStatusStart(WifiPointsViewModel viewModel, io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Set on subscribe, before any status arrives, so a call made meanwhile is already
        // blocked.
        viewModel.statusPolling = true;
    }

    private static final void onStatusDone(WifiPointsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.statusPolling = false;
    }

    private static final void onCloseSuccess(RestResult result) {
        timber.log.Timber.d("Wifi setup closed successfully");
    }

    /**
     * Listens for internet reachability after the controller accepted the credentials. distinct
     * passes each of true and false at most once per subscription, so the status-and-finish
     * sequence starts at most once here and onboarding continues on the first true. The ObjectRef
     * carries the value returned by addTo into the callback so it can dispose it.
     */
    private final void observeInternetConnection() {
        timber.log.Timber.d("nextStepAfterAtomConnectedToNma");
        kotlin.jvm.internal.Ref.ObjectRef internetConnectionDisposable = new kotlin.jvm.internal.Ref.ObjectRef();
        WifiPointsViewModel viewModel = this;
        io.reactivex.disposables.Disposable disposable = Injection.provideInternetConnectionUpdates().getInternetConnectionObservable().distinct().subscribe(
                connected -> onInternetChanged(internetConnectionDisposable, viewModel, connected),
                error -> onInternetError(viewModel, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "provideInternetConnectio\u2026iceId, it)\n            })");
        internetConnectionDisposable.element = RxSubscriptionsKt.addTo(disposable, this.getDisposables());
    }

    private static final void onCloseError(Throwable error) {
        timber.log.Timber.e(error, "Failed to close the wifi setup");
    }

    private static final void onInternetChanged(kotlin.jvm.internal.Ref.ObjectRef internetConnectionDisposable, WifiPointsViewModel viewModel, Boolean isConnected) {
        Intrinsics.checkNotNullParameter(internetConnectionDisposable, "$disposableConnectToInternet");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append("observeConnectionToInternet subscribe: ");
        sb.append((isConnected));
        sb.append(' ');
        timber.log.Timber.d(sb.toString());
        Intrinsics.checkNotNullExpressionValue(isConnected, "it");
        if (isConnected == true) {
            // Disposed before navigating, so later reachability changes no longer reach this
            // callback.
            io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable)internetConnectionDisposable.element;
            if (subscription != null) {
                subscription.dispose();
            }

            viewModel.navigateAfterOnboarding();
        } else {
            viewModel.startAtomStatusChecks();
        }

    }

    /**
     * Records InternetCheckFailed, so a retry subscribes to reachability again.
     */
    private static final void onInternetError(WifiPointsViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append("observeConnectionToInterneterror: ");
        sb.append(error);
        sb.append(' ');
        timber.log.Timber.e(sb.toString());
        ConnectState state = ConnectState.InternetCheckFailed.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        viewModel.handleFailure(state, error);
    }

    /**
     * Only a value equal to true starts the connection; false and null are ignored.
     */
    private static final void onPasswordReadyChanged(WifiPointsViewModel viewModel, Boolean isReady) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (Intrinsics.areEqual(isReady, true)) {
            viewModel.connectToWifi();
        }

    }

    /**
     * Null fields keep earlier values, so a partial status does not erase a known id, MAC or UUID.
     */
    private final void applyAtomStatus(AtomStatus atomStatus) {
        String sn = atomStatus.getSN();
        String mac = sn;
        if (sn != null) {
            this.setupState.setPkDeviceId(mac);
        }

        mac = atomStatus.getMAC();
        if (mac != null) {
            this.setupState.setMaccAddress(mac);
        }

        String uuid = atomStatus.getUUID();
        mac = uuid;
        if (uuid != null) {
            this.setupState.setUuid(mac);
        }

        ControllerTypes.ControllerType controllerType = ControllerTypes.resolveTypeBySerialWithDefaults(atomStatus.getSN(), null, null, 6, null);
        // True only for the EzloPlus and EzloSecure types resolved from the serial.
        this.isEzloHub = controllerType == ControllerTypes.ControllerType.EzloPlus || controllerType == ControllerTypes.ControllerType.EzloSecure;
    }

    /**
     * Stops scanning and any pending status check as the attempt starts, and flags the attempt so
     * access-point changes are ignored.
     */
    private static final void onConnectStart(WifiPointsViewModel viewModel, io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.isConnecting = true;
        viewModel.statusDisposables.clear();
    }

    // Clears what the last attempt left on screen: its error and its progress.
    private void clearViewState() {
        getErrorMessage().postValue(null);
        getLoading().postValue(Boolean.FALSE);
    }

    /**
     * Runs on success or error and clears the attempt flag along with the loading and error
     * display.
     */
    private static final void onConnectTerminate(WifiPointsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.isConnecting = false;
        viewModel.getErrorMessage().postValue(null);
        viewModel.getLoading().postValue(Boolean.FALSE);
    }

    @Override
    public SingleLiveEvent<Boolean> getCloseEvent() {
        return this.closeEvent;
    }

    @Override
    public SingleLiveEvent<Boolean> getForbiddenEvent() {
        return this.forbiddenEvent;
    }

    public final ObservableBoolean getNoWifiPointsVisible() {
        return this.noWifiPointsVisible;
    }

    public SingleLiveEvent<Boolean> getBadRequestEvent() {
        return this.badRequestEvent;
    }

    public MutableLiveData<Boolean> getLoading() {
        return this.isLoading;
    }

    @Override
    public SingleLiveEvent<Boolean> getNotOnAtomApEvent() {
        return this.notOnAtomApEvent;
    }

    public WifiCredentialsForAtomHolder getSetupState() {
        return this.setupState;
    }

    /**
     * Repeats the step named by lastFailure. AtomNotFound and ReconnectNeeded rescan like a failed
     * load, while NetworkMissing, or no failure yet, does nothing.
     */
    public void onRetryClicked() {
        this.clearViewState();
        ConnectState failure = this.lastFailure;
        if (failure instanceof ConnectState.AtomStatusUnknown) {
            this.checkAtomStatus();
        } else if (failure instanceof ConnectState.ConnectFailed) {
            this.connectToWifi();
        } else if (failure instanceof ConnectState.InternetCheckFailed) {
            this.observeInternetConnection();
        } else if (failure instanceof ConnectState.SetupFailed) {
            this.completeAtomSetup();
        } else if (failure instanceof ConnectState.WifiPointsLoadFailed || failure instanceof ConnectState.AtomNotFound || failure instanceof ConnectState.ReconnectNeeded) {
            this.startWifiPointScan();
        } else if (failure instanceof ConnectState.EzloConnectFailed) {
            // targetClass comes from the last openActivity call.
            this.addViewControl(new AddControllerNavigation.OpenActivityAction(this.targetClass));
        }

    }

    /**
     * Each resume shows the stored SSID again, plus loading with the connecting message; loading
     * stays until a later step clears it.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        this.ssid.postValue(this.setupState.getSsid());
        this.observeReadyToConnect();
        this.getLoading().postValue(Boolean.TRUE);
        this.getErrorMessage().postValue(null);
        this.getProgressMessage().postValue(this.resources.getString(R.string.ui7_connect_controller_wireless_connection_to_network));
    }

    /**
     * Cancels any running attempt and scan and clears the attempt flag, so access-point changes
     * are acted on again.
     */
    @Override
    public void prepare() {
        super.prepare();
        this.connectDisposables.clear();
        this.isConnecting = false;
        this.statusDisposables.clear();
    }

    /**
     * observeNetworkState calls getNetworkStateInteractor, which throws while that field is null,
     * so it runs after the injection call.
     */
    @Override
    public void initialize() {
        super.initialize();
        DependencyProvider.instance.getDeviceComponent(this.getDisposables()).injectWifiPoints(this);
        this.updateTitle();
        this.observeNetworkState();
    }

    /**
     * The password is stored before connecting; connectToWifi does nothing if the SSID or the
     * password is empty.
     */
    @Override
    public void onPasswordEntered(String wifiPassword) {
        Intrinsics.checkNotNullParameter(wifiPassword, "wifiPassword");
        this.setupState.setPasskey(wifiPassword);
        this.connectToWifi();
    }

    @Override
    public SingleLiveEvent<Boolean> getPasswordDialogEvent() {
        return this.passwordDialogEvent;
    }

    @Override
    public void onWifiSelected(WifiPointItemViewModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A row with no current SSID value is ignored; otherwise the SSID is stored, shown, and
        // the password dialog is requested.
        String ssidState = item.getSsidState().getValue();
        if (ssidState != null) {
            this.setupState.setSsid(ssidState);
            this.ssid.postValue(this.setupState.getSsid());
            this.getPasswordDialogEvent().postValue(Boolean.TRUE);
        }

    }

    @Override
    public MutableLiveData<Pair<String, String>> getDeviceInfo() {
        return this.deviceInfo;
    }

    @Override
    public void openActivity(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public MutableLiveData<Boolean> getConnectBusy() {
        return this.connectBusy;
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null; the return after it is
     * never reached.
     */
    public final WifiSetupUseCase getAddAtomInteractor() {
        WifiSetupUseCase interactor = this.addAtomInteractor;
        if (interactor != null) {
            return interactor;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("addAtomInteractor");
            return null;
        }
    }

    public final ObservableField<String> getTitleField() {
        return this.titleField;
    }

    /**
     * observeForever keeps the observer for as long as the holder's LiveData lives, and nothing
     * here removes it, so the flag prevents a second registration.
     */
    public void observeReadyToConnect() {
        WifiPointsViewModel viewModel = this;
        if (!this.readyToConnectObserved) {
            this.readyToConnectObserved = true;
            this.setupState.getConnectBtnClicked().observeForever(isReady -> onPasswordReadyChanged(viewModel, isReady));
        }
    }

    public final ConnectState getFailure() {
        return this.lastFailure;
    }


    @Override
    public SingleLiveEvent<ConnectState> getFailureEvent() {
        return this.failureEvent;
    }


    public final me.tatarka.bindingcollectionadapter2.ItemBinding<WifiPointItemViewModel> getWifiPointItemBinding() {
        return this.wifiPointItemBinding;
    }

    /**
     * Clears the screen state, then asks the view to open the system Wi-Fi settings action.
     */
    public void onShowWifiSettingsBtnClicked() {
        timber.log.Timber.d("onShowWifiSettingsBtnClicked");
        this.clearViewState();
        this.addViewControl(
                new NavCommand.ActivityAction.OpenPathAction(Settings.ACTION_WIFI_SETTINGS));
    }

    public final me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<WifiPointItemViewModel> getWifiPointItems() {
        return this.wifiPointItems;
    }

    /**
     * Diffs successive scans by SSID through WifiPointDiffCallback.
     */
    private final me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<WifiPointItemViewModel> wifiPointItems = new me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<WifiPointItemViewModel>((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback)(new WifiPointDiffCallback()));
    private final ObservableBoolean noWifiPointsVisible = new ObservableBoolean(false);
    private final me.tatarka.bindingcollectionadapter2.ItemBinding<WifiPointItemViewModel> wifiPointItemBinding;

    public final AtomWifiMonitor getNetworkStateInteractor() {
        AtomWifiMonitor monitor = this.networkStateInteractor;
        if (monitor != null) {
            return monitor;
        } else {
            // Same lazy-field rule as getAddAtomInteractor: it throws while the field is null.
            Intrinsics.throwUninitializedPropertyAccessException("networkStateInteractor");
            return null;
        }
    }

    /**
     * Needs both the SSID and the password non-empty; otherwise nothing happens, e.g. SSID "Home"
     * with an empty password returns without subscribing. The credentials, plus the controller's
     * MAC, device id and UUID from setupState, go to observeSetupResult. Hub types show
     * full-screen loading with a longer progress message, while others only set connectBusy.
     */
    public void connectToWifi() {
        if (this.setupState.getSsid().length() != 0 && this.setupState.getPasskey().length() != 0) {
            if (this.isEzloHub) {
                this.getLoading().postValue(Boolean.TRUE);
                this.getErrorMessage().postValue(this.resources.getString(R.string.ui7_finalizing_setup));
                this.getProgressMessage().postValue(this.resources.getString(R.string.ui7_controller_setup_minute_warning));
            } else {
                this.getConnectBusy().setValue(Boolean.TRUE);
            }

            WifiPointsViewModel viewModel = this;
            io.reactivex.disposables.Disposable disposable =
                    this.getAddAtomInteractor()
                            .observeSetupResult(new WifiCredentials(this.setupState
                                            .getSsid(), this.setupState.getPasskey()),
                                     new UnassignedControllerRequestParams(this.setupState
                                            .getMaccAddress(), this.setupState.getPkDeviceId(), this.setupState.getUuid()))
                            .doOnSubscribe(subscription -> onConnectStart(viewModel, subscription))
                            .doOnTerminate(() -> onConnectTerminate(viewModel))
                            .subscribe(connected -> onConnectSucceeded(viewModel, connected),
                                    error -> onConnectFailed(viewModel, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "addAtomInteractor.connec\u2026{it.message}\")\n        })");
            // Kept in connectDisposables, so onConnectSucceeded and prepare() can cancel it.
            RxSubscriptionsKt.addTo(disposable, this.connectDisposables);
        }

    }

    public MutableLiveData<String> getProgressMessage() {
        return this.progressMessage;
    }

    public MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }
}
