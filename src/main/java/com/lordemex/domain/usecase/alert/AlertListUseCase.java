/*
 * Loads the alerts matching the filters held in an AlertQuery through the last account's
 * credentials service, with RxUtils schedulers applied.
 */
package com.lordemex.domain.usecase.alert;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class AlertListUseCase implements UseCase<List<Alert>> {

    private final AlertQuery query;

    public AlertListUseCase(AlertQuery query) {
        this.query = query;
    }

    @Override
    public Observable<List<Alert>> execute() {
        Account account = Injection.provideAccounts().getLastAccount();

        if (account != null) {
            CredentialsService credentialsService = account.getCredentialsService();
            // Passes all fourteen query fields by position, in the order AlertQuery declares them,
            // so a change to that order or to getAlerts must update this call.
            return credentialsService.getAlerts(query.controllerId, query.userId, query.withPaging, query.type,
                    query.alertCategory, query.alertSubtype, query.deviceId, query.limit, query.offset,
                    query.startTime, query.endTime, query.alertText, query.sectionId, query.categoryFilter)
                    .compose(RxUtils.applySchedulers());
        } else {
            // A missing account gives an error stream with a plain Throwable, unlike the
            // NullPointerException used by the other alert use cases.
            return Observable.error(new Throwable("no last account"));
        }
    }
}
