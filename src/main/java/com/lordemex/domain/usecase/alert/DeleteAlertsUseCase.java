/*
 * Deletes alerts by their id string through the last account and reports the outcome as true or
 * false.
 */
package com.lordemex.domain.usecase.alert;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class DeleteAlertsUseCase implements UseCase<Boolean> {

    private final String alertIds;

    public DeleteAlertsUseCase(String alertIds) {
        this.alertIds = alertIds;
    }

    @Override
    public Observable<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();

        if (account != null) {
            // Any response counts as success and any failure of the call becomes false, so the
            // request itself never errors; a missing account, handled below, still errors.
            return account.getCredentialsService()
                    .deleteAlerts(alertIds)
                    .compose(RxUtils.applySchedulers())
                    .map(alertDeleteResponses -> true)
                    .onErrorReturn(throwable -> false);
        } else {
            return Observable.error(new NullPointerException("null last account!"));
        }
    }
}
