/*
 * Loads every global scene with its full details for the last account. getAll guards against a
 * missing account or credentials service, then runs postSceneList through
 * executeApiCloudOperation. That step posts scene_list with empty parameters and streams the
 * scenes from the returned GlobalSceneList. It fetches each complete scene through GetGlobalScene,
 * gathers the results with toList, and maps them to HttpSceneData through SceneMapper in one
 * emission. The returned stream passes through applyIoMainObservable.
 */
package com.lordemex.domain.scenes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.common.EmptyParams;
import com.lordemex.data.service.mios.models.cloud.scene.GlobalScene;
import com.lordemex.data.service.mios.models.cloud.scene.GlobalSceneList;
import com.lordemex.data.service.mios.models.cloud.scene.requests.GetGlobalSceneRequest;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.scene.mapping.SceneMapper;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetAllGlobalScenes implements UseCaseHolder<List<? extends HttpSceneData>> {

    public Observable<List<HttpSceneData>> getAll() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            Observable<List<HttpSceneData>> error = Observable.error(new Throwable("Account is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        // The credentials service is resolved once here. Each per-scene fetch in
        // fetchCompleteScene resolves the last account again through its own GetGlobalScene.
        Observable observable = credentialsService.executeApiCloudOperation(
                GetAllGlobalScenes::postSceneList);
        Intrinsics.checkNotNullExpressionValue(observable, "credentialsService.execu\u2026              }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    // Lists the scenes, then loads each one in full before mapping them
    private static final Observable postSceneList(ApiCloudOperation apiCloudOperation) {
        Intrinsics.checkNotNullParameter(apiCloudOperation, "apiCloudOperation");
        // flatMap merges the per-scene fetches without preserving order, so the collected list
        // follows completion order, not listing order. toList waits for every fetch to finish, and
        // a single failed fetch fails the whole result.
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_list", new EmptyParams(), "1"), new TypeReference<GlobalSceneList>() {}).flatMap(GetAllGlobalScenes::streamScenes).flatMap(GetAllGlobalScenes::fetchCompleteScene).toList().flatMapObservable(GetAllGlobalScenes::mapToSceneData);
    }

    private static final ObservableSource<GlobalScene> streamScenes(GlobalSceneList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<GlobalScene> scenes = it.getScenes();
        // A null scene list becomes an empty list. The fetch step then emits nothing, and toList
        // completes with an empty list that is still passed to the mapper.
        return io.reactivex.Observable.fromIterable(scenes == null ? kotlin.collections.CollectionsKt.emptyList() : scenes);
    }

    private static final ObservableSource<GlobalScene> fetchCompleteScene(GlobalScene globalScene) {
        Intrinsics.checkNotNullParameter(globalScene, "globalScene");
        String uuid = globalScene.getUuid();
        // Each listed scene is fetched again by uuid so the mapper sees the full record. Each new
        // GetGlobalScene applies its own IO and main-thread schedulers to that fetch.
        return uuid == null ? null : new GetGlobalScene().get(new GetGlobalSceneRequest(uuid));
    }

    private static final ObservableSource mapToSceneData(List completeScenes) {
        Intrinsics.checkNotNullParameter(completeScenes, "completeScenes");
        // The mapped list is wrapped in just so that flatMapObservable emits it as a single item.
        return io.reactivex.Observable.just(SceneMapper.INSTANCE.toSceneDataList(completeScenes));
    }
}
