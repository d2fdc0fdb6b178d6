/*
 * Deletes a user by id from the current account through its credentials service.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Delete remote user for current account.
 */
public class DeleteUserUseCase implements UseCase<Void> {

    private final long userId;

    public DeleteUserUseCase(long userId) {
        this.userId = userId;
    }

    @Override
    public Observable<Void> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            // No schedulers are composed here, unlike the sibling use cases, so the thread is left
            // to the subscriber.
            return lastAccount.getCredentialsService().deleteUser(userId);
        } else {
            // With no account, a single null is emitted and no request is made.
            return Observable.just(null);
        }
    }
}
