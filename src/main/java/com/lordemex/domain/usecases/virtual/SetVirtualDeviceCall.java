package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.EditVirtualDeviceCommand;
import com.lordemex.data.service.mios.models.cloud.voi.SetVirtualDeviceResponse;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

/**
 * Sends an edit of an existing virtual device (rename, new configuration, or delete when the
 * command's delete flag is set) as a "virtual_device_set" cloud request with the last account,
 * the same request SetVirtualDeviceUseCase makes for a new device.
 */
public final class SetVirtualDeviceCall implements UseCaseHolder<SetVirtualDeviceResponse> {

    private final EditVirtualDeviceCommand command;

    public SetVirtualDeviceCall(EditVirtualDeviceCommand command) {
        this.command = command;
    }

    private Observable<SetVirtualDeviceResponse> postCommand(ApiCloudOperation apiCloudOperation) {
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("virtual_device_set", command, "1"),
                new TypeReference<SetVirtualDeviceResponse>() {});
    }

    public Observable<SetVirtualDeviceResponse> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        Observable<SetVirtualDeviceResponse> result = credentialsService.executeApiCloudOperation(this::postCommand);
        return RxTransformersKt.applyIoMainObservable(result);
    }
}
