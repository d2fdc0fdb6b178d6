/*
 * Runs the account setup step sequence for SetupAccountActivity and serves as the account data
 * source that its fragments read and write through. Step ids live in stepOrder, and goToStep
 * either calls the view's onStepSelected or, while stopped, parks the id in pendingStep for
 * onViewResumed. Advancing first waits on stepSubject for an account-created status and loads the
 * user's account data to learn whether the email is validated. advanceStep then picks the next
 * step or ends the flow. Saves go to the AccountSetupPresenter in dataSource, and SavedState
 * carries form data, account data, the created flag and the pending step across recreation.
 */
package com.prilenia.ui8.register.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.common.model.account.ParcelableUserAccountDataWrapper;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.dashboard.fragments.ServicesStatusLoader;
import com.prilenia.accountsetup.AccountDataSourceImpl;
import com.prilenia.accountsetup.AccountRepository;
import com.prilenia.accountsetup.AccountSetupPresenter;
import com.prilenia.accountsetup.SetupAccountStatus;
import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.account.models.MailingWrapper;
import com.prilenia.ui8.register.account.notifications.NotificationDefaults;
import com.prilenia.ui8.register.account.notifications.UserNotifications;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.NetworkConnection;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.account.tasks.ImageProvider;
import com.lordemex.domain.controller.UserAccountDataLoader;
import com.lordemex.domain.services.ServicesStatusUseCase;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.prilenia.accountsetup.AccountSetupPresenter.AccountSetupCallbacks;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

class SetupAccountPresenter extends BasePresenter<SetupAccountPresenterContract>
        implements SetupAccountView, AccountSetupCallbacks, AccountSetupDataSource, StateHolder<SetupAccountPresenter.SavedState> {

    /**
     * AccountSetupPresenter that receives this object as its callbacks; every save, registration
     * and session clear is delegated to it.
     */
    private final AccountRepository dataSource;
    /**
     * startStep subscribes through it with a provider whose status always has accountCreated set,
     * passing emitResult as the receiver.
     */
    private final AccountDataHolder servicesStatus;
    /**
     * Holds the latest status pushed by emitResult. As a BehaviorSubject it replays that value, so
     * a check started after an account-created status was already emitted proceeds at once.
     */
    private final BehaviorSubject<SetupAccountStatus> stepSubject;

    private NewUserData userData;
    private AccountDataWrapper accountData;
    private UserAccountDataWrapper userAccountData;
    /**
     * Set by setButtonsEnabled and advanceStep, and carried through SavedState.
     */
    private boolean accountCreated;
    /**
     * Null when no navigation is waiting; saved and restored with the state.
     */
    private Integer pendingStep;

    /**
     * State of the secondary mailing, passed as customerLocation when additional services load;
     * stays null until a form with such a state is saved.
     */
    private String accountState;
    /**
     * Holds the constructor's hasPowerToConnect value, which loadAdditionalServices passes on; the
     * constructor parameter of the same name only picks the first step.
     */
    private boolean fromEmailValidation;

    /**
     * Null or finished while no services load is running; loadAdditionalServices starts a new load
     * only then.
     */
    private Subscription loadingSubscription;

    // Step ids: 1 notifications, 2 phone validation, 3 email validation, 4 allow location,
    // 5 setup location, 6 account summary, -1 leaves the flow
    private final List<Integer> stepOrder = new ArrayList<>(Arrays.asList(1, 4, 5, 6));

    SetupAccountPresenter(SetupAccountPresenterContract presenterView, ImageProvider imageProvider,
                          NotificationDefaults notificationDefaults, boolean fromEmailValidation,
                          boolean hasPowerToConnect) {
        super(presenterView);
        servicesStatus = new AccountDataHolder();
        stepSubject = BehaviorSubject.create();
        // Must run before dataSource is built, since the saved or empty NewUserData is passed to
        // it.
        userData = getSavedUserData();
        dataSource = new AccountSetupPresenter(userData, this, new AccountDataSourceImpl(), imageProvider);
        // This runs before the presenter is started, so goToStep only records pendingStep and
        // onViewResumed replays it.
        restoreOrStart(notificationDefaults, fromEmailValidation);
        setDataActive(false);
        this.fromEmailValidation = hasPowerToConnect;
        new ServicesStatusLoader().refresh();
    }

    private static NewUserData getSavedUserData() {
        NewUserData stored = UserSessionStore.getRegisterState(NewUserData.class);
        return stored != null ? stored : new NewUserData.Builder().build();
    }

    /**
     * Chooses the first step. Coming from email validation opens step 3. When the notifications
     * screen is shown, the first id in stepOrder opens. Otherwise the notification defaults are
     * saved directly and step 1 is dropped from the order.
     */
    private void restoreOrStart(NotificationDefaults notificationDefaults, boolean fromEmailValidation) {
        if (fromEmailValidation) {
            goToStep(3);
        } else if (notificationDefaults.isRegisterNotificationsScreenVisible()) {
            goToStep(stepOrder.get(0));
        } else {
            UserAccountDataWrapper data = new UserAccountDataWrapper();
            UserNotifications notifications = notificationDefaults.getDefaultUserNotifications();
            data.setPushNotifications(notifications.isPushEnabled())
                    .setEmailNotifications(notifications.isEmailEnabled())
                    .setPhoneNotifications(false);
            updateAccountWrapper(data, null);
            // remove(Object) drops the value 1, whereas remove(int) with 1 would drop the element
            // at index 1, which is step 4.
            stepOrder.remove(Integer.valueOf(1));
            // With order 4,5,6 this stores accountCreated as true and runs startStep(1).
            // stepIndexOf gives 0, which equals indexOf(1)+1, so advanceStep takes the
            // after-notifications branch: step 4 or 6 when the email is validated, else step 3.
            setButtonsEnabled(false, true);
        }
    }

    @Override
    public NewUserData getUserData() {
        return userData;
    }

    @Override
    public void showNewUserData(NewUserData newUserData) {
        userData = newUserData;
        // Stored in the session store so getSavedUserData finds it after recreation, then
        // registered through dataSource.
        UserSessionStore.setRegisterState(newUserData);
        dataSource.registerUser(newUserData);
    }

    @Override
    public void showSetupError() {
        // Reached when the service selection or welcome screen returns RESULT_OK; it ends the flow
        // rather than showing an error.
        navigateNext();
    }

    @Override
    public void onSessionExpired() {
        presenterView.openLoginScreen();
    }

    @Override
    public void onNetworkConnection(NetworkConnection connection) {
        if (connection != NetworkConnection.None.INSTANCE) {
            dataSource.clearSession();
        }
    }

    @Override
    public void onLoggedIn(String email) {

    }

    @Override
    public void reconnect() {
        dataSource.clearSession();
    }

    @Override
    public Observable<SetupAccountStatus> getAccountData() {
        return dataSource.getAccountState();
    }

    @Override
    public AccountSetupDataSource getAccountDataSource() {
        return this;
    }

    @Override
    public void saveAccountDataWrapper(AccountDataWrapper accountDataWrapper, Action1<Boolean> accountListener) {
        this.accountData = accountDataWrapper;
        if (accountDataWrapper != null &&
                accountDataWrapper.getSecondaryMailing() != null &&
                accountDataWrapper.getSecondaryMailing().getState() != null) {
            // accountState takes the secondary mailing's state, which ServicesStatusUseCase later
            // sends as the customer location, as the other services status requests do.
            accountState = accountDataWrapper.getSecondaryMailing().getState();
        }
        fillMailing(accountDataWrapper.getMailing());
        fillMailing(accountDataWrapper.getSecondaryMailing());
        dataSource.saveAccountData(accountDataWrapper.toAccountData(), accountListener);
    }

    private void fillMailing(MailingWrapper mailing) {
        if (mailing != null) {
            mailing.setLine1(userData.firstName).setLine2(userData.lastName);
        }
    }

    private void onUserDataChanged(SetupAccountStatus userDataState) {
        // Only a status that cannot submit and names a CreateAccountError reopens the credentials
        // dialog with the current user data.
        if (userDataState != null && !userDataState.canSubmit()) {
            CreateAccountError type = userDataState.createErrorType;
            if (type != null) {
                presenterView.saveNewUser(userData, type);
            }
        }
    }

    @Override
    public SavedState saveState() {
        // userAccountData is wrapped to make it Parcelable; restoreState unwraps it.
        return new SavedState(accountData, new ParcelableUserAccountDataWrapper(userAccountData), accountCreated, pendingStep);
    }

    /**
     * Navigation while stopped is parked in pendingStep and replayed by onViewResumed. Only the latest
     * request survives.
     */
    private void goToStep(int step) {
        if (isStarted()) {
            pendingStep = null;
            presenterView.onStepSelected(step);
        } else {
            pendingStep = step;
        }
    }

    @Override
    public void showStepTitle(int step) {
        // Moves back one step. Validation steps 2 and 3 normalize to 1, or to -1 without it, so
        // they return to notifications. Any other step goes to the id before it in stepOrder; for
        // example 5 in 1,4,5,6 goes to 4. The first step or an unknown id yields -1, which the
        // activity treats as finish.
        int previous = normalizeStep(step);
        if (previous == step) {
            int index = stepOrder.indexOf(previous);
            index = index - 1;
            previous = index < 0 ? -1 : stepOrder.get(index);
        }
        goToStep(previous);
    }

    private int normalizeStep(int step) {
        // Validation steps are not in stepOrder, so they count as the notifications step, or as -1
        // once that step was removed.
        if (step == 2 || step == 3) {
            step = stepOrder.contains(1) ? 1 : -1;

        }
        return step;
    }

    private int stepIndexOf(int step) {
        step = normalizeStep(step);
        // Gives the 1-based position of the step, which is also the 0-based index of the step
        // after it. With 1,4,5,6, step 4 gives 2 and stepAt(2) is 5; an absent step gives 0.
        return stepOrder.indexOf(step) + 1;
    }

    @Override
    public AccountDataWrapper getAccountFormData() {
        return accountData;
    }

    @Override
    public void saveLocation(ControllerWeatherRequest.Location location, Action1<Boolean> successCallback, String locationName) {
        dataSource.saveLocation(location, successCallback, locationName);
    }

    @Override
    public void showStepIndex(int step) {
        startStep(step, false);
    }

    @Override
    public void showProgressMessage(int step) {
        // Same as showStepIndex but with the going-forward flag set, which only matters with
        // FeatureFlags.isAccountFirst right after notifications.
        startStep(step, true);
    }

    @Override
    public void clearData() {
        super.clearData();
    }

    private int stepAt(int index) {
        return stepOrder.get(index);
    }


    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Each resume resubscribes to the account state so failed submissions reopen the
        // credentials dialog, then replays any parked step.
        addUiSubscription(dataSource.getAccountState().subscribe(this::onUserDataChanged));
        if (pendingStep != null) {
            goToStep(pendingStep);
        }
    }

    @Override
    public void saveGeofence(GeoTag geoTag, Action1<Boolean> successCallback) {
        dataSource.saveGeofence(geoTag, successCallback);
    }

    @Override
    public void restoreState(SavedState savedState) {
        if (savedState != null) {
            accountData = savedState.accountData;
            accountCreated = savedState.accountCreated;
            // A null saved wrapper restores as null account data.
            userAccountData = savedState.userAccountData == null ? null : savedState.userAccountData.toUserAccountDataWrapper();
            pendingStep = savedState.pendingStep;
        }
    }

    @Override
    public UserAccountDataWrapper getUserAccountData() {
        return userAccountData;
    }

    @Override
    public void setButtonsEnabled(boolean phoneNotificationEnabled, boolean textMessageEnabled) {
        // textMessageEnabled is stored as accountCreated. Phone notifications lead to phone
        // validation (2); otherwise the flow advances from notifications.
        accountCreated = textMessageEnabled;
        if (phoneNotificationEnabled) {
            goToStep(2);
        } else {
            startStep(1, false);
        }
    }

    @Override
    public void updateAccountWrapper(UserAccountDataWrapper userAccountDataWrapper, Action1<Boolean> successCallback) {
        userAccountData = userAccountDataWrapper;
        dataSource.updateAccountWrapper(userAccountDataWrapper, successCallback);
    }

    @Override
    public void onAuthFailed(Throwable error) {
        // The flag is persisted even when stopped; the dialog only appears while the view is
        // started.
        UserSessionStore.setControllerAlreadyHasAccount(true);
        if (isStarted()) presenterView.showControllerBelongsToAnotherUserDialog();
    }

    public Void onSelectServiceRequested(Long pkAccount) {
        navigateToSelectService(pkAccount);
        return null;
    }

    private Void navigateToSelectService(Long pkUser) {
        // Unlike goToStep, nothing is parked here or in navigateToWelcomeBundle: when stopped, the
        // navigation is dropped after the progress bar is hidden.
        showProgressBar(false);
        if (isStarted()) {
            presenterView.onAccountCreated(pkUser);
        }
        return null;
    }

    public Void onWelcomeBundleRequested(Long pkAccount) {
        navigateToWelcomeBundle(pkAccount);
        return null;
    }

    private Void navigateToWelcomeBundle(Long pkAccount) {
        showProgressBar(false);
        if (isStarted()) {
            presenterView.onAccountValidated(pkAccount);
        }
        return null;
    }

    private void loadAdditionalServices(boolean hasPowerToConnect, String customerLocation) {
        // Only one services load runs at a time; a call made during a load is ignored.
        if (RxJavaUtils.isUnSubscribed(loadingSubscription)) {
            showProgressBar(true, R.string.loading_protect);
            // take(1) completes after the first response, so onServicesLoaded runs once per load.
            addSubscription(loadingSubscription = executeUseCase(new ServicesStatusUseCase(hasPowerToConnect, customerLocation)).take(1).subscribe(this::onServicesLoaded, this::onServicesError));
        }
    }

    private void onServicesError(Throwable error) {
        showProgressBar(false);
        // A failed load still shows the prompt, with a null message, so the flow can continue.
        showForcedServicesPrompt(null);
        timber.log.Timber.e("Failed to get additional services status: %s", error.getMessage());
        error.printStackTrace();
    }

    private void onServicesLoaded(ServicesStatusRequest.Response response) {
        showForcedServicesPrompt(response.forcedServicesPrompt);
        RxJavaUtils.unSubscribe(loadingSubscription);
    }

    /**
     * Dismissing the prompt hides the progress bar and ends the flow through navigateNext.
     */
    private void onAdditionalServicesDismissed() {
        showProgressBar(false);
        navigateNext();
    }

    private Observable<UserAccountDataWrapper> subscribeToDevices(SetupAccountStatus userDataState) {
        // The status argument is only what flatMap passes in; the loader runs the same way for any
        // status.
        return executeUseCase(new UserAccountDataLoader());
    }

    private void advanceStep(int index, boolean isGoingForward, Boolean emailValidated) {
        // index is the 1-based position of the step being left. When leaving notifications,
        // FeatureFlags.isAccountFirst with the forward flag, or a validated email, goes to the
        // summary (6) if accounts can be created without a controller, else to location permission
        // (4). Otherwise the flow goes to email validation (3).
        if (index == stepOrder.indexOf(1) + 1) {
            if ((FeatureFlags.isAccountFirst() && isGoingForward) || emailValidated) {
                if (Injection.provideContext().getResources().getBoolean(R.bool.hasAccountCreationWithoutController)) {
                    goToStep(6);
                } else {
                    goToStep(4);
                }
            } else {
                accountCreated = false;
                goToStep(3);
            }
        } else if (index < stepOrder.size()) {
            int nextIndex = stepAt(index);
            goToStep(nextIndex);
        } else {
            // Past the last step, a local controller first loads additional services, whose prompt
            // ends the flow. Otherwise session data and the selected controller are cleared and
            // the flow ends at once.
            if (ControllerUtils.INSTANCE.isLocalController()) {
                loadAdditionalServices(fromEmailValidation, accountState);
            } else {
                UserSessionStore.clearAllUserData();
                SelectedControllerStorage.clearController();
                navigateNext();
            }
        }
    }

    private void startStep(int step, boolean didNavigateNext) {
        int index = stepIndexOf(step);
        // checkEmailValidated subscribes first and waits for an account-created status. The
        // servicesStatus subscription below then passes its results to emitResult, which pushes
        // them into stepSubject.
        checkEmailValidated((isValidated) -> {
            advanceStep(index, didNavigateNext, isValidated);
        });
        SetupAccountStatusProvider provider = () -> Observable.just(new SetupAccountStatus.Builder().setAccountCreated(true).build());
        addUiSubscription(servicesStatus.subscribeAccountData(provider, this::emitResult));
    }

    private void checkEmailValidated(final Action1<Boolean> successCallback) {
        addSubscription(stepSubject.filter(accountState -> accountState.accountCreated)
                .take(1)
                .flatMap(this::subscribeToDevices)
                .take(1)
                .onErrorReturn(error -> null)
                .subscribe(userAccountDataWrapper -> {
                    // Validated only when account data loaded and has an email; a failed load maps
                    // to null and so to false.
                    boolean validated = userAccountDataWrapper != null && userAccountDataWrapper.getEmail() != null ? userAccountDataWrapper.isValidated() : false;
                    successCallback.call(validated);
                }));
    }

    private void emitResult(SetupAccountStatus resultObject) {
        stepSubject.onNext(resultObject);
    }

    /**
     * Clears the registration data and shows the forced services prompt; navigates by calling the
     * appropriate action in the completion callback.
     *  @param message Message
     */
    private void showForcedServicesPrompt(String message) {
        // Session data and the selected controller are cleared even when stopped. The prompt only
        // shows while started, and its dismissal continues through onAdditionalServicesDismissed.
        UserSessionStore.clearAllUserData();
        SelectedControllerStorage.clearController();
        if (isStarted()) {
            ServiceStatusHelper.navigateByPrompt(message,
                    new PresenterValueAction(this),
                    new PresenterIdAction(this),
                    this::onAdditionalServicesDismissed);
        }
    }

    private void navigateNext() {
        if (isStarted()) {
            // A current hub connection means setup finished; without one, the flow counts as
            // cancelled.
            if (HubState.currentConnection() != null) {
                presenterView.onSetupFinished();
            } else {
                presenterView.onSetupCancelled();
            }
        }
    }

    /**
     * Parcel form of the presenter state; writeToParcel and the Parcel constructor must handle the
     * fields in the same order.
     */
    static class SavedState implements Parcelable {

        private final AccountDataWrapper accountData;
        private final ParcelableUserAccountDataWrapper userAccountData;
        private final boolean accountCreated;
        private final Integer pendingStep;

        SavedState(AccountDataWrapper accountData, ParcelableUserAccountDataWrapper userAccountData, boolean accountCreated, Integer pendingStep) {
            this.accountData = accountData;
            this.userAccountData = userAccountData;
            this.accountCreated = accountCreated;
            this.pendingStep = pendingStep;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.accountData, flags);
            dest.writeParcelable(this.userAccountData, flags);
            dest.writeByte(this.accountCreated ? (byte) 1 : (byte) 0);
            // writeValue keeps a null pendingStep, which readValue returns as null.
            dest.writeValue(this.pendingStep);
        }

        protected SavedState(Parcel in) {
            this.accountData = in.readParcelable(AccountDataWrapper.class.getClassLoader());
            this.userAccountData = in.readParcelable(ParcelableUserAccountDataWrapper.class.getClassLoader());
            this.accountCreated = in.readByte() != 0;
            this.pendingStep = (Integer) in.readValue(Integer.class.getClassLoader());
        }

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
