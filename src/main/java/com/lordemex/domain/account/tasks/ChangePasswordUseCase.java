/*
 * Changes the current account's password. HTTP failures are routed through HttpErrorUtils, and the
 * shared schedulers are applied to the result.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.HttpErrorUtils;

import rx.Observable;

public class ChangePasswordUseCase implements UseCase<Boolean> {
    private final String newPassword;
    private final String oldPassword;

    /**
     * The arguments arrive as old password, then new password, which is the reverse of the field
     * order; both go to changePassword in that same old, new order.
     */
    public ChangePasswordUseCase(String oldPassword, String newPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    public Observable<Boolean> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            // The handler is applied before the schedulers, so the stream it returns replaces the
            // failed call on the same pipeline.
            return lastAccount.changePassword(this.oldPassword, this.newPassword)
                    .onErrorResumeNext(HttpErrorUtils::changePasswordErrorHandler)
                    .compose(RxUtils.applySchedulers());
        }
        // With no account the failure is delivered through onError and not thrown, so callers
        // handle it like any request error.
        return Observable.error(new NullPointerException("null last account!"));
    }
}
