/*
 * Saves a global scene through the last account's cloud API. save checks for a credentials service
 * and returns an error stream if it or the account is missing. Otherwise postSceneSet posts the
 * stored GlobalScene as a scene_set request and maps the UpdateGlobalSceneResponse to true.
 * Failures stay errors, and the result passes through applyIoMainObservable.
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

public final class SaveGlobalScene implements UseCaseHolder<Boolean> {

    private final GlobalScene scene;

    public SaveGlobalScene(GlobalScene scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
    }

    public Observable<Boolean> save() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            Observable<Boolean> error = Observable.error(new Throwable("Account is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        // The lambda hands this to the static postSceneSet, which reads the scene field directly.
        Observable observable = credentialsService.executeApiCloudOperation(operation -> postSceneSet(this, operation));
        Intrinsics.checkNotNullExpressionValue(observable, "credentialsService.execu\u2026  .map { true }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    private static final Observable postSceneSet(SaveGlobalScene useCase, ApiCloudOperation apiCloudOperation) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        // Only a response maps to true. With no onErrorReturn, a failed save reaches the
        // subscriber as an error, never as false, unlike the delete use case.
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_set", useCase.scene, "1"), new TypeReference<UpdateGlobalSceneResponse>() {}).map(SaveGlobalScene::mapToTrue);
    }

    private static final Boolean mapToTrue(UpdateGlobalSceneResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }
}
