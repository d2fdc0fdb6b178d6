/*
 * Fetches the last account's user account data from its credentials service and wraps each result
 * in a UserAccountDataWrapper, on RxUtils schedulers.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import rx.Observable;

public class UserAccountDataLoader implements UseCase<UserAccountDataWrapper> {

    @Override
    public Observable<UserAccountDataWrapper> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // A missing account or a missing credentials service fails at once with an error and makes
        // no request. The message names only the account in both cases.
        if (account == null || account.getCredentialsService() == null) {
            return Observable.error(new Throwable("Account is null"));
        } else {
            return account.getCredentialsService()
                    .getUserAccountData()
                    .map(UserAccountDataWrapper::new)
                    .compose(RxUtils.applySchedulers());
        }
    }

}
