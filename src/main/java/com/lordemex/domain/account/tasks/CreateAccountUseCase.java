/*
 * Creates a new account and reports success as a Boolean. Failures go through
 * HttpErrorUtils.createAccountErrorHandler.
 */
package com.lordemex.domain.account.tasks;

import android.text.TextUtils;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.HttpErrorUtils;

import rx.Observable;

public class CreateAccountUseCase implements UseCase<Boolean> {
    private final String email;
    private final String name;
    private final String password;

    /**
     * The parameter order is email, password, name, and createAccount receives them in that same
     * order.
     */
    public CreateAccountUseCase(String email, String password, String name) {
        this.email = email;
        this.password = password;
        this.name = name;
    }

    @Override
    public Observable<Boolean> execute() {
        // The error handler runs before map, so any value it resumes with is also tested. A
        // returned "abc" gives true, while null or "" gives false.
        return Injection.provideAccounts().createAccount(this.email, this.password, this.name)
                .onErrorResumeNext(HttpErrorUtils::createAccountErrorHandler)
                .map(s -> !TextUtils.isEmpty(s))
                .compose(RxUtils.applySchedulers());
    }
}
