/*
 * Fetches one global scene through the last account's cloud API. get finds the credentials service
 * and returns an error stream if the account or service is missing. Otherwise it runs postGetScene
 * inside executeApiCloudOperation, which posts a scene_get call with the given request and reads
 * the reply as a GlobalScene. The stream passes through applyIoMainObservable. GetAllGlobalScenes
 * calls this once for each listed scene that has a uuid.
 */
package com.lordemex.domain.scenes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.scene.GlobalScene;
import com.lordemex.data.service.mios.models.cloud.scene.requests.GetGlobalSceneRequest;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class GetGlobalScene {

    public Observable<GlobalScene> get(GetGlobalSceneRequest args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The account is looked up on every call, so each fetch uses whichever account is last at
        // that moment.
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            Observable<GlobalScene> error = Observable.error(new Throwable("Account is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        Observable observable = credentialsService.executeApiCloudOperation(operation -> postGetScene(
                args, operation));
        Intrinsics.checkNotNullExpressionValue(observable, "credentialsService.execu\u2026balScene>() {})\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    /**
     * There is no onErrorReturn here, so a failed request reaches the caller as an error. Inside
     * GetAllGlobalScenes that error ends the whole list.
     */
    private static final Observable postGetScene(final GetGlobalSceneRequest $args, ApiCloudOperation apiCloudOperation) {
        Intrinsics.checkNotNullParameter($args, "$args");
        Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_get", $args, "1"), new TypeReference<GlobalScene>() {});
    }
}
