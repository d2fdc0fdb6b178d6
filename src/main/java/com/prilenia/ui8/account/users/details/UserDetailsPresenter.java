/*
 * Runs the create-or-edit flow for one account user. A null id marks a new user: after the info
 * form, the credentials step supplies username, password and email, and CreateAccountUserUseCase
 * creates the identity. Its pKUser becomes the id before the update path shared with existing
 * users runs AccountChangesSync. Only UserDetailsPresenterData survives recreation. The initial
 * form and the final navigation wait on flags until onViewResumed. The create-error and
 * update-error screens are skipped when stopped.
 */
package com.prilenia.ui8.account.users.details;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.ObjectsCompat;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.adddevice.permissions.UserPermissionUtils;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.UserAddEvent;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.ui8.utils.AccountDataMapper;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.domain.account.tasks.AccountChangesSync;
import com.lordemex.domain.account.tasks.CreateAccountUserUseCase;
import com.lordemex.domain.account.tasks.ImageProvider;
import com.lordemex.domain.devicerequest.DeviceRequest;
import com.lordemex.domain.useCases.account.utils.AccountUpdateFailure;
import com.lordemex.domain.useCases.account.utils.HttpErrorUtils;

import java.util.List;

import javax.inject.Inject;

public class UserDetailsPresenter
        extends BasePresenter<UserDetailsView>
        implements UserDetailsActions, StateHolder<UserDetailsPresenter.SavedState> {

    /**
     * The values the screen opened with, null for a new user; they are used to skip the sync when
     * nothing changed and to supply the old picture URL.
     */
    private final AccountUserDetailsData initialData;

    /**
     * The current form data and id; restoreState replaces the whole object.
     */
    private UserDetailsPresenterData presenterData = new UserDetailsPresenterData();
    /**
     * Passed to DeviceRequest as its owner; the activity supplies a GlideImageLoader.
     */
    private final ImageProvider accountService;
    /**
     * Set only by restoreState(null) and cleared once the info form has been shown.
     */
    private boolean setupInfoPending;
    /**
     * Set when saving finishes while stopped; onViewResumed then performs the navigation.
     */
    private boolean pendingNavigation;

    /**
     * Injection runs first, so tracker is set before any callback can use it. The initial id and
     * data are taken over so that an edit starts from them.
     */
    UserDetailsPresenter(UserDetailsView userDetailsView, AccountUserDetailsData initialData, ImageProvider accountService) {
        super(userDetailsView);
        DependencyProvider.instance.getAppComponent().injectUserDetails(this);
        this.initialData = initialData;
        this.accountService = accountService;
        if (initialData != null) {
            presenterData.userId = initialData.userId;
            presenterData.userData = initialData.userData;
        }
    }

    /**
     * Filled by injectUserDetails in the constructor and read only in notifyFinished.
     */
    @Inject
    AnalyticsTracker tracker;

    private void createAccount() {
        NewUserData userData = presenterData.userData;
        // Username, password and email must all be set; otherwise no request is made and the
        // create-failed message is shown.
        if (userData != null
                && userData.username != null && userData.password != null && userData.emailAddress != null) {
            addSubscription(executeUseCaseWithLoading(new CreateAccountUserUseCase(
                    userData.username, userData.password, userData.emailAddress), true)
                    .subscribe(this::onIdentityCreated,
                            e -> onCreateFailed(userData, e)));
        } else {
            showCreateFailed();
        }
    }

    /**
     * True only for an existing id that UserPermissionUtils reports as the current user.
     */
    private boolean hasEditPermission() {
        return presenterData.userId != null && UserPermissionUtils.isCurrentUser(presenterData.userId);
    }

    // necessary to know if we are editing a user or creating a new user
    private boolean hasUserId() {
        return presenterData.userId != null;
    }

    private void onIdentityCreated(Identity identity) {
        // Storing the new id first makes updateAccount treat the user as existing.
        presenterData.userId = identity.pKUser;
        updateAccount();
    }

    private void onCreateFailed(NewUserData userData, Throwable e) {
        onCreateAccountError(userData, e);
    }

    private void onUpdateFinished(List<AccountUpdateFailure> failures) {
        // An empty failure list counts as success; userId is non-null here because updateAccount
        // checked it before starting.
        if (failures.isEmpty()) {
            notifyFinished(presenterData.userId);
        } else showUpdateErrors(failures);
    }

    private void onUpdateFailed(Throwable e) {
        e.printStackTrace();
        showUpdateFailed();
    }

    /**
     * While stopped, it sets pendingNavigation so that onViewResumed calls it again. When started,
     * it clears the flag, lets the view navigate and logs the add event.
     */
    private void notifyFinished(long userId) {
        if (isStarted()) {
            pendingNavigation = false;
            presenterView.showUserDetails(new AccountUserDetailsData(presenterData.userData, userId));
            tracker.logEvent(UserAddEvent.INSTANCE);
        } else {
            pendingNavigation = true;
        }
    }

    /**
     * Only a CreateAccountException carrying one of the two exact messages, ignoring case, maps to
     * a specific error; anything else stays UNKNOWN. errorMessage must be non-null for the
     * comparison.
     */
    private void onCreateAccountError(NewUserData userData, Throwable throwable) {
        CreateAccountError accountError = CreateAccountError.UNKNOWN;
        if (throwable instanceof HttpErrorUtils.CreateAccountException) {
            HttpErrorUtils.CreateAccountException exception = ((HttpErrorUtils.CreateAccountException) throwable);
            String errorMessage = exception.errorMessage;
            if (errorMessage.equalsIgnoreCase("ERROR:Email already exists")) {
                accountError = CreateAccountError.EMAIL_ALREADY_EXISTS;
            } else if (errorMessage.equalsIgnoreCase("ERROR:Username already exists")) {
                accountError = CreateAccountError.USERNAME_ALREADY_EXISTS;
            }

        }
        // Nothing is deferred here: if stopped, this error is not shown later.
        if (isStarted()) {
            presenterView.showNewUserWithTypes(userData, accountError);
        }
    }

    private void submitDetails() {
        if (presenterData.userId == null) {
            createAccount();
        } else {
            updateAccount();
        }
    }

    /**
     * Both conditions must hold; the flag stays set while stopped so that onViewResumed can retry.
     */
    private void showSetupInfo() {
        if (isStarted() && setupInfoPending) {
            presenterView.showNewUser(presenterData.userData, hasUserId(), hasEditPermission());
            setupInfoPending = false;
        }
    }

    private void showCreateFailed() {
        showMessage(R.string.ui8_m_failed_create_account);
    }

    private void showUpdateFailed() {
        showMessage(R.string.ui8_m_failed_updating_account);
    }

    private void showUpdateErrors(List<AccountUpdateFailure> updateAccountFailures) {
        if (isStarted()) {
            presenterView.showControllers(updateAccountFailures);
        }
    }

    /**
     * Fails at once without data or id. A new user, or data that differs from initialData by
     * equals, is synced. Unchanged data skips the sync and finishes directly.
     */
    private void updateAccount() {
        if (presenterData.userData == null || presenterData.userId == null) {
            showUpdateFailed();
        } else if (initialData == null || !ObjectsCompat.equals(presenterData.userData, initialData.userData)) {
            NewUserData userData = presenterData.userData;
            // The previous picture URL, or null for a new user.
            String oldUserImage = initialData == null ? null : initialData.userData.pictureUrl;
            // The new picture URL goes in through setName and the previous one through
            // setDescription.
            DeviceRequest deviceRequest = new DeviceRequest.DeviceRequestBuilder()
                    .setUserPk(presenterData.userId)
                    .setOwner(accountService)
                    .setPermission(userData.permission)
                    .setLabels(userData.selectedControllers)
                    .setName(userData.pictureUrl)
                    .setDescription(oldUserImage)
                    .setAccountData(AccountDataMapper.toUserAccountData(userData))
                    .build();

            ControllerUtils controllerUtils = ControllerUtils.INSTANCE;
            // Read once here and passed to AccountChangesSync.
            boolean onAirwaveDevice = ControllerUtils.isOnNewFirmware();

            addSubscription(executeUseCaseWithLoading(new AccountChangesSync(deviceRequest, onAirwaveDevice), true)
                    .subscribe(
                            this::onUpdateFinished,
                            e -> onUpdateFailed(e)));
        } else {
            notifyFinished(presenterData.userId);
        }
    }

    @Override
    public void setUserData(NewUserData userData) {
        // Stores the credentials-step data and submits right away: creation when there is no id
        // yet, update otherwise.
        presenterData.userData = userData;
        submitDetails();
    }

    @Override
    public SavedState saveState() {
        return new SavedState(presenterData);
    }

    @Override
    public void restoreState(SavedState savedState) {
        // A saved state restores data and id only, because the two flags are not saved. Without
        // saved state this is a fresh start, so the info form is requested now or on resume.
        if (savedState != null) {
            this.presenterData = savedState.presenterData;
        } else {
            setupInfoPending = true;
            showSetupInfo();
        }
    }

    @Override
    public void saveAndContinue(NewUserData userData) {
        presenterData.userData = userData;
        // An existing user is saved at once; a new user goes to the credentials step first, whose
        // result returns through setUserData.
        if (hasUserId()) {
            submitDetails();
        } else {
            presenterView.showNewUserError(userData);
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (setupInfoPending) showSetupInfo();
        if (pendingNavigation) {
            // A missing id is sent as -1, since unboxing a null Long into notifyFinished would
            // throw.
            if (presenterData.userId == null) {
                notifyFinished(-1);
            } else {
                notifyFinished(presenterData.userId);
            }
        }
    }

    /**
     * Parcels only presenterData, and holds a reference to the live object rather than a copy.
     */
    static class SavedState implements Parcelable {
        private final UserDetailsPresenterData presenterData;

        SavedState(UserDetailsPresenterData presenterData) {
            this.presenterData = presenterData;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.presenterData, flags);
        }

        protected SavedState(Parcel in) {
            this.presenterData = in.readParcelable(UserDetailsPresenterData.class.getClassLoader());
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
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

    private static class UserDetailsPresenterData implements Parcelable {
        /**
         * userId is a Long, so null can mean not yet created; writeValue and readValue keep that
         * null across the parcel.
         */
        private NewUserData userData;
        private Long userId;

        UserDetailsPresenterData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor: data first, then id.
            dest.writeParcelable(this.userData, flags);
            dest.writeValue(this.userId);
        }

        UserDetailsPresenterData(Parcel in) {
            this.userData = in.readParcelable(NewUserData.class.getClassLoader());
            this.userId = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Creator<UserDetailsPresenterData> CREATOR =
                new Creator<UserDetailsPresenterData>() {
                    @Override
                    public UserDetailsPresenterData createFromParcel(Parcel source) {
                        return new UserDetailsPresenterData(source);
                    }

                    @Override
                    public UserDetailsPresenterData[] newArray(int size) {
                        return new UserDetailsPresenterData[size];
                    }
                };
    }
}
