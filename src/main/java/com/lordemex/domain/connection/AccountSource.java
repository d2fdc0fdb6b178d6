package com.lordemex.domain.connection;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Emits the last account when subscribed; null when no account is stored.
 */
public class AccountSource implements UseCase<Account> {

    @Override
    public Observable<Account> execute() {
        return Observable.fromCallable(() -> Injection.provideAccounts().getLastAccount());
    }
}
