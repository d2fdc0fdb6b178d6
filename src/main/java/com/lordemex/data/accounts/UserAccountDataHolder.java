/*
 * Fetches user account data from the credentials service on an IO thread, caches the latest value
 * in a field, and replays it to later subscribers; refresh reconnects the stream, and
 * updateCredentialsService rebuilds it.
 */
package com.lordemex.data.accounts;

import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.controller.UserAccountData;

import rx.Observable;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

public class UserAccountDataHolder {

    private UserAccountData currentData;
    private ConnectableObservable<UserAccountData> userAccountDataObservable;

    public UserAccountDataHolder(CredentialsService credentialsService) {
        userAccountDataObservable = createAccountDataConnectedObservable(credentialsService);
    }

    private ConnectableObservable<UserAccountData> createAccountDataConnectedObservable(CredentialsService credentialsService) {
        // replay(1) keeps the last value for late subscribers; the caching subscriber is attached
        // before connect, so it cannot miss the first emission.
        ConnectableObservable<UserAccountData> accountDataObservable = credentialsService.getUserAccountData()
                .subscribeOn(Schedulers.io())
                .share()
                .replay(1);

        loadCurrentUserData(accountDataObservable);
        accountDataObservable.connect();

        return accountDataObservable;
    }

    /**
     * Errors are only printed, leaving currentData at its previous value.
     */
    private void loadCurrentUserData(ConnectableObservable<UserAccountData> userAccountDataObservable) {
        userAccountDataObservable.subscribe(
                accountData -> currentData = accountData,
                Throwable::printStackTrace);
    }

    /**
     * Null until the first value arrives.
     */
    public UserAccountData getCurrentUserAccountData() {
        return currentData;
    }

    public Observable<UserAccountData> getUserAccountDataObservable() {
        return userAccountDataObservable;
    }


    /**
     * Calls connect again, then adds another caching subscriber, which also receives the replayed
     * value.
     */
    public void refresh() {
        userAccountDataObservable.connect();
        loadCurrentUserData(userAccountDataObservable);
    }

    void updateCredentialsService(CredentialsService credentialsService) {
        // Replaces the stream; subscribers of the old one stay on the old one.
        userAccountDataObservable = createAccountDataConnectedObservable(credentialsService);
    }
}
