/*
 * Fetches the user list of the current account through its credentials service and applies the
 * shared RxUtils schedulers.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;

import rx.Observable;

/**
 * Use case to fetch the users of the current account.
 */
public class AccountUsersUseCase implements UseCase<AccountUsersList> {

    @Override
    public Observable<AccountUsersList> execute() {
        // The account is read once into a local, so the null check and the request use the same
        // account.
        final Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            return lastAccount.getCredentialsService().getAccountUsers()
                    .compose(RxUtils.applySchedulers());
        } else {
            // With no account the stream emits one empty list instead of an error, so subscribers
            // still receive a value.
            return Observable.just(new AccountUsersList(new ArrayList<>()));
        }
    }
}
