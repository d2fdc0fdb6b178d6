/*
 * Sends a dashboard_set request for the dashboard id passed to execute and reports success as
 * true. execute rejects a missing account or credentials service with an error Observable, runs
 * setDashboard through the credentials service and applies the shared scheduler transformer.
 */
package com.lordemex.domain.useCases.dashboard.custom;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.dashboard.SetDashboardRequestParams;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

public final class SetDashboardUseCase {
    private final AppRxSchedulers rxSchedulers;

    public SetDashboardUseCase(AppRxSchedulers rxSchedulers) {
        this.rxSchedulers = rxSchedulers;
    }

    /**
     * Only the id and the integer 1 are filled in among the request parameters; the reply is read
     * as a plain Object because its content is never inspected.
     */
    private static Observable<Object> setDashboard(String args, ApiCloudOperation cloudOperation) {
        return cloudOperation.postApiCloudService(new CloudRequest<>("dashboard_set",
                new SetDashboardRequestParams(args, null, Integer.valueOf(1), null, null, null), "1"), new TypeReference<Object>() {});
    }

    public Observable<Boolean> execute(String args) {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        // Any emitted response maps to TRUE; a failed call reaches subscribers as an error, never
        // as FALSE.
        Observable<Boolean> result = credentialsService
                .executeApiCloudOperation(cloudOperation -> setDashboard(args, cloudOperation))
                .map(response -> Boolean.TRUE);
        return RxTransformersKt.applyObservableSchedulers(result, rxSchedulers);
    }
}
