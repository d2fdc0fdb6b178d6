/*
 * Presenter contract for the users list: lifecycle events, user selection, requests to add a user,
 * and results returned from the user details screen.
 */
package com.prilenia.ui8.account.users.list;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.account.users.details.AccountUserDetailsData;

public interface UsersListActions extends PresenterLifecycle, SelectableUserListItem.UserSelectionListener {
  void onAddUserRequested();

  void onUserDetailsResult(final AccountUserDetailsData userDetailsData);
}
