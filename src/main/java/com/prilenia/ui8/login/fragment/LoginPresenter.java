/*
 * Runs the login flow behind LoginView: it checks the submitted fields, calls LogInUseCase timed
 * by a Firebase performance trace, and then connects to the account's single assigned controller.
 * A successful login stores loggedIn as true, loads the controller list and details, connects the
 * unit, and ends in reconnectAutomatically. That method checks the user's privacy status and then
 * has the view open either the connect flow or the controllers screen. A details failure also ends
 * there with connectAfterLogin false, and so does a connect failure when a last account exists.
 * The tooManyRequests flag is kept through saveState and restoreState, so the lockout dialog can
 * reappear.
 */
package com.prilenia.ui8.login.fragment;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.MessageManager;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui.status.ActivationListener;
import com.prilenia.core.viewmodel.NetworkMonitor;
import com.prilenia.dashboard.fragments.ServicesStatusLoader;
import com.prilenia.core.AccountStatusCallback;
import com.prilenia.common.status.ControllerStatusPresenter;
import com.prilenia.common.status.StubbedStatusPresenter;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.LoginEvent;
import com.prilenia.ui8.management.ControllerManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.common.UserPrivacyStatusLoader;
import com.prilenia.ui8.login.LoginSavedState;
import com.prilenia.ui8.utils.ControllerSetup;
import com.prilenia.util.HubState;
import com.prilenia.util.ServiceLocator;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.lordemex.domain.accountactions.LogInUseCase;
import com.lordemex.domain.controller.AssignedControllerMapper;
import com.lordemex.domain.controller.ControllerDetailsLoader;
import com.lordemex.shared.utils.performance.PerformanceTraceUtils;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginPresenterActions, StateHolder<LoginSavedState> {

    /**
     * Set when login fails with TooManyRequestsException and cleared when the view's dialog is
     * dismissed. It is saved together with the form fields.
     */
    private boolean tooManyRequests;
    private final Persister persister = Injection.providePersister();
    /**
     * Loads the privacy status before any navigation that follows login.
     */
    private final UserPrivacyStatusLoader reconnectHelper = new UserPrivacyStatusLoader();

    /**
     * These three package-private fields have no initializer. LoginPresenterMembersInjector can
     * set them, and eventTracker and controllerConnector are used only after login.
     */
    AnalyticsTracker eventTracker;

    NetworkMonitor preferences;

    ControllerManager controllerConnector;

    protected LoginPresenter(LoginView presenterView) {
        super(presenterView);
        // Each new presenter first marks the user as logged out, clears the cached controllers and
        // refreshes the services status, so a login starts from empty controller data.
        persister.set(Persister.Keys.loggedIn, String.valueOf(false));
        setDataActive(true);
        setConnectionActive(true);
        // Injection runs inside the constructor, before any login callback can reach the injected
        // fields.
        DependencyProvider.instance.getAppComponent().injectLoginFragment(this);
        Injection.provideControllersRepository().clearData().subscribe();
        new ServicesStatusLoader().refresh();
    }

    @Override
    public void requestForgotUsername() {
        presenterView.showForgotUsername();
    }

    @Override
    public void clearTooManyRequestsFlag() {
        tooManyRequests = false;
    }

    @Override
    protected AccountStatusCallback createConnectionWatcher(LoginView view) {
        // Only a reconnect login calls onAccountReady, and a login with reconnect set to false is
        // ignored here.
        return new AccountStatusCallback(view) {
            @Override
            protected void handleLoggedIn(boolean reconnect) {
                if (reconnect) {
                    onAccountReady();
                }
            }
        };
    }

    @Override
    protected ActivationListener createDataSource(LoginView view, MessageManager messageManager) {
        // The controller status source is kept, but its network and status callbacks do nothing on
        // the login screen.
        return new ControllerStatusPresenter(view, messageManager) {

            @Override
            protected void notifyNetworkChanged(ControllerNetworkType oldNetworkType, ControllerNetworkType newNetworkType) {
                // Ignore
            }

            @Override
            public void onStatusUpdated(ControllerStatus oldStatus, ControllerStatus newStatus) {
                // Ignore
            }
        };
    }

    @Override
    public LoginSavedState saveState() {
        // The username, password and too-many-requests flag are captured so that restoreState can
        // refill the form and reopen the lockout dialog.
        String username = presenterView.getLoginViewModel().username.get();
        String password = presenterView.getLoginViewModel().password.get();
        return new LoginSavedState(username, password, tooManyRequests);
    }

    private void connectToController(String pkDevice, Controller.Details details) {
        com.lordemex.data.accounts.Controller controller = Injection.provideController();
        // pkDeviceType stays empty unless the controller held by Injection is the same device as
        // details, compared by pKDevice; only then is its type used for the NMA check. A null
        // details makes nmaController false without calling isNmaController.
        String pkDeviceType = "";
        if (controller != null) {
            Controller.Simple visibleController = controller.getController();
            if (visibleController != null && details != null && visibleController.pKDevice.equals(details.pKDevice)) {
                pkDeviceType = visibleController.pKDeviceType;
            }
        }
        boolean nmaController = details != null && details.isNmaController(pkDeviceType);
        // connectUnit runs on the io scheduler and its outcome is handled on the main thread, with
        // the confirm-disconnect flag read from a resource. This chain uses the io.reactivex
        // types, so it is tracked through addDisposable rather than addSubscription.
        addDisposable(
                controllerConnector.connectUnit(pkDevice, details,
                        Injection.provideContext().getResources().getBoolean(R.bool.isConfirmDisconnectUnitDialogDisplayed))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> onConnectSuccess(nmaController), ex -> onConnectFailure(ex))
        );
    }

    private void onConnectSuccess(boolean nmaController) throws Exception {
        // A remote connection sets ControllerStatusPresenter as the connection factory, and a
        // local one sets StubbedStatusPresenter, which takes only the message manager.
        // reconnectAutomatically(true) then continues toward the connect flow.
        if (HubState.isRemoteConnection()) {
            ServiceLocator.setConnectionFactory(ControllerStatusPresenter::new);
        } else {
            ServiceLocator.setConnectionFactory((view, messageManager) -> new StubbedStatusPresenter(messageManager));
        }
        ControllerSetup.checkNotificationPermission(nmaController);
        timber.log.Timber.d("Successfully connected to %s", Injection.provideControllerKey());

        reconnectAutomatically(true);
    }

    private void onConnectFailure(Throwable ex) throws Exception {
        timber.log.Timber.d("Failed to reconnect to %s", Injection.provideControllerKey());
        // With no last account, a connect failure does nothing more here.
        if (Injection.provideAccounts().getLastAccount() != null) {
            reconnectAutomatically(false);
        }
    }

    private void connectToDetails(Controller.Details details) {
        connectToController(details.pKDevice, details);
    }

    private void onDetailsFailure(Throwable error) {
        // A details failure moves on without connecting and reaches the controllers screen after
        // the privacy check.
        reconnectAutomatically(false);
    }

    private void onLoginResult(Trace trace, Boolean success) {
        if (success) {
            persister.set(Persister.Keys.loggedIn, String.valueOf(true));
            // Exactly one assigned controller is required. A list of zero, or of two or more,
            // throws inside flatMap, and that error reaches onDetailsFailure. The details Single
            // is converted with RxJavaInterop so it fits this rx chain.
            addSubscription(new AssignedControllerMapper().execute()
                    .flatMap((list) -> {
                        if (list.size() != 1) {
                            throw new RuntimeException("There are more than one controller");
                        }
                        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(new ControllerDetailsLoader().loadControllerDetails(list.get(0).pKDevice)).toObservable();
                    })
                    .subscribe(details -> connectToDetails(details), error -> onDetailsFailure(error))
            );
        } else {
            // A false result marks both fields in error and enables the form again.
            presenterView.showUsernameError();
            presenterView.showPasswordError();
            presenterView.setLoadingState(false);
        }
        // The trace is stopped whether the result was true or false.
        PerformanceTraceUtils.setTraceAttributes(trace, null, Injection.provideCurrentUserPKAccount(), null, true);
        trace.stop();
    }

    private void onLoginFailure(Trace trace, Throwable error) {
        presenterView.showUsernameError();
        presenterView.showPasswordError();

        // Loading is cleared here on failure, as it is on a false result.
        presenterView.setLoadingState(false);
        // Only a TooManyRequestsException raises the flag and shows the lockout dialog; any other
        // error just marks the fields.
        if (error instanceof CredentialsService.TooManyRequestsException) {
            tooManyRequests = true;
            presenterView.showTooManyAttemptsError();
        }
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(trace, false);

    }

    private void onPrivacyStatus(boolean shouldConnect, UserPrivacyStatus userPrivacyStatus) {
        if (shouldConnect) {
            presenterView.showPrivacySettingsOnConnect(userPrivacyStatus);
        } else {
            presenterView.showPrivacySettingsOnOpen(userPrivacyStatus);
        }
    }

    private void navigateAfterPrivacy(boolean connectAfterLogin) {
        // The login event is logged before either route is taken.
        eventTracker.logEvent(LoginEvent.INSTANCE);
        if (connectAfterLogin) {
            presenterView.startConnectFlow();

        } else {
            presenterView.openControllersScreen();
        }
    }

    private void reconnectAutomatically(boolean connectAfterLogin) {
        // loadPrivacyStatus takes one callback that receives a status to show and one, with no
        // status, that navigates straight on, and both carry connectAfterLogin. A null
        // subscription is not tracked.
        Subscription subscription = reconnectHelper.loadPrivacyStatus(
                (status) -> onPrivacyStatus(connectAfterLogin, status),
                () -> navigateAfterPrivacy(connectAfterLogin) );
        if (subscription != null) {
            addSubscription(subscription);
        }
    }

    @Override
    public void onCredentialsSubmitted(LoginCredentials fields) {
        // Both fields are trimmed first, so getUsername and getPassword must not return null. For
        // example, username " bob " and password "" become "bob" and "", so the username shows
        // valid, the password shows an error, and no login starts. Login runs only when both
        // trimmed fields are non-empty.
        String username = fields.getUsername().trim();
        String password = fields.getPassword().trim();
        if (username.isEmpty()) {
            presenterView.showUsernameError();
            presenterView.showPasswordValid();
        } else if (password.isEmpty()) {
            presenterView.showUsernameValid();
            presenterView.showPasswordError();
        } else {
            presenterView.showUsernameValid();
            presenterView.showPasswordValid();
        }
        if (!username.isEmpty() && !password.isEmpty()) {
            presenterView.showUsernameValid();
            presenterView.showPasswordValid();
            presenterView.setLoadingState(true);
            // doOnSubscribe starts the trace when the use case is subscribed, and onLoginResult or
            // onLoginFailure stops it.
            final Trace loginTrace = FirebasePerformance.getInstance().newTrace("Login");
            boolean hasNotificationPermission = Injection.provideContext().getResources().getBoolean(R.bool.notificationUserHasLoginPermission);
            addSubscription(new LogInUseCase(username, password, Injection.provideAccounts(), hasNotificationPermission).execute()
                    .doOnSubscribe(loginTrace::start).subscribe((success) -> onLoginResult(loginTrace, success), (error) -> onLoginFailure(loginTrace, error)));
        }
    }

    @Override
    public void onAction() {
        presenterView.openHelp();
    }

    @Override
    public void restoreState(LoginSavedState savedState) {
        if(savedState!=null) {
            presenterView.getLoginViewModel().username.set(savedState.getUsername());
            presenterView.getLoginViewModel().password.set(savedState.getPassword());
            // The lockout flag is read from getRememberMe, and when it is set the dialog is shown
            // again.
            this.tooManyRequests = savedState.getRememberMe();
            if (tooManyRequests) {
                presenterView.showTooManyAttemptsError();
            }
        }
    }

    @Override
    public void onCreateAccountClicked() {
        presenterView.openAddController();
    }

    @Override
    public void onForgotPasswordClicked() {
        presenterView.showForgotPassword();
    }

}
