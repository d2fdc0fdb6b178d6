/*
 * Saves scenes through a SceneRepository, using the isNew flag to pick between the repository's
 * saveScene and createScene calls. It wraps the resulting Completable so the work is subscribed on
 * the network scheduler and its result is delivered on the main scheduler. Listing scenes bypasses
 * the schedulers and runs on the caller's thread.
 */
package com.prilenia.ui8.management;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Completable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SceneSaver {

    private final AppRxSchedulers rxSchedulers;
    private final SceneRepository sceneRepository;

    public SceneSaver(SceneRepository sceneRepository, AppRxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(sceneRepository, "sceneRepository");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        this.sceneRepository = sceneRepository;
        this.rxSchedulers = rxSchedulers;
    }

    // New scenes are created, existing ones are updated.
    private Completable getSceneSavingChain(boolean isNew, HttpSceneData sceneData) {
        return isNew ? sceneRepository.saveScene(sceneData) : sceneRepository.createScene(sceneData);
    }

    public List<HttpScene> getScenes() {
        return sceneRepository.getHttpScenes();
    }

    public Completable saveScene(HttpSceneData sceneData, boolean isNew) {
        Intrinsics.checkNotNullParameter(sceneData, "sceneData");
        // subscribeOn moves the repository subscription onto the network scheduler, and observeOn
        // then sends completion or error to the main scheduler, so the caller's handlers run
        // there.
        Completable chain = getSceneSavingChain(isNew, sceneData)
                .subscribeOn(rxSchedulers.getNetwork())
                .observeOn(rxSchedulers.getMain());
        Intrinsics.checkNotNullExpressionValue(chain, "getSceneSavingChain(isNe…erveOn(rxSchedulers.main)");
        return chain;
    }
}
