package com.prilenia.ui8.register.account;

import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import l.n.b_2;

/**
 * Defines how the initial account data is saved
 */
public interface UserAccountSaver {
    /**
     * Reports whether saving the initial account data succeeded through saveResult.
     */
    void saveUserAccount(UserAccountDataWrapper accountData, b_2<Boolean> saveResult);
}
