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
 * Posts the whole scene with "scene_set", the same call SaveGlobalScene makes; both emit true on
 * success.
 */
public final class UpdateGlobalScene implements UseCaseHolder<Boolean> {

    private final GlobalScene scene;

    public UpdateGlobalScene(GlobalScene scene) {
        n_2.e(scene, "scene");
        this.scene = scene;
    }

    /**
     * A missing account or credentials service emits an error; cloud failures are not turned into
     * false here.
     */
    public p<Boolean> update() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            p<Boolean> error = p.error(new Throwable("Account is null"));
            n_2.d(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        p observable = credentialsService.executeApiCloudOperation(operation -> postUpdateScene(this, operation));
        n_2.d(observable, "credentialsService.execu\u2026  .map { true }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    /**
     * Reads the scene through getScene, so the scene held at construction is the one sent.
     */
    private static final p postUpdateScene(UpdateGlobalScene this$0, ApiCloudOperation apiCloudOperation) {
        n_2.e(this$0, "this$0");
        n_2.e(apiCloudOperation, "apiCloudOperation");
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_set", this$0.getScene(), null, 4, null), new TypeReference<UpdateGlobalSceneResponse>() {}).map(UpdateGlobalScene::mapToTrue);
    }

    /**
     * Success does not depend on the UpdateGlobalSceneResponse contents.
     */
    private static final Boolean mapToTrue(UpdateGlobalSceneResponse it) {
        n_2.e(it, "it");
        return Boolean.TRUE;
    }

    public final GlobalScene getScene() {
        return this.scene;
    }
}
