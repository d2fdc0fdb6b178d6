/*
 * Holds one account's sign-in state and key as an immutable pair. Equality covers both fields, so
 * a subscriber can tell a repeated state from a changed one.
 */
package com.lordemex.data.accounts;

import java.util.Objects;

/**
 * The sign-in state of one account, as published by AccountConnectionEvents.
 */
public class AccountConnectionState {

    public enum AccountState {
        LOGGED_OUT,
        LOGGED_IN,
        LOGGED_IN_FAILED_REFRESH_TOKENS,
        NEW_ACCOUNT_CREATION
    }

    public final AccountState accountState;
    public final String accountKey;

    public AccountConnectionState(AccountState accountState, String accountKey) {
        this.accountState = accountState;
        this.accountKey = accountKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountConnectionState)) return false;
        AccountConnectionState that = (AccountConnectionState) o;
        // Objects.equals treats two null keys as equal, so two LOGGED_OUT states with no key
        // compare equal.
        return accountState == that.accountState && Objects.equals(accountKey, that.accountKey);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal states always hash alike.
        return Objects.hash(accountState, accountKey);
    }
}
