package com.prilenia.ui8.register.account;

import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

/**
 * Account data shared between the setup account presenter and its screens.
 */
public interface AccountDataProvider {

    /**
     * @return Account form data.
     */
    AccountDataWrapper getAccountFormData();

    /**
     * @return User's account creation data.
     */
    NewUserData getUserData();

    /**
     * @return User's account data.
     */
    UserAccountDataWrapper getUserAccountData();

    /**
     * In the presenter shown, this clears the current session and does not navigate.
     */
    void reconnect();
}
