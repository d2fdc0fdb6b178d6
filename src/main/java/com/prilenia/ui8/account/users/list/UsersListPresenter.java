/*
 * Loads the account's users and holds the list, the signed-in user, the selected users and the
 * selection-mode flag, pushing them to the UsersListView whenever it is started. Loading runs in
 * the constructor and again after a user details screen returns; data that arrives while the view
 * is stopped waits for onViewResumed. For end users a long click starts selection mode, clicks
 * then toggle rows, and the add button instead confirms deletion, which runs one DeleteUserUseCase
 * per selected user in parallel and drops those that succeeded. SavedState carries the same four
 * fields across recreation.
 */
package com.prilenia.ui8.account.users.list;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.prilenia.permission.RoleResources;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.account.users.details.AccountUserDetailsData;
import com.prilenia.ui8.adddevice.permissions.UserPermissionUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.UserRemoveEvent;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.ui8.utils.BillingNameUtils;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;
import com.lordemex.domain.account.tasks.ControllerKvsValuesUseCase;
import com.lordemex.domain.account.tasks.DeleteUserUseCase;
import com.lordemex.domain.controller.ControllerUserSync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter that handles the logic needed to display the user list and add/delete users from the
 * account.
 */
public class UsersListPresenter extends BasePresenter<UsersListView>
        implements UsersListActions, StateHolder<UsersListPresenter.SavedState> {

    /**
     * Loaded users without the signed-in user; null until the first successful load or state
     * restore, and it is passed to the view only when non-null.
     */
    private List<DisplayableAccountUser> users;
    /**
     * Signed-in user found in the last load and shown apart from the list; null when no loaded
     * user matches.
     */
    private DisplayableAccountUser currentUser;

    /**
     * Set through the app component in the constructor; logs one UserRemoveEvent per completed
     * delete batch.
     */
    @Inject AnalyticsTracker resultSubject;

    /**
     * True while rows are being picked for deletion; it also changes what onAddUserRequested and
     * handle do.
     */
    private boolean selectionMode;

    /**
     * A hash set, so membership uses DisplayableAccountUser equality; the view always receives a
     * new ArrayList copy, never the set itself.
     */
    private final Set<DisplayableAccountUser> selectedUsers = new HashSet<>();

    UsersListPresenter(UsersListView presenterView) {
        super(presenterView);
        DependencyProvider.instance.getAppComponent().injectUsersList(this);
        // Loading starts before the view is started, which is why onUsersLoaded checks isStarted.
        loadUsers();
    }

    /**
     * An end user may open any user's details, other roles only their own: a viewer clicking
     * another user's row gets false and nothing opens.
     */
    private static boolean isCurrentOrEndUser(long userPk) {
        return isEndUser() || BillingNameUtils.getIdentityPkUser() == userPk;
    }

    private DisplayableAccountUser toDisplayableUser(AccountUsersListItem user,
            Map<String, String> devicesByUser) {
        // The devices map is keyed by the user pk as a string; a user with no entry gets null
        // devices.
        String devices = devicesByUser.get(String.valueOf(user.userPK));
        Integer permissionLabel = getPermissionLabel(user);
        int permissionIcon = RoleResources.getRoleIcon(user.pKPermissionRole);
        return new DisplayableAccountUser(user,
                user.firstName,
                user.name,
                user.username,
                devices,
                permissionLabel,
                permissionIcon);
    }

    private List<DisplayableAccountUser> toDisplayableUsers(UsersData usersData) {
        List<DisplayableAccountUser> users = new ArrayList<>();
        List<AccountUsersListItem> list = usersData.usersList.users;
        // A response without a user list yields an empty list instead of null.
        if (list != null) {
            Observable.from(list)
                    .forEach(user -> addDisplayableUser(users, usersData, user));
        }
        return users;
    }

    /**
     * Only end users can delete. Each request turns its own failure into a (pk, false) pair, so
     * zip waits for every request and still emits one combined result.
     */
    private void deleteSelectedUsers() {
        if (isEndUser()) {
            presenterView.showProgressBar(true);
            // Runs every delete request and folds their outcomes into one result; results are
            // delivered on the scheduler from rx.android.schedulers.AndroidSchedulers.mainThread().
            addSubscription(Observable.zip(createDeleteRequests(),
                    results -> Observable.from(results).map(result -> (Pair<Long, Boolean>) result))
                    .map(UsersListPresenter::splitDeleteResults)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onDeleteCompleted, this::onDeleteError));
        }
    }

    private static DisplayableAccountUser findCurrentUser(List<DisplayableAccountUser> users) {
        // First user whose pk is the signed-in user's, or null when none matches.
        return Observable.from(users)
                .filter(u -> UserPermissionUtils.isCurrentUser(u.item.userPK))
                .toBlocking()
                .firstOrDefault(null);
    }

    private Observable<Observable<Pair<Long, Boolean>>> createDeleteRequests() {
        // The signed-in user is dropped here, so it is never deleted even when selected; each
        // remaining request subscribes on its own new thread.
        return Observable.from(selectedUsers)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .filter(user -> !UserPermissionUtils.isCurrentUser(user.item.userPK))
                .map(this::deleteUser);
    }

    private Integer getPermissionLabel(AccountUsersListItem user) {
        Identity.Permission permissionLevel = user.pKPermissionRole;
        // A user without a role gets the notification-only description label instead of a role
        // title.
        if (permissionLevel == null) {
            return R.string.ui7_notification_only_access_level_description;
        } else {
            return RoleResources.getRoleTitle(permissionLevel);
        }
    }

    private static boolean isEndUser() {
        return UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser);
    }

    /**
     * Compares the loaded role value with the one stored for the last account; when they differ
     * the stored data is refreshed and true is returned, for example loaded 2 against stored 3
     * gives true. No account or no stored data gives false.
     */
    private boolean refreshIfPermissionChanged(int currentPermission) {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            UserAccountData userAccountData =
                    lastAccount.getUserAccountDataHolder().getCurrentUserAccountData();
            if (userAccountData != null
                    && userAccountData.pKPermissionRole.toValue() != currentPermission) {
                lastAccount.getUserAccountDataHolder().refresh();
                return true;
            }
        }
        return false;
    }

    /**
     * Any one of the power user, end user or viewer roles allows opening or selecting users.
     */
    private static boolean canManageUsers() {
        return UserRoleChecker.hasPermission(Identity.Permission.UserPermissionPowerUser)
                || UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser)
                || UserRoleChecker.hasPermission(Identity.Permission.UserPermissionViewer);
    }

    private void addDisplayableUser(List<DisplayableAccountUser> users, UsersData usersData,
            AccountUsersListItem user) {
        users.add(toDisplayableUser(user, usersData.devicesByUser));
    }

    /**
     * Reached only when the combined chain fails, since single delete failures are already folded
     * into the result pair.
     */
    private void onDeleteError(Throwable throwable) {
        presenterView.showProgressBar(false);
        showMessage(R.string.ui7_account_delete_user_error);
    }

    /**
     * Success maps to (pk, true) and any error to (pk, false), so one failed delete never ends the
     * combined stream.
     */
    private Observable deleteUser(DisplayableAccountUser user) {
        return executeUseCase(new DeleteUserUseCase(user.item.userPK))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .map(v -> new Pair<>(user.item.userPK, true))
                .onErrorReturn(e -> new Pair<>(user.item.userPK, false));
    }

    /**
     * A null list comes from a failed load and leaves the earlier state untouched. The signed-in
     * user is taken out of the list, and if its role differs from the stored one the activity is
     * recreated.
     */
    private void onUsersLoaded(List<DisplayableAccountUser> users) {
        if (users != null) {
            currentUser = findCurrentUser(users);
            if (currentUser != null) {
                users.remove(currentUser);
                Identity.Permission permission = currentUser.item.pKPermissionRole;
                if (permission != null && refreshIfPermissionChanged(permission.toValue())) {
                    presenterView.recreateActivity();
                }
            }
            this.users = users;
            // When the view is not started, users are stored and shown later by onViewResumed.
            if (isStarted()) {
                presenterView.showUsers(users, new ArrayList<>(selectedUsers), currentUser,
                        isEndUser());
            }
        }
    }

    /**
     * Fetches the users and the controller key-value map together and pairs them; take(1) keeps
     * only the first pair, and any error becomes a null list that onUsersLoaded ignores.
     */
    private void loadUsers() {
        addSubscription(Observable.zip(executeUseCaseWithLoading(new AccountUsersUseCase(),
                true),
                executeUseCaseWithLoading(new ControllerKvsValuesUseCase(),
                        true),
                UsersData::new)
                .take(1)
                .map(this::toDisplayableUsers)
                .onErrorReturn(throwable -> null)
                .subscribe(this::onUsersLoaded));
    }

    /**
     * Deleted pks are removed from the list while failed ones stay: with users 5 and 7 selected,
     * deleting 5 and failing 7 leaves 7 listed and shows the error message. When users is loaded,
     * the selection is cleared and selection mode ends whatever the outcome. The account is
     * resynced only when the controller is not on new firmware.
     */
    private void onDeleteCompleted(Pair<Set<Long>, Set<Long>> deleteResult) {
        presenterView.showProgressBar(false);
        if (!ControllerUtils.INSTANCE.isOnNewFirmware()) {
            refreshUserAccount();
        }
        if (users != null) {
            users = Observable.from(users)
                    .filter(u -> !deleteResult.first.contains(u.item.userPK))
                    .toList().toBlocking().firstOrDefault(new ArrayList<>());
            selectedUsers.clear();
            selectionMode = false;
            resultSubject.logEvent(UserRemoveEvent.INSTANCE);
            if (isStarted()) {
                presenterView.setSelectionMode(false);
                presenterView.showUsers(users, new ArrayList<>(selectedUsers), currentUser,
                        isEndUser());
                if (deleteResult.second.size() > 0) {
                    presenterView.showMessage(R.string.ui7_account_delete_user_error);
                }
            }
        }
    }

    private void toggleUserSelection(DisplayableAccountUser user) {

        // Each toggle updates both the set and the matching row's checked flag in the view.
        if (selectedUsers.contains(user)) {
            selectedUsers.remove(user);
            presenterView.setUserSelected(user, false);
        } else {
            selectedUsers.add(user);
            presenterView.setUserSelected(user, true);
        }

        // Deselecting the last user leaves selection mode.
        if (selectedUsers.isEmpty()) {
            selectionMode = false;
            presenterView.setSelectionMode(false);
        }
    }

    /**
     * Blocks until every pair is collected, then splits pks by outcome: pairs (5, true) and (7,
     * false) give deleted {5} and failed {7}.
     */
    private static Pair<Set<Long>, Set<Long>> splitDeleteResults(
            Observable<Pair<Long, Boolean>> resultsSequence) {
        Set<Long> deleted = new HashSet<>();
        Set<Long> failedToDelete = new HashSet<>();

        Observable.from(resultsSequence.toList().toBlocking().first())
                .forEach(i -> {
                    if (i.second) {
                        deleted.add(i.first);
                    } else {
                        failedToDelete.add(i.first);
                    }
                });

        return new Pair<>(deleted, failedToDelete);
    }

    private void refreshUserAccount() {
        // The resync result is not used; errors are only printed.
        new ControllerUserSync().execute().subscribe($ -> {
        }, Throwable::printStackTrace);
    }

    @Override public SavedState saveState() {
        // SavedState takes a list, so the selection set is copied into one.
        return new SavedState(users, currentUser, new ArrayList<>(selectedUsers), selectionMode);
    }

    @Override public void onAddUserRequested() {
        // In selection mode the same button asks to delete the selection; otherwise the new-user
        // screen opens only while online, and offline the request is ignored.
        if (selectionMode) {
            presenterView.confirmDeleteUsers(selectedUsers.size(), this::deleteSelectedUsers);
        } else if (Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            presenterView.openNewUserScreen();
        }
    }

    @Override public void handle(DisplayableAccountUser user) {
        // Clicks do nothing without a managing role or without internet. In selection mode a click
        // toggles the row; otherwise details open only when isCurrentOrEndUser allows it.
        if (canManageUsers()) {
            if (Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
                if (selectionMode) {
                    toggleUserSelection(user);
                } else {
                    AccountUsersListItem accountUser = user.item;
                    if (isCurrentOrEndUser(accountUser.userPK)) {
                        String deviceList = accountUser.devices;
                        // A null device string becomes an empty array, so the user model always
                        // gets a non-null device list.
                        String[] devices = deviceList == null ?
                                new String[0] :
                                ParseUtils.splitDevicesList(deviceList);
                        NewUserData userModel =
                                new NewUserData(accountUser.username, accountUser.firstName, accountUser.name, accountUser.email, user.devices,
                                        null,
                                        null, accountUser.pKPermissionRole,
                                        new ArrayList<>(Arrays.asList(devices)));
                        presenterView.openUserDetails(
                                new AccountUserDetailsData(userModel, accountUser.userPK));
                    }
                }
            }
        }
    }

    @Override public void onViewResumed() {
        super.onViewResumed();
        boolean isEndUser = isEndUser();
        // The add-user control is enabled only for end users.
        presenterView.setAddUserEnabled(isEndUser);
        presenterView.setSelectionMode(selectionMode);
        // Shows users that were loaded while the view was stopped.
        if (users != null) {
            presenterView.showUsers(users, new ArrayList<>(selectedUsers), currentUser, isEndUser);
        }
    }

    @Override public boolean onItemLongClick(DisplayableAccountUser user) {

        // Non-end users cannot start selection, yet the long click is still reported as consumed
        // by returning true.
        if (isEndUser()) {
            if (!selectionMode) {
                selectionMode = true;
                presenterView.setSelectionMode(true);
            }
            toggleUserSelection(user);
        }

        return true;
    }

    @Override public void onUserDetailsResult(AccountUserDetailsData accountUserDetailsData) {
        //user was created or updated
        loadUsers();
    }

    @Override public void restoreState(SavedState state) {
        // A null state keeps the current fields. The set is refilled rather than replaced because
        // the field is final, and the view is updated only when already started.
        if (state != null) {
            currentUser = state.currentUser;
            users = state.users;
            selectionMode = state.selectionMode;
            selectedUsers.clear();
            selectedUsers.addAll(state.selectedUsers);
            if (isStarted()) {
                presenterView.setSelectionMode(selectionMode);
                if (users != null) {
                    presenterView.showUsers(users, new ArrayList<>(selectedUsers), currentUser,
                            isEndUser());
                }
            }
        }
    }

    /**
     * Pairs the two zipped results: the users list and the devices-by-user map from
     * ControllerKvsValuesUseCase.
     */
    private static class UsersData {

        private final AccountUsersList usersList;
        private final Map<String, String> devicesByUser;

        private UsersData(AccountUsersList usersList, Map<String, String> devicesByUser) {
            this.usersList = usersList;
            this.devicesByUser = devicesByUser;
        }
    }

    /**
     * Parcelable snapshot of the presenter state; writeToParcel and the Parcel constructor must
     * keep the same field order: users, current user, selected users, selection flag.
     */
    static class SavedState implements Parcelable {
        private final List<DisplayableAccountUser> users;
        private final DisplayableAccountUser currentUser;
        private final List<DisplayableAccountUser> selectedUsers;
        private final boolean selectionMode;

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.users);
            dest.writeParcelable(this.currentUser, flags);
            dest.writeTypedList(this.selectedUsers);
            // The flag is written as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (this.selectionMode ? 1 : 0));
        }

        private SavedState(List<DisplayableAccountUser> users, DisplayableAccountUser currentUser,
                List<DisplayableAccountUser> selectedUsers, boolean selectionMode) {
            this.users = users;
            this.currentUser = currentUser;
            this.selectedUsers = selectedUsers;
            this.selectionMode = selectionMode;
        }

        protected SavedState(Parcel in) {
            this.users = in.createTypedArrayList(DisplayableAccountUser.CREATOR);
            this.currentUser = in.readParcelable(DisplayableAccountUser.class.getClassLoader());
            this.selectedUsers = in.createTypedArrayList(DisplayableAccountUser.CREATOR);
            // Any non-zero byte reads back as true.
            this.selectionMode = in.readByte() != 0;
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
