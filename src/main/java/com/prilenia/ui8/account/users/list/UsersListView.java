package com.prilenia.ui8.account.users.list;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.account.users.details.AccountUserDetailsData;

import java.util.List;

import rx.functions.Action0;

/**
 * User list view interface that enables the presenter to interact with the list fragment in the UI.
 */
public interface UsersListView extends MainView {
    
    /**
     * Opens the screen for creating a new user.
     */
    void openNewUserScreen();

    /**
     * currentUser is shown apart from users and may be null; endUser controls whether rows are
     * editable.
     */
    void showUsers(List<DisplayableAccountUser> users,
            List<DisplayableAccountUser> selectedUsers,
            DisplayableAccountUser currentUser,
            boolean endUser);

    void setAddUserEnabled(boolean enabled);

    void recreateActivity();

    /**
     * action runs only when the user confirms; the count chooses singular or plural text.
     */
    void confirmDeleteUsers(int selectedUsersCount, Action0 action);

    /**
     * Updates the checkbox of the row matching this user by equals.
     */
    void setUserSelected(DisplayableAccountUser user, boolean checked);

    void setSelectionMode(boolean selectionMode);

    void openUserDetails(AccountUserDetailsData result);
}
