/*
 * Creates a user under the current account from a name, email and PIN, and emits the decoded
 * identity of the returned configuration.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.account.utils.HttpErrorUtils;

import rx.Observable;

public class CreateAccountUserUseCase implements UseCase<Identity> {
    private final String email;
    private final String name;
    private final String pin;

    /**
     * The parameters arrive as name, email, pin and are passed to createAccountUser in that order.
     */
    public CreateAccountUserUseCase(String name, String email, String pin) {
        this.name = name;
        this.email = email;
        this.pin = pin;
    }

    @Override
    public Observable<Identity> execute() {
        // This reuses the account-creation error handler, and the map step reads identityDecoded
        // from whatever configuration reaches it.
        return Injection.provideAccounts().getLastAccount().getCredentialsService()
                .createAccountUser(this.name, this.email, this.pin)
                .onErrorResumeNext(HttpErrorUtils::createAccountErrorHandler)
                .map(configuration -> configuration.identityDecoded)
                .compose(RxUtils.applySchedulers());
    }
}
