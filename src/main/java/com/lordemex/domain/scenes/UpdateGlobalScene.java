/*
 * Sends a changed global scene to the cloud API of the last account. update resolves the
 * credentials service and returns an error stream when the account or service is absent. Otherwise
 * it runs postUpdateScene through executeApiCloudOperation. The request is a scene_set call
 * carrying the scene, the same method SaveGlobalScene uses. A response maps to true, errors pass
 * through, and applyIoMainObservable is applied last.
 */
package com.lordemex.domain.scenes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.scene.GlobalScene;
import com.lordemex.data.service.mios.models.cloud.scene.responses.UpdateGlobalSceneResponse;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateGlobalScene implements UseCaseHolder<Boolean> {

    /**
     * Read through getScene when the request is built, so the scene given to the constructor is
     * the one posted.
     */
    private final GlobalScene scene;

    public UpdateGlobalScene(GlobalScene scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
    }

    public Observable<Boolean> update() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        // The service is resolved when update is called, not at construction, so the request goes
        // out under the account that is last at call time.
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            Observable<Boolean> error = Observable.error(new Throwable("Account is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        Observable observable = credentialsService.executeApiCloudOperation(operation -> postUpdateScene(this, operation));
        Intrinsics.checkNotNullExpressionValue(observable, "credentialsService.execu\u2026  .map { true }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    private static final Observable postUpdateScene(UpdateGlobalScene useCase, ApiCloudOperation apiCloudOperation) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        // Any UpdateGlobalSceneResponse becomes true without its content being inspected. A failed
        // post stays an error for the subscriber.
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_set", useCase.getScene(), "1"), new TypeReference<UpdateGlobalSceneResponse>() {}).map(UpdateGlobalScene::mapToTrue);
    }

    private static final Boolean mapToTrue(UpdateGlobalSceneResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }

    public final GlobalScene getScene() {
        return this.scene;
    }
}
