package com.lordemex.domain.usecase.alert;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public class DeleteAlertsUseCase implements UseCase<Boolean> {

    private final String alertIds;

    public DeleteAlertsUseCase(String alertIds) {
        this.alertIds = alertIds;
    }

    @Override
    public e_2<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();

        // Without an account the stream fails with an error instead of returning false.
        if (account != null) {
            return account.getCredentialsService()
                    .deleteAlerts(alertIds)
                    .e(RxUtils.applySchedulers())
                    .W(alertDeleteResponses -> true)
                    .g0(throwable -> false);
        } else {
            return e_2.B(new NullPointerException("null last account!"));
        }
    }
}
