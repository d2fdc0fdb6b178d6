package com.prilenia.ui8.register.account.state;

/**
 * Account data state shared by the registration steps.
 */
public interface AccountState {
}
