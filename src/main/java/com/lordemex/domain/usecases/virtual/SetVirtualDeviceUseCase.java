/*
 * Posts a stored virtual device configuration to the cloud API and returns the service's
 * SetVirtualDeviceResponse as an Observable. The command is set in the constructor. execute()
 * resolves the last account's credentials service and hands it a callback that wraps the command
 * in a CloudRequest tagged "virtual_device_set". If there is no account or credentials service, a
 * failing Observable is returned instead. Subscription runs on the IO scheduler and results arrive
 * on the Android main thread.
 */
package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.SetVirtualDeviceCommand;
import com.lordemex.data.service.mios.models.cloud.voi.SetVirtualDeviceResponse;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

public final class SetVirtualDeviceUseCase implements UseCaseHolder<SetVirtualDeviceResponse> {
    private final SetVirtualDeviceCommand command;

    /**
     * Rejects a null command with NullPointerException.
     */
    public SetVirtualDeviceUseCase(SetVirtualDeviceCommand setVirtualDeviceCommand) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setVirtualDeviceCommand, "setVirtualDeviceCommand");
        this.command = setVirtualDeviceCommand;
    }

    /**
     * Called back by the credentials service. The request carries the command and "1", and the
     * Jackson TypeReference names SetVirtualDeviceResponse as the expected reply type.
     */
    private static final io.reactivex.Observable postCommand(SetVirtualDeviceUseCase useCase, ApiCloudOperation apiCloudOperation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("virtual_device_set", useCase.command, "1"), new TypeReference<SetVirtualDeviceResponse>() {});
    }

    public io.reactivex.Observable<SetVirtualDeviceResponse> execute() {
        CredentialsService credentialsService;
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount == null) {
            credentialsService = null;
        } else {
            credentialsService = lastAccount.getCredentialsService();
        }
        // Reached when there is no last account or it has no credentials service. The caller
        // receives the "Account is null" error as an onError signal rather than an exception.
        if (credentialsService == null) {
            io.reactivex.Observable<SetVirtualDeviceResponse> error = io.reactivex.Observable.error(new Throwable("Account is null"));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        // The request is built only when the credentials service invokes this callback.
        io.reactivex.Observable operationResult = credentialsService.executeApiCloudOperation(operation -> postCommand(this, operation));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(operationResult, "credentialsService.execu\u2026Response>() {})\n        }");
        return RxTransformersKt.applyIoMainObservable(operationResult);
    }
}
