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

import g.a.p;
import g.a.u;

import java.util.List;

import kotlin.i0.e.n_2;

/**
 * Needs one "scene_list" call plus one "scene_get" call per listed scene, so request count grows
 * with the number of scenes.
 */
public final class GetAllGlobalScenes implements UseCaseHolder<List<? extends HttpSceneData>> {

    /**
     * Emits one list once every scene has been fetched; one failed fetch fails the whole result.
     */
    public p<List<HttpSceneData>> getAll() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            p<List<HttpSceneData>> error = p.error(new Throwable("Account is null"));
            n_2.d(error, "error(Throwable(\"Account is null\"))");
            return error;
        }
        p observable = credentialsService.executeApiCloudOperation(
                GetAllGlobalScenes::postSceneList);
        n_2.d(observable, "credentialsService.execu\u2026              }\n        }");
        return RxTransformersKt.applyIoMainObservable(observable);
    }

    // Lists the scenes, then loads each one in full before mapping them
    private static final p postSceneList(ApiCloudOperation apiCloudOperation) {
        n_2.e(apiCloudOperation, "apiCloudOperation");
        // toList waits for all per-scene fetches; flatMap merges them, so the list order may
        // differ from the order of scene_list.
        return apiCloudOperation.postApiCloudService(new CloudRequest<>("scene_list", new EmptyParams(), null, 4, null), new TypeReference<GlobalSceneList>() {}).flatMap(GetAllGlobalScenes::streamScenes).flatMap(GetAllGlobalScenes::fetchCompleteScene).toList().y(GetAllGlobalScenes::mapToSceneData);
    }

    private static final u streamScenes(GlobalSceneList it) {
        n_2.e(it, "it");
        List<GlobalScene> scenes = it.getScenes();
        // A null scene list is treated as empty, giving an empty result rather than an error.
        return g.a.p.fromIterable(scenes == null ? kotlin.e0.t.i() : scenes);
    }

    private static final u fetchCompleteScene(GlobalScene globalScene) {
        n_2.e(globalScene, "globalScene");
        String uuid = globalScene.getUuid();
        // Returns null for a scene with no uuid; RxJava flatMap rejects a null source, so such a
        // scene fails the whole stream instead of being skipped.
        return uuid == null ? null : new GetGlobalScene().get(new GetGlobalSceneRequest(uuid));
    }

    /**
     * Maps the full scenes into HttpSceneData in one pass once all of them have arrived.
     */
    private static final u mapToSceneData(List completeScenes) {
        n_2.e(completeScenes, "completeScenes");
        return g.a.p.just(SceneMapper.INSTANCE.toSceneDataList(completeScenes));
    }
}
