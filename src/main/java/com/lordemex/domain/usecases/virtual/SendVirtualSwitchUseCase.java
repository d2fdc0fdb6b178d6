/*
 * Sends a stored virtual switch command to the cloud API and returns the typed reply as an
 * Observable. execute() takes the credentials service of the last account and passes it a callback
 * that posts the command as an "abstract_command" CloudRequest. If there is no account or no
 * credentials service, execute() returns a failing Observable and never calls the service. The
 * work subscribes on the IO scheduler and results arrive on the Android main thread.
 */
package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.SendVirtualSwitchCommand;
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

public final class SendVirtualSwitchUseCase implements UseCaseHolder<StatusSendAbstractCommand> {
    private final SendVirtualSwitchCommand command;

    /**
     * A null command is rejected at once with NullPointerException.
     */
    public SendVirtualSwitchUseCase(SendVirtualSwitchCommand abstractCommand) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(abstractCommand, "abstractCommand");
        this.command = abstractCommand;
    }

    /**
     * Invoked by the credentials service with the operation it supplies. The command is posted
     * together with "1", and the Jackson TypeReference gives StatusSendAbstractCommand as the
     * expected reply type.
     */
    private static final io.reactivex.Observable postCommand(SendVirtualSwitchUseCase useCase, ApiCloudOperation apiCloudOperation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("abstract_command", useCase.command, "1"), new TypeReference<StatusSendAbstractCommand>() {});
    }

    public io.reactivex.Observable<StatusSendAbstractCommand> execute() {
        CredentialsService credentialsService;
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount == null) {
            credentialsService = null;
        } else {
            credentialsService = lastAccount.getCredentialsService();
        }
        // A null account and a null credentials service end the same way. The returned Observable
        // emits a Throwable reading "Account is null" to its subscriber instead of throwing.
        if (credentialsService == null) {
            io.reactivex.Observable<StatusSendAbstractCommand> error = io.reactivex.Observable.error(new Throwable("Account is null"));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        // The lambda defers building the request until the credentials service runs it.
        io.reactivex.Observable operationResult = credentialsService.executeApiCloudOperation(operation -> postCommand(this, operation));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(operationResult, "credentialsService.execu\u2026tCommand>() {})\n        }");
        return RxTransformersKt.applyIoMainObservable(operationResult);
    }
}
