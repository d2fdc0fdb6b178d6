/*
 * Reacts to controller status changes from the DeviceStatusPresenter base by driving the MainView
 * and caching data. On PANEL_CONNECTED it shows the machine state. If the status changed, it posts
 * an update and waits for connectionReady (controller details with geofences, plus account data)
 * before subscribeToData starts the device and temperature-format streams that feed
 * DataCoreManager. An HTTP 404 clears the account and opens login, other errors resubscribe, and
 * repeated connection errors without a stored kit device open the controllers screen. The fields
 * subscription and retryCount are shared across these paths.
 */
package com.prilenia.common.status;

import com.prilenia.core.AppUtils;
import com.prilenia.core.DataCoreManager;
import com.prilenia.geofencing.utils.GeofenceSyncManager;
import com.prilenia.presenter.MainView;
import com.prilenia.presenter.MessageManager;
import com.prilenia.ui.status.DeviceStatusPresenter;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.controllers.select.SelectControllerFragment;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.util.Logger;
import com.prilenia.util.ServiceLocator;
import com.prilenia.util.network.NetworkMonitor;
import com.prilenia.util.network.ObservableStatus;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.UserAccountDataHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.controller.ControllerCompleteFetcher;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.controller.LastControllerRemover;
import com.lordemex.domain.util.ValueConverters;

import retrofit2.HttpException;

public class ControllerStatusPresenter extends DeviceStatusPresenter {

    /**
     * Read by subscribeToData. RepositoryInjector.setRepository assigns it through this
     * package-private field, so it must be set before the data subscriptions start.
     */
    DeviceRepository deviceRepository;

    /**
     * Holds both data streams. It is created on the first subscribeToData and cleared, not
     * replaced, on resubscribe or PANEL_DISCONNECTED.
     */
    private rx.subscriptions.CompositeSubscription subscription;
    private final NetworkMonitor networkMonitor = ServiceLocator.getStore();
    /**
     * Counts connection errors seen while no kit device is stored; reset to zero on each
     * PANEL_CONNECTED.
     */
    private int retryCount = 0;

    private final MainView view;

    /**
     * Kept in a field so the same listener instance is added in onActivate and removed in
     * onDeactivate.
     */
    private final ObservableStatus.NetworkTypeListener<ControllerNetworkType> networkTypeListener = (oldType, newType) -> onNetworkTypeChanged(oldType, newType);

    public ControllerStatusPresenter(MainView view, MessageManager handler) {
        super(handler);
        this.view = view;
        DependencyProvider.instance.getAppComponent().inject(this);
    }

    private boolean onNetworkTypeChanged(ControllerNetworkType oldType, ControllerNetworkType newType) {
        notifyNetworkChanged(oldType, newType);
        return true;
    }

    private void handleError(Throwable throwable) {

        // Any error other than an HTTP error retries by resubscribing with cached values. HTTP
        // codes other than 404 are dropped without action.
        if (!(throwable instanceof HttpException)) {
            subscribeToData(true);
            return;
        }

        HttpException httpException  = (HttpException) throwable;
        if (httpException.code() == 404) {
            handleAccountRemoved();
        }
    }

    private void onConnectionResult(Boolean connected) {
        // The flag is not checked: true and false both lead to resubscribing.
        subscribeToData(true);
    }

    private void onPanelConnected(boolean statusChanged) {
        view.displayMachineState();
        retryCount = 0;

        // A repeated PANEL_CONNECTED skips the readiness round trip and only resubscribes.
        if (!statusChanged) {
            subscribeToData(false);
            return;
        }

        sendUpdate(new StatusUpdate(R.string.ui7_connection_established, false, true));

        // Data subscriptions start only after connectionReady emits, so the caches fill once
        // controller details and account data have arrived.
        connectionReady()
                .subscribe(this::onConnectionResult, this::handleError);
    }

    private void showMachineState() {
        view.displayMachineState();
    }

    private void onPanelBack() {
    }

    private void onPanelDisconnecting() {
    }

    private void onConnectionLost() {
    }

    private void onPanelDown() {
    }

    private void cancelSubscription() {
        // Stops both data streams on PANEL_DISCONNECTED; does nothing before the first
        // subscribeToData.
        if (subscription != null) subscription.clear();
    }

    private static rx.Observable<Boolean> accountReady() {
        Account account = Injection.provideAccounts().getLastAccount();

        // With no stored account this emits a single FALSE, which makes connectionReady emit
        // false.
        if (account == null) {
            return rx.Observable.just(Boolean.FALSE);
        } else {
            UserAccountDataHolder userAccountDataHolder = account.getUserAccountDataHolder();
            // The refresh is requested before subscribing. Every user-data emission maps to TRUE,
            // and connectionReady keeps only the first.
            userAccountDataHolder.refresh();
            return userAccountDataHolder.getUserAccountDataObservable()
                    .map(userAccountData -> Boolean.TRUE);
        }
    }

    private static rx.Observable<Boolean> refreshControllerDetails() {

        // Without geofencing readiness the details fetch is skipped and a single TRUE is emitted.
        if (LocationPermissionHelper.isGeofencingReady(Injection.provideContext())) {
            // Only the first complete controller record is used, and the blocking geofence fetch
            // runs on the io scheduler.
            return new ControllerCompleteFetcher().execute()
                    .observeOn(rx.schedulers.Schedulers.io())
                    .take(1)
                    .onErrorReturn((rx.functions.Func1<Throwable, Controller.Complete>) (rx.functions.Func1) ErrorIgnoringFunc.INSTANCE)
                    .map(complete -> {
                        // A failed fetch arrives here as null through ErrorIgnoringFunc, so the
                        // stream still emits TRUE instead of erroring.
                        if (complete != null) {
                            Controller.Details details = complete.details;

                            // geofences are fetched only when the controller is not on 2G
                            if (details != null && !ValueConverters.isOne(details.using2G)) {
                                GeofenceSyncManager.getInstance().fetchGeofencesBlocking();
                            }
                        }
                        return Boolean.TRUE;
                    })
                    .subscribeOn(rx.schedulers.Schedulers.io());
        }

        return rx.Observable.just(Boolean.TRUE);
    }

    private void openAccountSetupScreen() {
        view.displayMachineState();

        // Exact class comparison: when the view is one of the controllers screens it is not sent
        // to the controllers screen again, but subclasses of them would be.
        if (!SelectControllerFragment.class.equals(view.getClass()) && !ControllersListActivity.class.equals(view.getClass())) {
            view.openControllersScreen();
        }
    }

    private void onKitCheckFailed(ControllerStatus status) {
        String deviceId = Injection.providePersister().get(Persister.Keys.PK_KIT_DEVICE);

        // Only a missing or empty kit device counts. Example: three such errors raise retryCount
        // to 3 and open the setup screen. Later errors push it past 3, so each opens the screen
        // again until PANEL_CONNECTED resets the count.
        if (deviceId == null || deviceId.isEmpty()) {
            retryCount++;
            if (retryCount >= 3) {
                openAccountSetupScreen();
            }
        }
    }

    private void handleAccountRemoved() {
        Account account = Injection.provideAccounts().getLastAccount();
        com.lordemex.data.accounts.Controller controller = Injection.provideController();
        // The controller key is removed from the account only when both exist; session data is
        // cleared, the toast shown and login opened in every case.
        if (account != null && controller != null) {
            String controllerKey = controller.getControllerKey();
            account.removeController(controllerKey);
        }

        AppUtils.clearSessionData();

        Logger.toaster.showMessage(R.string.ui7_account_removed);

        view.openLoginScreen();
    }

    public static rx.Observable<Boolean> connectionReady() {
        // zip pairs the first emission of each source. For example, details TRUE with account
        // FALSE gives false. take(1) ends the stream after that pair.
        return rx.Observable.zip(
                refreshControllerDetails(),
                accountReady(),
                (detailsFetched, accountFetched) -> detailsFetched && accountFetched)
                .take(1)
                .compose(RxUtils.applySchedulers());
    }

    private void connectController(Boolean controllersExist) {

        final com.lordemex.data.accounts.Controller controller = Injection.provideController();
        // A missing current controller is handled like a null status: the setup screen opens.
        if (controller == null) {
            onNoController(true);
            return;
        }

        // Connection errors become FALSE so the subscription does not fail; the emitted value is
        // not used here.
        rx.Observable<Boolean> connect = controller.connect()
                .onErrorReturn(throwable -> Boolean.FALSE);

        connect.subscribe(connected -> {
        });
    }

    protected void subscribeToData(boolean loadCachedValues) {
        // Clear, not unsubscribe: an unsubscribed composite would unsubscribe every later addition.
        if (subscription != null) {
            subscription.clear();
        } else {
            subscription = new rx.subscriptions.CompositeSubscription();
        }

        // Devices from the repository are bridged to RxJava 1, keeping only the latest item under
        // backpressure, then cached on the io scheduler. Errors are printed.
        subscription.add(
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(deviceRepository.getDevices(), io.reactivex.BackpressureStrategy.LATEST)
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribe(DataCoreManager::cacheDevicesArrayList, Throwable::printStackTrace));

        // Errors map to a null item through ErrorLoggingFunc. distinctUntilChanged writes the
        // cache only on change: formats A, A, B cache A and then B.
        subscription.add(new CurrentUserDataLoader().execute()
                .map(data -> data.temperatureFormat)
                .onErrorReturn((rx.functions.Func1<Throwable, String>) (rx.functions.Func1) ErrorLoggingFunc.INSTANCE)
                .distinctUntilChanged()
                .subscribe(DataCoreManager::cacheTemperatureFormat));
    }

    protected void onConnectionError(ControllerStatus prevStatus) {
        onKitCheckFailed(prevStatus);
    }

    protected void notifyNetworkChanged(ControllerNetworkType oldType, ControllerNetworkType newType) {
        // Only a move into or out of MOBILE_NETWORK is reported, and a switch between two other
        // types returns early. Example: MOBILE_NETWORK to any other type calls the view with true.
        boolean oldNetworkIs2G = oldType == ControllerNetworkType.MOBILE_NETWORK;
        boolean newNetworkIs2G = newType == ControllerNetworkType.MOBILE_NETWORK;
        if (oldNetworkIs2G == newNetworkIs2G) {
            return;
        }

        view.onControllerNetworkChanged(oldNetworkIs2G);
    }

    protected void onNoController(boolean statusChanged) {
        openAccountSetupScreen();
    }

    @Override
    protected void onActivate() {
        super.onActivate();

        // The listener is added only when the presenter is enabled, but onDeactivate removes it
        // unconditionally.
        if (isEnabled()) {
            networkMonitor.addListener(networkTypeListener);
        }
    }

    @Override
    protected void onDeactivate() {
        super.onDeactivate();
        networkMonitor.removeListener(networkTypeListener);
    }

    @Override
    public void onStatusUpdated(ControllerStatus newState, ControllerStatus prevStatus) {
        // Computed before the null check so that onNoController also receives it.
        boolean statusChanged = hasStatusChanged(newState, prevStatus);
        if (newState == null) {
            onNoController(statusChanged);
            return;
        }

        switch (newState) {
            case PANEL_CONNECTING:
                showMachineState();
                break;
            case PANEL_CONNECTED:
                onPanelConnected(statusChanged);
                break;
            case PANEL_DISCONNECTING:
                onPanelDisconnecting();
                break;
            case PANEL_DISCONNECTED:
                // Disconnecting stops the device and temperature streams; retryCount is kept.
                cancelSubscription();
                break;
            case PANEL_CONNECTION_ERROR:
                onConnectionError(prevStatus);
                break;
            case PANEL_IS_BACK:
                onPanelBack();
                break;
            case PANEL_CONNECTION_LOST:
                onConnectionLost();
                break;
            case PANEL_IS_DOWN:
                onPanelDown();
                break;
        }
    }

    public void onLastConnectionFailed(ControllerStatus prevStatus) {

        sendUpdate(new StatusUpdate(R.string.kLastUnitConnectionFailed, false, false));
        // Only a failure that follows connecting or connected removes the last controller and then
        // retries through connectController. Remover errors become FALSE.
        if (prevStatus == ControllerStatus.PANEL_CONNECTING || prevStatus == ControllerStatus.PANEL_CONNECTED) {
            new LastControllerRemover().execute()
                    .onErrorReturn(throwable -> Boolean.FALSE)
                    .subscribe(this::connectController);
            return;
        }
    }
}
