package com.prilenia.ui8.register.account;

import com.prilenia.accountsetup.SetupAccountStatus;

import rx.Observable;

/**
 * Obtains the account setup state data
 */
public interface SetupAccountStatusProvider {

    /**
     * Stream of account setup state; it may emit null.
     */
    Observable<SetupAccountStatus> getAccountData();

}
