package com.lordemex.domain.scenes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.scene.requests.DeleteGlobalSceneRequest;
import com.lordemex.data.service.mios.models.cloud.scene.responses.UpdateGlobalSceneResponse;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import g.a.p;

import kotlin.i0.e.n_2;

/**
 * Deletes a global scene; the delete request is also posted as "scene_set", so the request body
 * carries the delete intent.
 */
public final class DeleteGlobalScene implements UseCaseHolder<Boolean> {

    private final DeleteGlobalSceneRequest request;

    public DeleteGlobalScene(DeleteGlobalSceneRequest request) {
        // The null-check label says "scene" although the parameter is the delete request.
        n_2.e(request, "scene");
        this.request = request;
    }

    /**
     * A missing account or credentials service emits an error, but failures of the cloud call
     * itself become false.
     */
    public p<Boolean> delete() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            p<Boolean> error = p.error(new Throwable("Account is null"));
            n_2.d(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        p observable = credentialsService.executeApiCloudOperation(operation -> postDeleteSceneSet(this, operation));
        n_2.d(observable, "credentialsService.execu\u2026eturn { false }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    /**
     * Turns every cloud failure into false, so callers see a plain unsuccessful result with no
     * cause.
     */
    private static final Boolean mapErrorToFalse(Throwable it) {
        n_2.e(it, "it");
        return false;
    }

    private static final Boolean mapToTrue(UpdateGlobalSceneResponse it) {
        n_2.e(it, "it");
        return true;
    }

    /**
     * onErrorReturn comes after map, so only failures from the request or response mapping turn
     * into false.
     */
    private static final p postDeleteSceneSet(DeleteGlobalScene this$0, ApiCloudOperation apiCloudOperation) {
        n_2.e(this$0, "this$0");
        n_2.e(apiCloudOperation, "apiCloudOperation");
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_set", this$0.getRequest(), null, 4, null), new TypeReference<UpdateGlobalSceneResponse>() {}).map(DeleteGlobalScene::mapToTrue).onErrorReturn(DeleteGlobalScene::mapErrorToFalse);
    }

    public final DeleteGlobalSceneRequest getRequest() {
        return this.request;
    }
}
