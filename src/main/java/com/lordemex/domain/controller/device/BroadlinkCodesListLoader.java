/*
 * Fetches the list of Broadlink codes from the cloud API for a given request.
 * getBroadlinkCodesList resolves the credentials service of the last account and hands it an
 * operation that posts a "codes_list" cloud request with the supplied arguments. The reply is
 * decoded as BroadlinkCodesList, and the injected schedulers are applied to the result. When there
 * is no account or credentials service, the stream fails with "Account is null" and no request is
 * made.
 */
package com.lordemex.domain.controller.device;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.scene.requests.GetGlobalSceneRequest;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCodesList;

import io.reactivex.Observable;

public final class BroadlinkCodesListLoader {
    /**
     * Supplied by the factory and applied to every request stream this loader returns.
     */
    private final AppRxSchedulers rxSchedulers;

    public BroadlinkCodesListLoader(AppRxSchedulers rxSchedulers) {
        this.rxSchedulers = rxSchedulers;
    }

    private static final Observable postBroadlinkCodesList(GetGlobalSceneRequest args, ApiCloudOperation apiCloudOperation) {
        // third constructor argument is left at its default
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("codes_list", args, "1"), new TypeReference<BroadlinkCodesList>() {
        });
    }

    public Observable<BroadlinkCodesList> getBroadlinkCodesList(final GetGlobalSceneRequest args) {
        Account account = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = account == null ? null : account.getCredentialsService();
        if (credentialsService == null) {
            Observable<BroadlinkCodesList> failure = Observable.error(new Throwable("Account is null"));
            return failure;
        }
        // The credentials service calls this lambda with the ApiCloudOperation it holds, and the
        // lambda returns the post stream.
        Observable request = credentialsService.executeApiCloudOperation(apiCloudOperation -> postBroadlinkCodesList(args, apiCloudOperation));
        return RxTransformersKt.applyObservableSchedulers(request, this.rxSchedulers);
    }
}
