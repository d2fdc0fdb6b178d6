/*
 * Stores a Broadlink code through the cloud API and reports the outcome as a boolean.
 * sendBroadlinkCode finds the credentials service of the last account and runs an operation that
 * posts a "codes_set" request carrying the code. The reply is decoded as BroadlinkCodesList only
 * to confirm success. The io/main scheduler pair is applied to the result. A missing account or
 * service fails the stream with "Account is null" rather than emitting false.
 */
package com.lordemex.domain.controller.device;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCode;
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCodesList;

import io.reactivex.Observable;

public final class SetBroadlinkCodeUseCase implements UseCaseHolder<Boolean> {
    private final BroadlinkCode broadlinkCode;

    public SetBroadlinkCodeUseCase(BroadlinkCode broadlinkCode) {
        this.broadlinkCode = broadlinkCode;
    }

    // Any failure of the request is reported as false
    private static final Observable postBroadlinkCodeSet(SetBroadlinkCodeUseCase useCase, ApiCloudOperation apiCloudOperation) {
        // Placed after map, onErrorReturn turns a failed post or a failed decode into FALSE, so
        // this inner stream does not error.
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("codes_set", useCase.broadlinkCode, "1"), new TypeReference<BroadlinkCodesList>() {
        }).map(it -> toSuccess(it)).onErrorReturn(it -> toFailure(it));
    }

    private static final Boolean toSuccess(BroadlinkCodesList it) {
        // The reply's contents are ignored; any decoded reply counts as success.
        return Boolean.TRUE;
    }

    private static final Boolean toFailure(Throwable it) {
        return Boolean.FALSE;
    }

    public Observable<Boolean> sendBroadlinkCode() {
        Account activeAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = activeAccount == null ? null : activeAccount.getCredentialsService();
        if (credentialsService == null) {
            Observable<Boolean> failure = Observable.error(new Throwable("Account is null"));
            return failure;
        }
        // Passing this gives the static helper access to the code to send.
        Observable request = credentialsService.executeApiCloudOperation(apiCloudOperation -> postBroadlinkCodeSet(this, apiCloudOperation));
        return RxTransformersKt.applyIoMainObservable(request);
    }
}
