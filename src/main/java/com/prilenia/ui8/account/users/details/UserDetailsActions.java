/*
 * Presenter calls from the user details screen: setUserData after the credentials step,
 * saveAndContinue after the info form.
 */
package com.prilenia.ui8.account.users.details;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.register.manual.NewUserData;

public interface UserDetailsActions extends PresenterLifecycle {
    void setUserData(NewUserData userData);

    void saveAndContinue(NewUserData userData);
}
