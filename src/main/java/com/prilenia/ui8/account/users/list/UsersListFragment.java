/*
 * Displays the account's users and relays user actions to UsersListPresenter, which it creates as
 * its view model and which drives it back through the UsersListView methods. Rows are built as
 * SelectableUserListItem objects and pushed into the shared UsersListBindings, while the signed-in
 * user is shown separately as a UserListItem. Adding and editing users happen in
 * UserDetailsActivity, started with request code 1 for a new user and 2 for an existing one; an OK
 * result from either makes the presenter reload.
 */
package com.prilenia.ui8.account.users.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilenia.databinding.UsersListBinding;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.ui8.account.users.details.AccountUserDetailsData;
import com.prilenia.ui8.account.users.details.UserDetailsActivity;
import com.prilenia.ui8.utils.BillingNameUtils;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Fragment that displays a list of users on the account. Delegates all actions to the presenter.
 */
public class UsersListFragment extends BaseFragment<UsersListActions> implements UsersListView
{
    /**
     * Handle of the latest list update; showUsers releases it before starting the next one.
     */
    private Subscription subscription;

    /**
     * Observable fields bound into the layout in onCreateView; every view callback writes through
     * these.
     */
    private final UsersListBindings subjects = new UsersListBindings();

    /**
     * Positional arguments put user.devices into the item's email field and user.permissionIcon
     * into its permissionValue; the subtitle is the formatted billing name.
     */
    private UserListItem createUserItem(DisplayableAccountUser user) {
        return new UserListItem(user,
                getViewModel(),
                user.devices,
                user.permissionIcon,
                BillingNameUtils.formatBillingName(getContext(),
                        user.firstName,
                        user.name,
                        user.username),
                user.permissionLabel
        );
    }

    private SelectableUserListItem createSelectableItem(boolean editable,
            DisplayableAccountUser user,
            boolean checked) {
        SelectableUserListItem selectableUserListItem = new SelectableUserListItem(user,
                getViewModel(),
                user.devices,
                user.permissionIcon,
                BillingNameUtils.formatBillingName(getContext(),
                        user.firstName,
                        user.name,
                        user.username),
                user.permissionLabel, editable);
        // Set after construction because the item's constructor always starts checked at false.
        selectableUserListItem.checked.set(checked);
        return selectableUserListItem;
    }

    private SelectableUserListItem createSelectableItemForList(boolean editable,
            List<DisplayableAccountUser> selectedUsers, DisplayableAccountUser user) {
        // Whether the row starts checked comes from selectedUsers.contains, so it relies on
        // DisplayableAccountUser's equals.
        return createSelectableItem(editable, user, selectedUsers.contains(user));
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        // The selection flag is written into the isEmpty binding field.
        subjects.isEmpty.set(selectionMode);
    }

    @Override
    public void openUserDetails(AccountUserDetailsData result) {
        Intent detailsIntent = new Intent(getContext(), UserDetailsActivity.class);
        detailsIntent.putExtra("user", result);
        startActivityForResult(detailsIntent, 2);
    }

    @Override protected UsersListActions createViewModel() {
        // Constructing the presenter starts loading users right away.
        return new UsersListPresenter(this);
    }

    //region UsersListView

    @Override public void recreateActivity() {
        // The fragment may already be detached when the presenter calls back, in which case
        // nothing happens.
        if (getActivity() != null) {
            getActivity().recreate();
        }
    }

    @Override public void openNewUserScreen() {
        Intent intent = new Intent(getContext(), UserDetailsActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showUsers(List<DisplayableAccountUser> users,
            List<DisplayableAccountUser> selectedUsers, DisplayableAccountUser currentUser,
            boolean endUser) {
        // The previous update's subscription is released before a new one replaces it.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // A null current user leaves the previously shown current-user item in place.
        if (currentUser != null) {
            subjects.selectedUser.set(createUserItem(currentUser));
        }

        // The conversion runs synchronously through toBlocking, and each row is editable only when
        // endUser is true.
        List<SelectableUserListItem> list =
                Observable.from(users).map(item -> createSelectableItemForList(endUser,
                        selectedUsers,
                        item)).toList().toBlocking().first();
        // a leading null entry is added in front of a non-empty list
        if (list.size() > 0)
            list.add(0, null);
        this.subscription = AdapterUtils.updateListWithProgress(subjects.items, list, this);

    }

    @Override public void setAddUserEnabled(boolean enabled) {
        // The add-user flag is written into the isLoading binding field.
        subjects.isLoading.set(enabled);
    }
    //endregion

    //region Fragment Life Cycle Methods

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Finishing the host comes before the request codes are checked, so a matching result is
        // still forwarded to the presenter afterwards.
        if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("toMoreScreen", false)) {
            getActivity().finish();
        }

        // Both request codes forward the returned "result" parcel the same way, and only for
        // RESULT_OK.
        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                AccountUserDetailsData userModel =
                        data.getParcelableExtra("result");
                getViewModel().onUserDetailsResult(userModel);
            }

        } else if (requestCode == 2) {

            if (resultCode == Activity.RESULT_OK) {
                AccountUserDetailsData userModel =
                        data.getParcelableExtra("result");
                getViewModel().onUserDetailsResult(userModel);
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_account_ucase_users);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // 31 is the binding variable id of the list bindings
        UsersListBinding binding =
                FragmentUtils.inflateBinding(inflater, R.layout.users_list_fragment, container, 31,
                        subjects);
        binding.userList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.setListViewModel(getViewModel());

        return binding.getRoot();
    }

    @Override public void confirmDeleteUsers(int selectedUsersCount, final Action0 action) {
        // The plural message is used only when more than one user is selected: a count of 2 uses
        // the plural string, 1 or 0 the singular.
        new MessageDisplay.MessageBuilder(getContext()).setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setMessageRes(selectedUsersCount > 1 ?
                        R.string.ui7_account_confirm_user_deletion_plural :
                        R.string.ui7_account_confirm_user_deletion)
                .setPositiveRes(R.string.yes)
                .setNegativeRes(R.string.no)
                .setTitleRes(R.string.ui7_deleteUser)
                .setResultListener(buttonType -> {
                    // Only the positive button runs the deletion; the negative button or
                    // cancelling the dialog calls nothing.
                    if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
                        action.call();
                    }
                }).setCancelable(true).show();
    }

    @Override
    public void setUserSelected(DisplayableAccountUser user, boolean checked) {
        // Iterates over a copy of the bound items, skips the leading null entry, and sets the
        // checked flag in place on every row whose user equals the given one, without rebuilding
        // the list.
        Observable.from(new ArrayList<>(subjects.items))
                .filter(item -> item != null && item.user.equals(user))
                .forEach(item -> item.checked.set(checked));
    }
}
