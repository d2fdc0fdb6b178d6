package com.prilenia.ui8.register.account;

import com.prilenia.accountsetup.AccountState;
import com.lordemex.data.utils.Action1NonNull;

import rx.Subscription;

/**
 * Keeps the latest account state so steps can read it without subscribing.
 */
public class AccountDataHolder {

    /**
     * Starts with an empty built state so getAccountData never returns null.
     */
    private AccountState accountData = createDefaultAccount();

    private static AccountState createDefaultAccount() {
        return new AccountState.Builder().build();
    }

    private void updateAccountData(Action1NonNull<AccountState> callback, AccountState accountState) {
        // A null emission resets to the empty state instead of storing null.
        if (accountState == null) {
            accountState = createDefaultAccount();
        }
        // The field is updated before the callback so the callback sees the new value through
        // getAccountData.
        this.accountData = accountState;
        callback.call(accountState);
    }

    public AccountState getAccountData() {
        return accountData;
    }

    /**
     * The caller owns the returned subscription and must unsubscribe it.
     */
    public Subscription subscribeAccountData(
            AccountDataProvider2 accountDataProvider,
            Action1NonNull<AccountState> callback) {

        return accountDataProvider.getAccountData()
                .subscribe(accountState -> updateAccountData(callback, accountState));
    }
}
