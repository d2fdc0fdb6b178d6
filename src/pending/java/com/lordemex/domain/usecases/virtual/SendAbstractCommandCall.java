package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.SendAbstractCommand;
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

/**
 * Posts an abstract command (a voice text, a removal ...) to the cloud as an "abstract_command"
 * request with the last signed-in account, and gives the cloud's status for it.
 */
public final class SendAbstractCommandCall implements UseCaseHolder<StatusSendAbstractCommand> {
    private final SendAbstractCommand command;

    public SendAbstractCommandCall(SendAbstractCommand command) {
        this.command = command;
    }

    public Observable<StatusSendAbstractCommand> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        Observable<StatusSendAbstractCommand> result = credentialsService.executeApiCloudOperation(
                operation -> operation.postApiCloudService(new CloudRequest<>("abstract_command", command, "1"),
                        new TypeReference<StatusSendAbstractCommand>() {}));
        return RxTransformersKt.applyIoMainObservable(result);
    }
}
