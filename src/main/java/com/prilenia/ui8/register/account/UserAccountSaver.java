package com.prilenia.ui8.register.account;

import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import rx.functions.Action1;

/**
 * Defines how the initial account data is saved
 */
public interface UserAccountSaver {
    /**
     * Reports whether saving the initial account data succeeded through saveResult.
     */
    void updateAccountWrapper(UserAccountDataWrapper accountData, Action1<Boolean> saveResult);
}
