package com.lordemex.data.accounts;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Keeps the sign-in state of the current account: set when the last account changes, when its
 * tokens are refreshed or fail to refresh, and when a new account is being created.
 */
public final class AccountConnectionEvents {
    private static AccountConnectionEvents instance;

    private final BehaviorSubject<AccountConnectionState> states =
            BehaviorSubject.create(new AccountConnectionState(AccountConnectionState.AccountState.LOGGED_OUT, null));

    private AccountConnectionEvents() {
    }

    public static synchronized AccountConnectionEvents getInstance() {
        if (instance == null) {
            instance = new AccountConnectionEvents();
        }
        return instance;
    }

    public AccountConnectionState getCurrentState() {
        return states.getValue();
    }

    /**
     * The current state first, then every change (for domain's AccountConnectionStateSource).
     */
    public Observable<AccountConnectionState> observeAccountState() {
        return states.asObservable();
    }

    /**
     * A null key means no account is left: logged out.
     */
    void onAccountStatusUpdate(String accountKey) {
        states.onNext(new AccountConnectionState(accountKey == null
                ? AccountConnectionState.AccountState.LOGGED_OUT
                : AccountConnectionState.AccountState.LOGGED_IN, accountKey));
    }

    public void onNewAccountCreation() {
        states.onNext(new AccountConnectionState(AccountConnectionState.AccountState.NEW_ACCOUNT_CREATION, null));
    }

    public void onTokenError(String accountKey) {
        states.onNext(new AccountConnectionState(AccountConnectionState.AccountState.LOGGED_IN_FAILED_REFRESH_TOKENS, accountKey));
    }

    public void onTokenRetrieved(String accountKey) {
        states.onNext(new AccountConnectionState(AccountConnectionState.AccountState.LOGGED_IN, accountKey));
    }
}
