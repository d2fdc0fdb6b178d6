/*
 * Sends one abstract command to the cloud through the last account's credentials service and emits
 * the parsed StatusSendAbstractCommand. The account is looked up when the observable is built, not
 * when it is subscribed, and a missing account or credentials service yields an error observable
 * instead of a thrown exception.
 */
package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.SendAbstractCommand;
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

/**
 * Posts an abstract command (a VOI text command, for example) to the cloud as an
 * "abstract_command" request with the last account, the same way the virtual device commands go.
 */
public final class SendAbstractCommandCall implements UseCaseHolder<StatusSendAbstractCommand> {

    private final SendAbstractCommand command;

    public SendAbstractCommandCall(SendAbstractCommand command) {
        this.command = command;
    }

    /**
     * The anonymous TypeReference subclass keeps the generic response type at runtime, so the
     * reply is parsed as StatusSendAbstractCommand.
     */
    private Observable<StatusSendAbstractCommand> postCommand(ApiCloudOperation apiCloudOperation) {
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("abstract_command", command, "1"),
                new TypeReference<StatusSendAbstractCommand>() {});
    }

    public Observable<StatusSendAbstractCommand> buildObservable() {
        // Read on each call, so the command goes out with whichever account is last at that
        // moment.
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            // Failing through the stream lets subscribers handle a missing account in onError like
            // any request failure.
            return Observable.error(new Throwable("Account is null"));
        }
        Observable<StatusSendAbstractCommand> result = credentialsService.executeApiCloudOperation(this::postCommand);
        return RxTransformersKt.applyIoMainObservable(result);
    }

    /**
     * Delegates directly, so both entry points build a fresh observable and look up the account
     * again on each call.
     */
    public Observable<StatusSendAbstractCommand> execute() {
        return buildObservable();
    }
}
