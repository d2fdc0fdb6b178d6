package com.lordemex.domain.usecase.alert;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public class AlertContentUseCase implements UseCase<Alert> {

    private final String controllerId;

    private final String alertId;

    private final int index;

    public AlertContentUseCase(String controllerId, String alertId, int index) {
        this.controllerId = controllerId;
        this.alertId = alertId;
        this.index = index;
    }

    @Override
    public e_2<Alert> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        if (account != null) {
            // The index is passed on unchanged; no range check is made here.
            return account.getCredentialsService().getAlertContents(controllerId, alertId, index).e(RxUtils.applySchedulers());
        } else {
            // A missing account gives an error stream instead of a thrown exception.
            return e_2.B(new NullPointerException("null last account!"));
        }
    }
}
