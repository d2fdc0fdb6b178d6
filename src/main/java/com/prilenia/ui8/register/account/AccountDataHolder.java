/*
 * Keeps the latest SetupAccountStatus from a provider's stream and hands each one to a callback.
 * Until the first emission it holds an empty status built with default builder values, so
 * getAccountData never returns null.
 */
package com.prilenia.ui8.register.account;

import com.prilenia.accountsetup.SetupAccountStatus;
import com.lordemex.data.utils.Action1NonNull;

import rx.Subscription;

public class AccountDataHolder {

    private SetupAccountStatus accountData = createDefaultAccount();

    private static SetupAccountStatus createDefaultAccount() {
        return new SetupAccountStatus.Builder().build();
    }

    private void updateAccountData(Action1NonNull<SetupAccountStatus> callback, SetupAccountStatus accountState) {
        if (accountState == null) {
            accountState = createDefaultAccount();
        }
        // The value is stored before the callback runs, so a callback that calls getAccountData
        // sees the new status.
        this.accountData = accountState;
        callback.call(accountState);
    }

    public SetupAccountStatus getAccountData() {
        return accountData;
    }

    public Subscription subscribeAccountData(
            SetupAccountStatusProvider accountDataProvider,
            Action1NonNull<SetupAccountStatus> callback) {

        // The caller owns the returned Subscription and must unsubscribe it to stop updates.
        return accountDataProvider.getAccountData()
                .subscribe(accountState -> updateAccountData(callback, accountState));
    }
}
