/*
 * Deletes a global scene through the cloud API of the last signed-in account. delete looks up the
 * credentials service and returns an error stream when the account or service is missing.
 * Otherwise it runs postDeleteSceneSet inside executeApiCloudOperation. That step posts a
 * scene_set request carrying the stored DeleteGlobalSceneRequest, maps any
 * UpdateGlobalSceneResponse to true and maps any error to false. The result passes through
 * applyIoMainObservable.
 */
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

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteGlobalScene implements UseCaseHolder<Boolean> {

    private final DeleteGlobalSceneRequest request;

    public DeleteGlobalScene(DeleteGlobalSceneRequest request) {
        Intrinsics.checkNotNullParameter(request, "scene");
        this.request = request;
    }

    public Observable<Boolean> delete() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        // A null account and a null service collapse into the single null check below, so both
        // cases give the same "Account is null" error.
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            Observable<Boolean> error = Observable.error(new Throwable("Account is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        // The lambda passes this along because postDeleteSceneSet is static and reads the request
        // through getRequest.
        Observable observable = credentialsService.executeApiCloudOperation(operation -> postDeleteSceneSet(this, operation));
        Intrinsics.checkNotNullExpressionValue(observable, "credentialsService.execu\u2026eturn { false }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    /**
     * Used with onErrorReturn, so every failure of the post becomes false whatever its cause.
     * Subscribers cannot tell network errors from server rejections.
     */
    private static final Boolean mapErrorToFalse(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return false;
    }

    private static final Boolean mapToTrue(UpdateGlobalSceneResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }

    private static final Observable postDeleteSceneSet(DeleteGlobalScene useCase, ApiCloudOperation apiCloudOperation) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        // Deleting posts the same scene_set method that saving does; only the payload differs. The
        // anonymous TypeReference subclass keeps the generic response type available to Jackson at
        // runtime.
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_set", useCase.getRequest(), "1"), new TypeReference<UpdateGlobalSceneResponse>() {}).map(DeleteGlobalScene::mapToTrue).onErrorReturn(DeleteGlobalScene::mapErrorToFalse);
    }

    public final DeleteGlobalSceneRequest getRequest() {
        return this.request;
    }
}
