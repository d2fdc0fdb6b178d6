/*
 * Fetches the contents of one alert, chosen by controller, alert id and index, through the last
 * account's credentials service, with RxUtils schedulers applied.
 */
package com.lordemex.domain.usecase.alert;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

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
    public Observable<Alert> execute() {
        // The account is read when execute runs, not on subscription; with no account the caller
        // gets an error stream holding a NullPointerException rather than a thrown exception.
        Account account = Injection.provideAccounts().getLastAccount();
        if (account != null) {
            return account.getCredentialsService().getAlertContents(controllerId, alertId, index).compose(RxUtils.applySchedulers());
        } else {
            return Observable.error(new NullPointerException("null last account!"));
        }
    }
}
