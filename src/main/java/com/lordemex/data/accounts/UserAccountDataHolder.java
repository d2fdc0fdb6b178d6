package com.lordemex.data.accounts;

import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.controller.UserAccountData;

import l.e_2;
import l.p.b_2;
import l.s.a_2;

/**
 * Caches the latest user account data from a shared observable that replays the last value.
 */
public class UserAccountDataHolder {

    private UserAccountData currentData;
    private b_2<UserAccountData> userAccountDataObservable;

    public UserAccountDataHolder(CredentialsService credentialsService) {
        userAccountDataObservable = createAccountDataConnectedObservable(credentialsService);
    }

    private b_2<UserAccountData> createAccountDataConnectedObservable(CredentialsService credentialsService) {
        // Observed on a scheduler, shared and replaying one item; connecting immediately after
        // subscribing starts the fetch.
        b_2<UserAccountData> accountDataObservable = credentialsService.getUserAccountData()
                .w0(a_2.c())
                .n0()
                .k0(1);

        loadCurrentUserData(accountDataObservable);
        accountDataObservable.e1();

        return accountDataObservable;
    }

    private void loadCurrentUserData(b_2<UserAccountData> userAccountDataObservable) {
        userAccountDataObservable.v0(
                accountData -> currentData = accountData,
                Throwable::printStackTrace);
    }

    public UserAccountData getCurrentUserAccountData() {
        return currentData;
    }

    public e_2<UserAccountData> getUserAccountDataObservable() {
        return userAccountDataObservable;
    }


    /**
     * Reconnects and adds another subscriber; each refresh leaves earlier subscribers attached,
     * all writing currentData.
     */
    public void refresh() {
        userAccountDataObservable.e1();
        loadCurrentUserData(userAccountDataObservable);
    }

    /**
     * Replaces the observable, but currentData keeps the old value until the new one emits.
     */
    void updateCredentialsService(CredentialsService credentialsService) {
        userAccountDataObservable = createAccountDataConnectedObservable(credentialsService);
    }
}
