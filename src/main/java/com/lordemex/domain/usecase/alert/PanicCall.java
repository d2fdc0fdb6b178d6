/*
 * Triggers a controller panic through a cloud API call on the last account's credentials service
 * and turns the reply into true or an error, using RxJava 2 with io/main threading.
 */
package com.lordemex.domain.usecase.alert;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.controller.alerts.EzloPanicError;
import com.lordemex.data.service.mios.models.controller.alerts.EzloPanicRequest;
import com.lordemex.data.service.mios.models.controller.alerts.EzloPanicResponse;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

public final class PanicCall implements UseCaseHolder<Boolean> {

    private final EzloPanicRequest request;

    public PanicCall(EzloPanicRequest request) {
        this.request = request;
    }

    /**
     * Posts the request under the method name "protect_controller_panic" with a third argument
     * "1", then checks the reply so that a failed status becomes an error in the stream.
     */
    private static Observable postPanicRequest(final PanicCall panicCall, final ApiCloudOperation apiCloudOperation) {
        return apiCloudOperation.postApiCloudService(
                new CloudRequest<>("protect_controller_panic", panicCall.getRequest(), "1"),
                new TypeReference<EzloPanicResponse>() {
                }
        ).map(it -> checkResponse(it));
    }

    private static Boolean checkResponse(EzloPanicResponse it) {
        // Any status other than 0 throws; inside map this reaches subscribers as onError, with the
        // reply's error text as the message, or a null message when the reply has no data. Status
        // 0 yields true.
        if (it.getStatus() != 0) {
            EzloPanicError data;
            throw new RuntimeException((data = it.getData()) == null ? null : data.getError_text());
        }
        return true;
    }

    public final EzloPanicRequest getRequest() {
        return this.request;
    }

    public Observable<Boolean> executePanic() {
        Account account = Injection.provideAccounts().getLastAccount();
        CredentialsService service;
        if (account == null) {
            service = null;
        } else {
            service = account.getCredentialsService();
        }
        // No account or no service gives an "Account is null" error without sending anything.
        if (service == null) {
            Observable error = Observable.error(new Throwable("Account is null"));
            return error;
        }
        Observable observable = service.executeApiCloudOperation(apiCloudOperation -> postPanicRequest(this, apiCloudOperation));
        return RxTransformersKt.applyIoMainObservable(observable);
    }
}
