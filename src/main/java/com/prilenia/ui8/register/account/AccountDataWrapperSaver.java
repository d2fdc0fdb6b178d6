package com.prilenia.ui8.register.account;

import com.prilenia.ui8.register.account.models.AccountDataWrapper;

import rx.functions.Action1;

/**
 * Defines how the account setup step data is saved
 */
public interface AccountDataWrapperSaver {

    /**
     * Reports whether saving the step data succeeded through saveResult.
     */
    void saveAccountDataWrapper(AccountDataWrapper accountDataWrapper, Action1<Boolean> saveResult);
}
