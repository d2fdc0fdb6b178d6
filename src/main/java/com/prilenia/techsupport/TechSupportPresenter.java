/*
 * Drives the tech-support screen: it loads whether remote support is on, the firmware version and
 * the connection type, and lets the user switch support on or off. Controllers on new firmware are
 * queried for hub info and toggled through setRemoteAccess, while older ones run the status,
 * enable and disable use cases, where the status answer is an SSH key. The supportEnabled field
 * caches the last known state and stays null until a load answer or hub-info error sets it;
 * setTechSupportStatus ignores requests until then. onViewResumed reloads and re-subscribes to
 * broadcast software actions, which clearData tears down.
 */
package com.prilenia.techsupport;

import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.HubState;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SoftwareActions;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SoftwareUpdateAction;
import com.lordemex.data.service.mios.models.controller.ControllerConnectionType;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerConnectionTypeFetcher;
import com.lordemex.domain.techsupport.DisableTechSupportAction;
import com.lordemex.domain.techsupport.EnableTechSupportAction;
import com.lordemex.domain.techsupport.TechSupportStatusAction;

import javax.inject.Inject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class TechSupportPresenter extends BasePresenter<TechSupportView> implements TechSupportPresenting {
    private final boolean isSplitLayout = ControllerUtils.isOnNewFirmware() && !ControllerUtils.isRtosController();
    @Inject
    UnitRepository unitRepository;
    @Inject
    BroadcastManager eventBus;
    protected CompositeDisposable broadcastDisposables = new CompositeDisposable();
    /**
     * Last key from the status use case; null until the first answer, and onViewResumed uses that
     * to decide whether to show the refresh indicator.
     */
    private String sshKey;
    private String firmwareVersion;
    /**
     * Boxed so null means not yet known, distinct from a known false.
     */
    private Boolean supportEnabled = null;

    protected TechSupportPresenter(TechSupportView view) {
        super(view);
        // Injection must run before the loads below, since loadFirmwareVersion reads
        // unitRepository.
        DependencyProvider.instance.getAppComponent().injectTechSupport(this);
        if (!HubState.isLocalConnection()) {
            loadFirmwareVersion();
            loadConnectionStatus();
        }
    }

    private void loadConnectionStatus() {
        // When disconnected, the type is derived from whether the controller's connection reports
        // a local route; otherwise a use case fetches the type. Errors are only printed.
        if (HubState.isDisconnected()) {
            addDisposable(Injection.provideControllerConnectionsService()
                    .flatMap(controllerConnectionService -> controllerConnectionService.getControllerConnection(Injection.provideControllerKey()))
                    .flatMap(controllerConnection -> controllerConnection.isLocalConnectionAvailable())
                    .subscribe(local -> onLocalConnectionChecked(local), Throwable::printStackTrace));
        } else {
            addSubscription(executeUseCase(new ControllerConnectionTypeFetcher())
                    .subscribe(presenterView::showConnectionType, Throwable::printStackTrace));
        }
    }

    private void loadFirmwareVersion() {
        // One callback receives either the version or the error; on error the version is null, so
        // the stored value is cleared and nothing is shown.
        addDisposable(unitRepository.getFirmwareVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((version, throwable) -> onFirmwareVersion(version, throwable)));
    }

    private void loadSupportState(boolean silent) {
        // The flag goes straight to setRefreshing: true shows the refresh indicator until a result
        // or error turns it off.
        presenterView.setRefreshing(silent);
        if (ControllerUtils.isOnNewFirmware()) {
            // getHubInfo is adapted to an RxJava 1 Single so it can be tracked with
            // addUiSubscription and observed on the RxJava 1 main-thread scheduler.
            addUiSubscription(RxJavaInterop.toV1Single(unitRepository.getHubInfo(true))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(hubInfo -> onHubInfo(hubInfo), throwable -> onHubInfoError(throwable)));
        } else {
            // Only this branch sets busy; onSshKey and onSshKeyError clear it again while started.
            presenterView.setBusy(true);
            addUiSubscription(executeUseCase(new TechSupportStatusAction())
                    .subscribe(string -> onSshKey(string), throwable -> onSshKeyError(throwable)));
        }
    }

    private static UseCase<Void> createSetStatusUseCase(boolean enabled) {
        if (enabled) {
            return new EnableTechSupportAction();
        } else {
            return new DisableTechSupportAction();
        }
    }

    private void onLocalConnectionChecked(Boolean local) throws Exception {
        if (local) {
            presenterView.showConnectionType(ControllerConnectionType.LOCAL);
        } else {
            presenterView.showConnectionType(ControllerConnectionType.RELAY);
        }
    }

    private void onFirmwareVersion(String version, Throwable throwable) throws Exception {
        firmwareVersion = version;
        // The version is stored even when the view is not started, so onViewResumed can show it
        // later; an empty or null version is never displayed.
        if (isStarted() && !TextUtils.isEmpty(firmwareVersion)) {
            presenterView.showFirmwareVersion(version);
        }
        if (throwable != null) {
            Timber.e("Error fetching firmware version : " + throwable.getMessage());
        }
    }

    private void onHubInfo(EzloHubInfo hubInfo) {
        presenterView.setRefreshing(false);
        // A missing support block or status counts as disabled.
        if (hubInfo.getSupport() == null || hubInfo.getSupport().getStatus() == null) {
            supportEnabled = false;
        } else {
            switch (hubInfo.getSupport().getStatus()) {
                case CONNECTED:
                case CONNECTING:
                    supportEnabled = true;
                    break;
                case FAILED:
                case DISCONNECTED:
                    supportEnabled = false;
                    break;
                // Any other status leaves supportEnabled at its previous value.
                default:
                    break;
            }
        }
        presenterView.setSupportEnabled(supportEnabled);
    }

    private void onHubInfoError(Throwable e) {
        // Ignored while the view is not started, leaving supportEnabled unchanged in that case.
        if (isStarted()) {
            presenterView.showMessage(R.string.ui7_get_tech_support_status_error);
            supportEnabled = false;
            presenterView.setSupportEnabled(false);
            presenterView.setRefreshing(false);
        }
    }

    private void onSshKey(String key) {
        sshKey = key;
        // An empty or null key means support is off; an empty string gives false, any non-empty
        // key gives true.
        supportEnabled = !TextUtils.isEmpty(key);
        if (isStarted()) {
            presenterView.setSupportEnabled(supportEnabled);
            presenterView.showSshKey(key);
            presenterView.setRefreshing(false);
            presenterView.setBusy(false);
        }
    }

    private void onSshKeyError(Throwable e) {
        if (isStarted()) {
            presenterView.showMessage(R.string.ui7_get_tech_support_status_error);
            presenterView.setSupportEnabled(false);
            presenterView.setRefreshing(false);
            presenterView.setBusy(false);
        }
    }

    /**
     * Error path of the new-firmware toggle: it prints the stack trace, shows the generic
     * unexpected-error message and reloads the state while started.
     */
    private void onStatusChangeError(boolean enabled, Throwable throwable) {
        throwable.printStackTrace();
        Timber.e("Error changing tech support status on " + enabled + ": " + throwable.getMessage());
        if (isStarted()) {
            presenterView.showMessage(R.string.kUnexpectedErrorHappend);
            loadSupportState(true);
        }
    }

    private void onStatusChanged(Void v) {
        if (isStarted()) {
            loadSupportState(true);
        }
    }

    /**
     * Error path of the old-firmware use-case toggle, showing a different message before the same
     * reload.
     */
    private void onStatusChangeFailed(boolean enabled, Throwable throwable) {
        Timber.e("Error changing tech support status on " + enabled + ": " + throwable.getMessage());
        if (isStarted()) {
            presenterView.showMessage(R.string.bad_data_packet);
            loadSupportState(true);
        }
    }

    /**
     * The result body is not inspected; any success triggers a reload.
     */
    private void onRemoteStatusChanged(ResultCommon result) {
        if (isStarted()) {
            loadSupportState(true);
        }
    }

    private void onUpdateSent(Boolean success) throws Exception {
        showMessage(R.string.ui8_command_sent);
    }

    private void reportAccessKeys(String controllerKey, ControllerConnectionsService controllerConnection) throws Exception {
        // Reports whether the controller is discovered locally and whether the access-key map
        // holds its key; a null map counts as no keys.
        presenterView.showDiscoveryState(controllerConnection.isLocallyAvailable(controllerKey),
                (controllerConnection.getAccessKeysManager().getAccessKeys() != null) &&
                        (controllerConnection.getAccessKeysManager().getAccessKeys().containsKey(controllerKey)));
    }

    private void onCommandSent(Boolean success) throws Exception {
        showMessage(R.string.ui8_command_sent);
    }

    private void installFirmwareUpdates(SoftwareActions softwareActions) {
        // Only actions whose type is firmware are acted on; each sends its source and version to
        // updatePassword, one request per matching action.
        if (softwareActions.getActions().size() > 0) {
            for (SoftwareUpdateAction action : softwareActions.getActions()) {
                if (action.getType().equals("firmware")) {
                    String password = action.getSource();
                    String version = action.getVersion();
                    addDisposable(unitRepository.updatePassword(password, version)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(success -> onUpdateSent(success), throwable -> Timber.e(String.valueOf(throwable.getMessage()))));
                }
            }
        }
    }

    private void requestRestart() {
        // Shows the command-sent message once isUnitOnline emits, whatever the emitted value;
        // errors are only logged.
        addDisposable(unitRepository.isUnitOnline()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onCommandSent(success), throwable -> Timber.e(String.valueOf(throwable.getMessage()))));
    }

    @Override
    public void reset() {
        addDisposable(unitRepository.isRemoteAccessEnabled().subscribe());
    }

    @Override
    public void setTechSupportStatus(boolean enabled) {
        // Returns early while the state is unknown or already matches the request; the null test
        // must come first because the comparison unboxes supportEnabled.
        if (supportEnabled == null || enabled == supportEnabled) {
            return;
        }

        if (ControllerUtils.isOnNewFirmware()) {
            // Runs on the IO scheduler, delivers on the main thread and is adapted to RxJava 1 for
            // addSubscription; success and failure both lead to a reload while started.
            addSubscription(RxJavaInterop.toV1Single(unitRepository.setRemoteAccess(enabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(common -> onRemoteStatusChanged(common), e -> onStatusChangeError(enabled, e)));
        } else {
            // Success reloads through onStatusChanged and failure through onStatusChangeFailed,
            // both only while the view is started.
            addSubscription(executeUseCaseWithLoading(createSetStatusUseCase(enabled), true)
                    .subscribe(v -> onStatusChanged(v), e -> onStatusChangeFailed(enabled, e)));
        }
    }

    @Override
    public void refreshAccessKeys() {
        // Does nothing unless the hub state is disconnected; the controller key is read once
        // before subscribing, so the report uses the key current at this call.
        if (HubState.isDisconnected()) {
            String key = Injection.provideControllerKey();
            addDisposable(Injection.provideControllerConnectionsService()
                    .subscribe(service -> reportAccessKeys(key, service), exp -> exp.printStackTrace()));
        }
    }

    @Override
    public void reload() {
        loadSupportState(true);
    }

    @Override
    public void restartController() {
        requestRestart();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (!HubState.isLocalConnection()) {
            // The refresh indicator is shown only when no SSH key has been received yet.
            loadSupportState(sshKey == null);
            presenterView.showContent();
            if (!TextUtils.isEmpty(firmwareVersion)) {
                presenterView.showFirmwareVersion(firmwareVersion);
            }
            // Clearing before subscribing keeps repeated resumes from stacking broadcast
            // subscriptions.
            broadcastDisposables.clear();
            RxSubscriptionsKt.addTo(eventBus.observeBroadcast(SoftwareActions.class).subscribe(actions -> installFirmwareUpdates(actions)), broadcastDisposables);
        }
        // Runs for local connections too, where the view shows its fixed label instead of a key.
        presenterView.showControllerKey();
    }

    @Override
    public void clearData() {
        super.clearData();
        // Broadcast subscriptions live in their own container, so they are cleared here besides
        // the base clearing.
        broadcastDisposables.clear();
    }

    @Override
    public void copySshKey() {
        // Copies nothing when no key has been received or the key is empty.
        if (!TextUtils.isEmpty(sshKey)) {
            presenterView.copySshKey(sshKey);
        }
    }
}
