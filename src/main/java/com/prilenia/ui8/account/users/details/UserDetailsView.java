/*
 * Declares, on top of MainView, what a user-details screen must display: new-user data with flags
 * for showing its controllers and permissions, that data paired with a CreateAccountError, a list
 * of AccountUpdateFailure values, and AccountUserDetailsData.
 */
package com.prilenia.ui8.account.users.details;

import com.prilenia.presenter.MainView;
import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.domain.useCases.account.utils.AccountUpdateFailure;

import java.util.List;

public interface UserDetailsView extends MainView {
    void showNewUser(NewUserData userData, boolean showControllers, boolean showPermissions);

    void showNewUserWithTypes(NewUserData userData, CreateAccountError error);

    void showNewUserError(NewUserData userData);

    void showControllers(List<AccountUpdateFailure> failures);

    void showUserDetails(AccountUserDetailsData userDetailsData);
}
