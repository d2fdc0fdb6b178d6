/*
 * Sends account data through the last account's credentials service and reports success as a
 * Boolean instead of an error.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class UpdateAccountDataAction implements UseCase<Boolean> {

    private final AccountData accountData;

    public UpdateAccountDataAction(AccountData accountData) {
        this.accountData = accountData;
    }

    @Override
    public Observable<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // Without a signed-in account no request is made and false is emitted straight away.
        if (account != null) {
            // Any error from the update becomes false, so subscribers only ever see true or false.
            return account.getCredentialsService()
                    .updateAccountData(accountData)
                    .map(v -> true)
                    .onErrorReturn(throwable -> false)
                    .compose(RxUtils.applySchedulers());
        } else {
            return Observable.just(false);
        }
    }
}
