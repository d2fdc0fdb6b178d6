/*
 * Runs a scene by id through the cloud API of the last account. run checks for a credentials
 * service and builds a SendAbstractCommand for scene_run with empty Parameters. It posts the
 * command as an abstract_command request inside executeApiCloudOperation. Any
 * StatusSendAbstractCommand reply maps to true. Errors are not caught, so they reach the
 * subscriber. The result passes through applyIoMainObservable.
 */
package com.lordemex.domain.scenes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.Parameters;
import com.lordemex.data.service.mios.models.cloud.voi.SendAbstractCommand;
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class RunScene implements UseCaseHolder<Boolean> {

    private final String sceneId;

    public RunScene(String sceneId) {
        // A null sceneId throws here at construction, before any request is built.
        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        this.sceneId = sceneId;
    }

    public Observable<Boolean> run() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            Observable<Boolean> error = Observable.error(new Throwable("Account is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        // The argument order follows SendAbstractCommand's constructor; the return value keeps its
        // default, an empty string.
        SendAbstractCommand command = new SendAbstractCommand(this.sceneId, "", "scene_run", "run", new Parameters(null, null), "command");
        // map sits outside executeApiCloudOperation and applies to whatever that call emits. The
        // status content is never inspected, so every reply, whatever its status, becomes true.
        Observable observable = credentialsService.executeApiCloudOperation(operation -> postRunCommand(command, operation)).map(RunScene::mapToTrue);
        Intrinsics.checkNotNullExpressionValue(observable, "credentialsService.execu\u2026})\n        }.map { true }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    private static final Observable<StatusSendAbstractCommand> postRunCommand(final SendAbstractCommand $command, ApiCloudOperation apiCloudOperation) {
        Intrinsics.checkNotNullParameter($command, "$command");
        Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("abstract_command", $command, "1"), new TypeReference<StatusSendAbstractCommand>() {});
    }

    private static final Boolean mapToTrue(StatusSendAbstractCommand it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }
}
