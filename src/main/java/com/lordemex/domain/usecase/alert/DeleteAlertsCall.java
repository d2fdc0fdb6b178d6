/*
 * Deletes stored alerts through a cloud API call on the last account's credentials service and
 * returns the list of per-item results, using RxJava 2 with io/main threading.
 */
package com.lordemex.domain.usecase.alert;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.controller.alerts.EzloAlertDeleteRequest;
import com.lordemex.data.service.mios.models.controller.alerts.EzloAlertResponseData;
import com.lordemex.data.service.mios.models.controller.alerts.EzloDeleteResponse;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.List;

import io.reactivex.Observable;

public final class DeleteAlertsCall implements UseCaseHolder<List<? extends EzloDeleteResponse>> {

    private final EzloAlertDeleteRequest request;

    public DeleteAlertsCall(EzloAlertDeleteRequest request) {
        this.request = request;
    }

    /**
     * Posts the held delete request under the method name "storage_delete" with a third argument
     * "1", and reads the reply through a TypeReference that keeps its generic type.
     */
    private static Observable<EzloAlertResponseData> postDeleteRequest(final DeleteAlertsCall deleteAlertsCall, final ApiCloudOperation apiCloudOperation) {
        return apiCloudOperation.postApiCloudService(
                new CloudRequest<>("storage_delete", deleteAlertsCall.request, "1"),
                new TypeReference<EzloAlertResponseData>(){}
        );
    }

    /**
     * Returns the list unchanged; RxJava 2 does not let map return null, so a reply without a list
     * ends the stream with a NullPointerException.
     */
    private static List extractList(EzloAlertResponseData it) {
        return it.getList();
    }

    public Observable<List<EzloDeleteResponse>> deleteAlerts() {
        Account account = Injection.provideAccounts().getLastAccount();
        CredentialsService service;
        // With no account or no service, an "Account is null" error comes back and no request is
        // sent.
        if (account == null) {
            service = null;
        } else {
            service = account.getCredentialsService();
        }
        if (service == null) {
            Observable error = Observable.error(new Throwable("Account is null"));
            return error;
        }
        Observable deleted = service.executeApiCloudOperation(apiCloudOperation -> postDeleteRequest(this, apiCloudOperation))
                .map(it -> extractList(it));
        return RxTransformersKt.applyIoMainObservable(deleted);
    }
}
