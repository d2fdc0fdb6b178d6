package com.prilenia.ui8.register.account;

import com.prilenia.accountsetup.SetupAccountStatus;

import rx.Observable;

/**
 * Obtains the account setup state data
 */
public interface AccountDataProvider2 {

    /**
     * Stream of account setup state; it may emit null.
     */
    Observable<SetupAccountStatus> getAccountData();

}
