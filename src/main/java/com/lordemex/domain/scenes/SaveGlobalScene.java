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

import g.a.p;

import kotlin.i0.e.n_2;

/**
 * Sends a global scene to the cloud with the "scene_set" method and emits true once it is
 * accepted.
 */
public final class SaveGlobalScene implements UseCaseHolder<Boolean> {

    private final GlobalScene scene;

    public SaveGlobalScene(GlobalScene scene) {
        n_2.e(scene, "scene");
        this.scene = scene;
    }

    /**
     * With no last account or credentials service, emits an error instead of throwing, so
     * subscribers always get a result.
     */
    public p<Boolean> save() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            p<Boolean> error = p.error(new Throwable("Account is null"));
            n_2.d(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        // Errors from the cloud call are not mapped, so they reach the subscriber as errors;
        // compare DeleteGlobalScene.
        p observable = credentialsService.executeApiCloudOperation(operation -> postSceneSet(this, operation));
        n_2.d(observable, "credentialsService.execu\u2026  .map { true }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    /**
     * CloudRequest's trailing null, 4, null arguments are passed the same way in every cloud
     * request in this package.
     */
    private static final p postSceneSet(SaveGlobalScene this$0, ApiCloudOperation apiCloudOperation) {
        n_2.e(this$0, "this$0");
        n_2.e(apiCloudOperation, "apiCloudOperation");
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_set", this$0.scene, null, 4, null), new TypeReference<UpdateGlobalSceneResponse>() {}).map(SaveGlobalScene::mapToTrue);
    }

    /**
     * The response body is ignored; reaching this point means the call succeeded.
     */
    private static final Boolean mapToTrue(UpdateGlobalSceneResponse it) {
        n_2.e(it, "it");
        return true;
    }
}
